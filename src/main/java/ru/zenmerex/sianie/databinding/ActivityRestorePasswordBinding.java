/*
 * Holds typed references to each view with an id in the restore-password layout, plus two bindable
 * variables: a click handler and a view model. The static inflate and bind methods pass the layout
 * resource to the data binding library, which builds the concrete subclass, finds the views and
 * hands them to the protected constructor. Callers then supply the variables through the abstract
 * setters. The getters only return what was last stored, or null before any set.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.ui.restore.RestorePasswordActivity;
import ru.zenmerex.sianie.ui.restore.RestorePasswordViewModel;

/**
 * Subclasses must implement both setters. This class only keeps the views and the two variable
 * fields.
 */
public abstract class ActivityRestorePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView backAuth;

  @NonNull
  public final Button buttonEnter;

  @NonNull
  public final ConstraintLayout checkboxLayout;

  @NonNull
  public final AppCompatEditText emailField;

  @NonNull
  public final FrameLayout emailPhoneField;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatEditText phoneField;

  @NonNull
  public final LinearLayout phoneFrameField;

  @NonNull
  public final TextView phoneType;

  @NonNull
  public final TextView plusPhoneField;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ConstraintLayout regPhoneLayout;

  @NonNull
  public final TextView restoreEmail;

  @NonNull
  public final Guideline restoreGuideline;

  @NonNull
  public final TextView restoreRegister;

  @NonNull
  public final TextView restoreSms;

  @NonNull
  public final Switch switchRestoreEmail;

  @NonNull
  public final Switch switchRestoreSms;

  @NonNull
  public final TextView textRestore;

  /**
   * Last value given to setHandler, kept by the subclass. It is null until set, and getHandler
   * returns it as is.
   */
  @Bindable
  protected RestorePasswordActivity.ClickHandler mHandler;

  /**
   * Last view model given to setViewmodel. While it is null, the subclass binds the SMS flag as
   * false, so the email option shows as selected.
   */
  @Bindable
  protected RestorePasswordViewModel mViewmodel;

  /**
   * Takes views already found by the concrete subclass during mapping. _localFieldCount is how
   * many observable slots the base class reserves for change tracking.
   */
  protected ActivityRestorePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backAuth, Button buttonEnter,
      ConstraintLayout checkboxLayout, AppCompatEditText emailField, FrameLayout emailPhoneField,
      ImageView image, LinearLayout linearLayout, LinearLayout linearLayout2,
      AppCompatEditText phoneField, LinearLayout phoneFrameField, TextView phoneType,
      TextView plusPhoneField, ProgressBar progressbar, ConstraintLayout regPhoneLayout,
      TextView restoreEmail, Guideline restoreGuideline, TextView restoreRegister,
      TextView restoreSms, Switch switchRestoreEmail, Switch switchRestoreSms,
      TextView textRestore) {
    // Java requires this call first. It sets up the root view and the observable slots counted by
    // _localFieldCount before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.backAuth = backAuth;
    this.buttonEnter = buttonEnter;
    this.checkboxLayout = checkboxLayout;
    this.emailField = emailField;
    this.emailPhoneField = emailPhoneField;
    this.image = image;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.phoneField = phoneField;
    this.phoneFrameField = phoneFrameField;
    this.phoneType = phoneType;
    this.plusPhoneField = plusPhoneField;
    this.progressbar = progressbar;
    this.regPhoneLayout = regPhoneLayout;
    this.restoreEmail = restoreEmail;
    this.restoreGuideline = restoreGuideline;
    this.restoreRegister = restoreRegister;
    this.restoreSms = restoreSms;
    this.switchRestoreEmail = switchRestoreEmail;
    this.switchRestoreSms = switchRestoreSms;
    this.textRestore = textRestore;
  }

  /**
   * Implementations store the handler and schedule a rebind. Null is accepted and leaves the click
   * and text callbacks with no target, so they do nothing.
   */
  public abstract void setHandler(@Nullable RestorePasswordActivity.ClickHandler Handler);

  @Nullable
  public RestorePasswordActivity.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Implementations store the view model and schedule a rebind that reads its SMS flag anew. Null
   * is accepted.
   */
  public abstract void setViewmodel(@Nullable RestorePasswordViewModel Viewmodel);

  @Nullable
  public RestorePasswordViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates the layout into a new binding using the default binding component. With attachToRoot
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} version instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks up the layout by resource id and inflates it through the library, which returns the
    // concrete subclass typed as this class.
    return ViewDataBinding.<ActivityRestorePasswordBinding>inflateInternal(inflater, R.layout.activity_restore_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} version instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRestorePasswordBinding>inflateInternal(inflater, R.layout.activity_restore_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityRestorePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} version instead.
   */
  @Deprecated
  public static ActivityRestorePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general binding for this layout id, so the cast narrows it to this
    // type.
    return (ActivityRestorePasswordBinding)bind(component, view, R.layout.activity_restore_password);
  }
}
