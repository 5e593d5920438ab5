/*
 * Binds the no-internet dialog layout to typed fields: a button, a constraint guideline, an image
 * and a text view. Instances come only from the static factories, which inflate dialog_internet or
 * wrap an existing view of that layout through the data binding library. No variables are bound,
 * so text and click handling are set by the caller on these fields after creation. The
 * two-argument and four-argument factories take an explicit binding component, and the others use
 * the library default.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public abstract class DialogInternetBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDialog;

  /**
   * A layout guideline is not visible; it is kept here so code can change its position and move
   * the views placed against it.
   */
  @NonNull
  public final Guideline guidelineDialogInternet;

  @NonNull
  public final ImageView imageDialogInternet;

  @NonNull
  public final TextView textInternet;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; each is stored
   * once in a final field.
   */
  protected DialogInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDialog, Guideline guidelineDialogInternet, ImageView imageDialogInternet,
      TextView textInternet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDialog = buttonDialog;
    this.guidelineDialogInternet = guidelineDialogInternet;
    this.imageDialogInternet = imageDialogInternet;
    this.textInternet = textInternet;
  }

  @NonNull
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated view joins root immediately;
    // when false, root only shapes the layout parameters.
    return ViewDataBinding.<DialogInternetBinding>inflateInternal(inflater, R.layout.dialog_internet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned unattached and its root layout
    // parameters are not resolved against any container.
    return ViewDataBinding.<DialogInternetBinding>inflateInternal(inflater, R.layout.dialog_internet, null, false, component);
  }

  public static DialogInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInternetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the binding registered for this layout id; the
    // view must therefore be the root of dialog_internet.
    return (DialogInternetBinding)bind(component, view, R.layout.dialog_internet);
  }
}
