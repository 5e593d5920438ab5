/*
 * Declares the typed binding for the registration layout: a field for each of its 24 views with an
 * id, filled once by the constructor, plus a view model and a click handler that a subclass sets.
 * Callers get an instance through inflate, which creates the views from activity_reg, or through
 * bind, which wraps views already inflated from it. Both go through ViewDataBinding, and the
 * overloads without a component pass DataBindingUtil's default one.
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
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationViewModel;

/**
 * Abstract because the setters for the view model and the handler are left to a subclass, which
 * also supplies the cast views to the constructor.
 */
public abstract class ActivityRegBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView countryCodePicker;

  @NonNull
  public final CustomCountryCodeView customView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageAuth;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button regButtonEnter;

  @NonNull
  public final ConstraintLayout regCodePicker;

  @NonNull
  public final View regDivider;

  @NonNull
  public final AppCompatEditText regEmailField;

  @NonNull
  public final ConstraintLayout regEmailLayout;

  @NonNull
  public final AppCompatEditText regLastNameField;

  @NonNull
  public final ConstraintLayout regLastNameLayout;

  @NonNull
  public final AppCompatEditText regMiddleNameField;

  @NonNull
  public final ConstraintLayout regMiddleNameLayout;

  @NonNull
  public final AppCompatEditText regNameField;

  @NonNull
  public final ConstraintLayout regNameLayout;

  @NonNull
  public final AppCompatEditText regPhoneField;

  @NonNull
  public final ConstraintLayout regPhoneLayout;

  @NonNull
  public final TextView textAuth;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView textRegInfo;

  @NonNull
  public final TextView textRegStep;

  @NonNull
  public final TextView textRegister;

  /**
   * Written through setViewModel in the subclass; getViewModel returns null until one is set.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * Handler for the screen's clicks. getHandler returns whatever setHandler last stored, which may
   * be null.
   */
  @Bindable
  protected RegistrationActivity.ClickHandler mHandler;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields from
   * it. The 24 views follow in alphabetical field order and must line up with the parameters,
   * because several share a type and a swap would still compile.
   */
  protected ActivityRegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, RecyclerView countryCodePicker, CustomCountryCodeView customView,
      View divider, ImageView imageAuth, ProgressBar progress, Button regButtonEnter,
      ConstraintLayout regCodePicker, View regDivider, AppCompatEditText regEmailField,
      ConstraintLayout regEmailLayout, AppCompatEditText regLastNameField,
      ConstraintLayout regLastNameLayout, AppCompatEditText regMiddleNameField,
      ConstraintLayout regMiddleNameLayout, AppCompatEditText regNameField,
      ConstraintLayout regNameLayout, AppCompatEditText regPhoneField,
      ConstraintLayout regPhoneLayout, TextView textAuth, TextView textForgotPassword,
      TextView textRegInfo, TextView textRegStep, TextView textRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.countryCodePicker = countryCodePicker;
    this.customView = customView;
    this.divider = divider;
    this.imageAuth = imageAuth;
    this.progress = progress;
    this.regButtonEnter = regButtonEnter;
    this.regCodePicker = regCodePicker;
    this.regDivider = regDivider;
    this.regEmailField = regEmailField;
    this.regEmailLayout = regEmailLayout;
    this.regLastNameField = regLastNameField;
    this.regLastNameLayout = regLastNameLayout;
    this.regMiddleNameField = regMiddleNameField;
    this.regMiddleNameLayout = regMiddleNameLayout;
    this.regNameField = regNameField;
    this.regNameLayout = regNameLayout;
    this.regPhoneField = regPhoneField;
    this.regPhoneLayout = regPhoneLayout;
    this.textAuth = textAuth;
    this.textForgotPassword = textForgotPassword;
    this.textRegInfo = textRegInfo;
    this.textRegStep = textRegStep;
    this.textRegister = textRegister;
  }

  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable RegistrationActivity.ClickHandler handler);

  @Nullable
  public RegistrationActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers without a custom DataBindingComponent get the
    // same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    // With true, the inflated view is added to root.
    return ViewDataBinding.<ActivityRegBinding>inflateInternal(inflater, R.layout.activity_reg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied and the view is not
    // attached anywhere.
    return ViewDataBinding.<ActivityRegBinding>inflateInternal(inflater, R.layout.activity_reg, null, false, component);
  }

  /**
   * Uses the default component, as the inflate overloads without a component do.
   */
  public static ActivityRegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the activity_reg layout id so the binding is built for that layout's view tree; view
    // should be the root inflated from it.
    return (ActivityRegBinding)bind(component, view, R.layout.activity_reg);
  }
}
