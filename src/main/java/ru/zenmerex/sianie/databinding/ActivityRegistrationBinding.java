/*
 * Declares the typed binding for the registration layout. It exposes each view of
 * R.layout.activity_registration as a final field, holds two bindable variables (a click handler
 * and a view model), and offers static inflate and bind entry points. The static methods hand off
 * to ViewDataBinding, which inflates or maps the layout and returns the concrete subclass. That
 * subclass fills the view fields through the protected constructor and implements the abstract
 * setters that store the variables. Callers obtain an instance first, then set the handler so the
 * listeners the subclass wires have somewhere to forward events.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * To use, call one of the static {@code bind()} methods, inflate a view with one
 * of the static {@code inflate()} methods, and then use one of the {@link ViewDataBinding} methods to
 * set values for the variables.
 */
@SuppressWarnings("unused")
public abstract class ActivityRegistrationBinding extends ViewDataBinding {

  /**
   * Target of every listener callback in the subclass. It is written only through setHandler and
   * read when an event fires, so it stays null until a caller sets it, and events arriving before
   * then are dropped.
   */
  @Bindable
  protected RegistrationActivity.ClickHandler mHandler;

  /**
   * View model reference returned by getViewModel; the concrete setViewModel stores it here.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * Each view field below is final and non-null, assigned once in the constructor from the views
   * the subclass located in the inflated layout. Fields prefixed auth and reg form two parallel
   * groups of hints, phone fields, dividers and country-code pickers.
   */
  @NonNull
  public final ConstraintLayout authCodePicker;

  @NonNull
  public final RecyclerView authCountryCodePicker;

  @NonNull
  public final LinearLayout authEnterHints;

  @NonNull
  public final TextView authHintCountry;

  @NonNull
  public final TextView authHintPhone;

  @NonNull
  public final AppCompatEditText authPhoneField;

  @NonNull
  public final ConstraintLayout authPhoneLayout;

  @NonNull
  public final Button buttonEnter;

  @NonNull
  public final Button buttonForgotPassword;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView countryCodePicker;

  @NonNull
  public final CustomCountryCodeView customCountryCodeView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerEnterForget;

  @NonNull
  public final View dividerPasswordEnter;

  @NonNull
  public final View entranceGreenDivider;

  @NonNull
  public final TextView entranceTitle;

  @NonNull
  public final View greyDivider;

  @NonNull
  public final View headerDivider;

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
  public final Button regButtonEnter;

  @NonNull
  public final ConstraintLayout regCodePicker;

  @NonNull
  public final CustomCountryCodeView regCustomView;

  @NonNull
  public final View regDivider;

  @NonNull
  public final LinearLayout regEnterHints;

  @NonNull
  public final TextView regHintCountry;

  @NonNull
  public final TextView regHintPhone;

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
  public final View registrationGreenDivider;

  @NonNull
  public final TextView registrationTitle;

  @NonNull
  public final TextView textPrivacyPolitic;

  @NonNull
  public final TextView textRegInfo;

  @NonNull
  public final TextView textRegStep;

  /**
   * Passes the binding component, layout root and count of observed local fields straight to
   * ViewDataBinding, then stores each view. The subclass must supply the views in exactly this
   * parameter order: many neighbouring parameters share a type, so a swap would still compile but
   * put the wrong view in a field.
   */
  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout authCodePicker, RecyclerView authCountryCodePicker,
      LinearLayout authEnterHints, TextView authHintCountry, TextView authHintPhone,
      AppCompatEditText authPhoneField, ConstraintLayout authPhoneLayout, Button buttonEnter,
      Button buttonForgotPassword, ConstraintLayout content, RecyclerView countryCodePicker,
      CustomCountryCodeView customCountryCodeView, View divider, View dividerEnterForget,
      View dividerPasswordEnter, View entranceGreenDivider, TextView entranceTitle,
      View greyDivider, View headerDivider, ImageView imageAuth, View passwordBorder,
      AppCompatEditText passwordField, ConstraintLayout passwordInputLayout, ProgressBar progress,
      Button regButtonEnter, ConstraintLayout regCodePicker,
      CustomCountryCodeView regCustomView, View regDivider, LinearLayout regEnterHints,
      TextView regHintCountry, TextView regHintPhone, AppCompatEditText regLastNameField,
      ConstraintLayout regLastNameLayout, AppCompatEditText regMiddleNameField,
      ConstraintLayout regMiddleNameLayout, AppCompatEditText regNameField,
      ConstraintLayout regNameLayout, AppCompatEditText regPhoneField,
      ConstraintLayout regPhoneLayout, View registrationGreenDivider, TextView registrationTitle,
      TextView textPrivacyPolitic, TextView textRegInfo, TextView textRegStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authCodePicker = authCodePicker;
    this.authCountryCodePicker = authCountryCodePicker;
    this.authEnterHints = authEnterHints;
    this.authHintCountry = authHintCountry;
    this.authHintPhone = authHintPhone;
    this.authPhoneField = authPhoneField;
    this.authPhoneLayout = authPhoneLayout;
    this.buttonEnter = buttonEnter;
    this.buttonForgotPassword = buttonForgotPassword;
    this.content = content;
    this.countryCodePicker = countryCodePicker;
    this.customCountryCodeView = customCountryCodeView;
    this.divider = divider;
    this.dividerEnterForget = dividerEnterForget;
    this.dividerPasswordEnter = dividerPasswordEnter;
    this.entranceGreenDivider = entranceGreenDivider;
    this.entranceTitle = entranceTitle;
    this.greyDivider = greyDivider;
    this.headerDivider = headerDivider;
    this.imageAuth = imageAuth;
    this.passwordBorder = passwordBorder;
    this.passwordField = passwordField;
    this.passwordInputLayout = passwordInputLayout;
    this.progress = progress;
    this.regButtonEnter = regButtonEnter;
    this.regCodePicker = regCodePicker;
    this.regCustomView = regCustomView;
    this.regDivider = regDivider;
    this.regEnterHints = regEnterHints;
    this.regHintCountry = regHintCountry;
    this.regHintPhone = regHintPhone;
    this.regLastNameField = regLastNameField;
    this.regLastNameLayout = regLastNameLayout;
    this.regMiddleNameField = regMiddleNameField;
    this.regMiddleNameLayout = regMiddleNameLayout;
    this.regNameField = regNameField;
    this.regNameLayout = regNameLayout;
    this.regPhoneField = regPhoneField;
    this.regPhoneLayout = regPhoneLayout;
    this.registrationGreenDivider = registrationGreenDivider;
    this.registrationTitle = registrationTitle;
    this.textPrivacyPolitic = textPrivacyPolitic;
    this.textRegInfo = textRegInfo;
    this.textRegStep = textRegStep;
  }

  /**
   * Implemented by the subclass; stores the view model that getViewModel returns.
   */
  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, which stores the handler, marks it dirty and requests a rebind.
   */
  public abstract void setHandler(@Nullable RegistrationActivity.ClickHandler handler);

  @Nullable
  public RegistrationActivity.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated layout is added to
   * root; otherwise root, if given, only supplies layout parameters.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_registration through ViewDataBinding with an explicit component,
   * which may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
  }

  /**
   * For a layout with no parent yet: delegates with the default component, so no parent supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the inflated view detached; the caller must add it to a
    // hierarchy or set it as content itself.
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from R.layout.activity_registration, since that
    // layout id decides which binding class is created for the view.
    return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
  }
}
