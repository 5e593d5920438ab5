/*
 * Declares the typed view references and the handler slot for the registration password screen,
 * with static inflate and bind entry points for the activity_reg_password layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and bind goes through
 * ViewDataBinding.bind. Which concrete binding comes back is decided there. setHandler is left
 * abstract for the subclass that wires listeners.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity;

/**
 * All view fields are final and assigned once in the constructor, so the views a caller reads stay
 * the same for the life of the binding.
 */
public abstract class ActivityRegPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAuth;

  @NonNull
  public final AppCompatEditText passwordField;

  @NonNull
  public final AppCompatEditText passwordField1;

  @NonNull
  public final TextInputLayout passwordInputLayout1;

  @NonNull
  public final TextInputLayout passwordInputLayout2;

  @NonNull
  public final Button regButtonFinish;

  @NonNull
  public final ImageButton regFinishBack;

  @NonNull
  public final TextView regFinishPrivacyPolicy;

  @NonNull
  public final View regPasswordDivider;

  @NonNull
  public final TextView textFinishAuth;

  @NonNull
  public final TextView textRegFinish;

  @NonNull
  public final TextView textRegStep;

  @Bindable
  protected RegistrationPasswordActivity.ClickHandler mHandler;

  /**
   * Receives views already cast by the subclass. _localFieldCount goes to ViewDataBinding as the
   * number of observable fields the subclass tracks.
   */
  protected ActivityRegPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAuth, AppCompatEditText passwordField, AppCompatEditText passwordField1,
      TextInputLayout passwordInputLayout1, TextInputLayout passwordInputLayout2,
      Button regButtonFinish, ImageButton regFinishBack, TextView regFinishPrivacyPolicy,
      View regPasswordDivider, TextView textFinishAuth, TextView textRegFinish,
      TextView textRegStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAuth = imageAuth;
    this.passwordField = passwordField;
    this.passwordField1 = passwordField1;
    this.passwordInputLayout1 = passwordInputLayout1;
    this.passwordInputLayout2 = passwordInputLayout2;
    this.regButtonFinish = regButtonFinish;
    this.regFinishBack = regFinishBack;
    this.regFinishPrivacyPolicy = regFinishPrivacyPolicy;
    this.regPasswordDivider = regPasswordDivider;
    this.textFinishAuth = textFinishAuth;
    this.textRegFinish = textRegFinish;
    this.textRegStep = textRegStep;
  }

  public abstract void setHandler(@Nullable RegistrationPasswordActivity.ClickHandler Handler);

  @Nullable
  public RegistrationPasswordActivity.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Uses the default component from DataBindingUtil and forwards root and attachToRoot unchanged.
   */
  @NonNull
  public static ActivityRegPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityRegPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegPasswordBinding>inflateInternal(inflater, R.layout.activity_reg_password, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned view hierarchy is not attached anywhere.
   */
  @NonNull
  public static ActivityRegPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityRegPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegPasswordBinding>inflateInternal(inflater, R.layout.activity_reg_password, null, false, component);
  }

  /**
   * Wraps a view that already holds the inflated activity_reg_password layout, using the default
   * component. The result is cast to this type.
   */
  public static ActivityRegPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ActivityRegPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRegPasswordBinding)bind(component, view, R.layout.activity_reg_password);
  }
}
