/*
 * Abstract data-binding class for the auth layout. It keeps final references to twenty-three
 * views, among them the phone, email and password fields, the enter button, the country-code views
 * and the register and forgot-password texts. It also holds one bindable click handler. The static
 * factories inflate R.layout.activity_auth or bind to a view that is already inflated, and the
 * base class builds the concrete subclass. Subclasses implement setHandler, decide which views get
 * listeners, and decide which handler method each event reaches.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.customView.CustomCountryCodeView;
import ru.zenmerex.sianie.ui.auth.AuthActivity;

public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout authCodePicker;

  @NonNull
  public final RecyclerView authCountryCodePicker;

  /**
   * Edit fields for email, phone and password. Their text events reach the handler only through
   * listeners that a subclass attaches.
   */
  @NonNull
  public final AppCompatEditText authEmailField;

  @NonNull
  public final ConstraintLayout authMailLayout;

  @NonNull
  public final AppCompatEditText authPhoneField;

  @NonNull
  public final ConstraintLayout authPhoneLayout;

  @NonNull
  public final TextView authPhoneType;

  @NonNull
  public final Button buttonEnter;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A custom view type from this app. It is passed in like the other views, and a subclass
   * attaches its click listener and style.
   */
  @NonNull
  public final CustomCountryCodeView customCountryCodeView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageAuth;

  @NonNull
  public final View passwordBorder;

  @NonNull
  public final AppCompatEditText passwordField;

  @NonNull
  public final ConstraintLayout passwordInputLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View spaceEnd;

  @NonNull
  public final View spaceStart;

  @NonNull
  public final TextView switchLabel;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final TextView textAuth;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView textRegister;

  /**
   * Protected so the subclass setter can assign it. getHandler returns the last value stored,
   * which is null before any setter call.
   */
  @Bindable
  protected AuthActivity.ClickHandler mHandler;

  /**
   * Parameters come in a fixed order that a subclass must follow exactly when casting its binding
   * slots. A swapped argument would either fail the cast or put the wrong view in a field.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout authCodePicker, RecyclerView authCountryCodePicker,
      AppCompatEditText authEmailField, ConstraintLayout authMailLayout,
      AppCompatEditText authPhoneField, ConstraintLayout authPhoneLayout, TextView authPhoneType,
      Button buttonEnter, ConstraintLayout content, CustomCountryCodeView customCountryCodeView,
      View divider, ImageView imageAuth, View passwordBorder, AppCompatEditText passwordField,
      ConstraintLayout passwordInputLayout, ProgressBar progress, View spaceEnd, View spaceStart,
      TextView switchLabel, ConstraintLayout switchLayout, TextView textAuth,
      TextView textForgotPassword, TextView textRegister) {
    // Passes the local observable-field count up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.authCodePicker = authCodePicker;
    this.authCountryCodePicker = authCountryCodePicker;
    this.authEmailField = authEmailField;
    this.authMailLayout = authMailLayout;
    this.authPhoneField = authPhoneField;
    this.authPhoneLayout = authPhoneLayout;
    this.authPhoneType = authPhoneType;
    this.buttonEnter = buttonEnter;
    this.content = content;
    this.customCountryCodeView = customCountryCodeView;
    this.divider = divider;
    this.imageAuth = imageAuth;
    this.passwordBorder = passwordBorder;
    this.passwordField = passwordField;
    this.passwordInputLayout = passwordInputLayout;
    this.progress = progress;
    this.spaceEnd = spaceEnd;
    this.spaceStart = spaceStart;
    this.switchLabel = switchLabel;
    this.switchLayout = switchLayout;
    this.textAuth = textAuth;
    this.textForgotPassword = textForgotPassword;
    this.textRegister = textRegister;
  }

  /**
   * Abstract because storing the handler must also mark the binding dirty and request a rebind.
   */
  public abstract void setHandler(@Nullable AuthActivity.ClickHandler handler);

  @Nullable
  public AuthActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_auth and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a container are not applied and the caller
    // must attach the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null root and no attachment.
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
  }

  public static ActivityAuthBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against R.layout.activity_auth, and the result is cast to this
    // type.
    return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
  }
}
