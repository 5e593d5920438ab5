/*
 * Helpers that hide or show the soft keyboard through InputMethodManager and choose an input type
 * for search fields. showKeyboard waits until a view is attached, then showKeyboardInternal gets
 * focus for it before asking for the keyboard.
 */
package ru.zenmerex.sianie.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import timber.log.Timber;

public final class KeyboardUtils {
  private KeyboardUtils() {
  }
  
  public static void hideKeyboard(Context context, EditText view) {
    // Nothing is hidden now: this replaces the view's focus listener, so the keyboard hides
    // whenever the field loses focus.
    view.setOnFocusChangeListener((v, hasFocus) -> {
      if (!hasFocus) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    });
  }
  
  public static void hideSoftKeyboard(Activity activity) {
    View currentFocusView = activity.getCurrentFocus();
    // With no focused view there is no window token to hide from, so nothing happens.
    if (currentFocusView != null) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
    }
  }
  
  public static boolean showKeyboard(final View view) {
    // If the view is not attached yet, the request is deferred to its first attach and false is
    // returned at once. The listener removes itself, so it runs only once.
    if (!ViewCompat.isAttachedToWindow(view)) {
      view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(final View v) {
          v.removeOnAttachStateChangeListener(this);
  
          showKeyboardInternal(v);
        }
  
        @Override
        public void onViewDetachedFromWindow(final View v) {
          // do nothing
        }
      });
      return false;
    }
    return showKeyboardInternal(view);
  }
  
  private static boolean showKeyboardInternal(final View view) {
    // Focus is requested first; if the view refuses it, false is returned without asking for the
    // keyboard.
    if (!view.isFocused()) {
      if (!view.requestFocus()) {
        return false;
      }
    }
    try {
      return ((InputMethodManager) view.getContext()
              .getSystemService(Context.INPUT_METHOD_SERVICE))
              .showSoftInput(view, 0);
    } catch (Exception e) {
      Timber.d("KeyboardUtils.showKeyboardInternal");
    }
    return false;
  }
  
  public static int getSearchInputType() {
    // HTC devices, matched case-insensitively, also get the visible-password variation; other
    // devices get only no-suggestions with capitalised words.
    if (Build.MANUFACTURER.equalsIgnoreCase("htc")) {
      return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS |
              InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    } else {
      return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
    }
  }
}
