/*
 * Abstract data-binding class for the phone-auth layout. It keeps final references to twelve
 * views, such as the phone field, the enter button, the country-code list and custom view, and a
 * back image button. It also holds two bindable variables, a view model and a click handler, each
 * with an abstract setter and a plain getter. The static factories inflate
 * R.layout.activity_auth_phone or bind to a view that is already inflated, through
 * ViewDataBinding, and a subclass supplies the setters and the binding logic.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.customView.CustomCountryCodeView;
import ru.zenmerex.sianie.ui.auth.AuthPhoneActivity;
import ru.zenmerex.sianie.ui.auth.AuthPhoneViewModel;

public abstract class ActivityAuthPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button authButtonEnter;

  @NonNull
  public final RecyclerView authCountryCodePicker;

  @NonNull
  public final CustomCountryCodeView authCustomView;

  @NonNull
  public final AppCompatEditText authPhoneField;

  @NonNull
  public final ConstraintLayout authPhoneLayout;

  @NonNull
  public final ConstraintLayout codePickerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageAuth;

  @NonNull
  public final ImageButton regFinishBack;

  @NonNull
  public final TextView textAuth;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView textRegInfo;

  /**
   * Protected so a subclass setter can assign it. getViewModel returns null until a view model is
   * set.
   */
  @Bindable
  protected AuthPhoneViewModel mViewModel;

  /**
   * A second bindable variable, independent of the view model. Each can be set in either order.
   */
  @Bindable
  protected AuthPhoneActivity.ClickHandler mHandler;

  /**
   * A subclass must pass the views in exactly this order. A mismatch puts the wrong view in a
   * final field or fails a cast.
   */
  protected ActivityAuthPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button authButtonEnter, RecyclerView authCountryCodePicker,
      CustomCountryCodeView authCustomView, AppCompatEditText authPhoneField,
      ConstraintLayout authPhoneLayout, ConstraintLayout codePickerLayout, View divider,
      ImageView imageAuth, ImageButton regFinishBack, TextView textAuth,
      TextView textForgotPassword, TextView textRegInfo) {
    // Registers the local observable-field count with the base class before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.authButtonEnter = authButtonEnter;
    this.authCountryCodePicker = authCountryCodePicker;
    this.authCustomView = authCustomView;
    this.authPhoneField = authPhoneField;
    this.authPhoneLayout = authPhoneLayout;
    this.codePickerLayout = codePickerLayout;
    this.divider = divider;
    this.imageAuth = imageAuth;
    this.regFinishBack = regFinishBack;
    this.textAuth = textAuth;
    this.textForgotPassword = textForgotPassword;
    this.textRegInfo = textRegInfo;
  }

  /**
   * Abstract so the subclass can mark the binding dirty and schedule a rebind when the view model
   * changes.
   */
  public abstract void setViewModel(@Nullable AuthPhoneViewModel viewModel);

  @Nullable
  public AuthPhoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract for the same reason as setViewModel. The handler is stored separately from the view
   * model.
   */
  public abstract void setHandler(@Nullable AuthPhoneActivity.ClickHandler handler);

  @Nullable
  public AuthPhoneActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAuthPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_auth_phone and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityAuthPhoneBinding>inflateInternal(inflater, R.layout.activity_auth_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthPhoneBinding>inflateInternal(inflater, R.layout.activity_auth_phone, null, false, component);
  }

  public static ActivityAuthPhoneBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against R.layout.activity_auth_phone, and the result is cast
    // to this type.
    return (ActivityAuthPhoneBinding)bind(component, view, R.layout.activity_auth_phone);
  }
}
