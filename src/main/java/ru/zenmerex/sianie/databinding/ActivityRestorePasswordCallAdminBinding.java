/*
 * Holds typed references to the call-admin restore layout's buttons, logo, progress bar and
 * labels, plus one bindable click handler. The static inflate and bind methods hand the layout
 * resource to the data binding library, which supplies the concrete subclass and the located
 * views. The handler is then set through the abstract setter and read back unchanged by
 * getHandler, which returns null before any set.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.ui.restore.RestorePasswordCallAdminActivity;

public abstract class ActivityRestorePasswordCallAdminBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBackToEntrance;

  @NonNull
  public final Button buttonBackToRegistration;

  @NonNull
  public final MaterialButton buttonCallAdmin;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView restorePasswordInfoLabel;

  @NonNull
  public final TextView restorePasswordPhone;

  @NonNull
  public final TextView restorePasswordTitleLabel;

  @NonNull
  public final TextView returnLabel;

  /**
   * Last handler given to setHandler; null until one is set.
   */
  @Bindable
  protected RestorePasswordCallAdminActivity.ClickHandler mHandler;

  /**
   * Receives views located by the concrete subclass. _localFieldCount sets how many observable
   * slots the base class reserves.
   */
  protected ActivityRestorePasswordCallAdminBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonBackToEntrance, Button buttonBackToRegistration,
      MaterialButton buttonCallAdmin, ImageView imageLogo, ProgressBar progressbar,
      TextView restorePasswordInfoLabel, TextView restorePasswordPhone,
      TextView restorePasswordTitleLabel, TextView returnLabel) {
    // Java requires the base constructor first, so the root and its observer slots exist before
    // the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackToEntrance = buttonBackToEntrance;
    this.buttonBackToRegistration = buttonBackToRegistration;
    this.buttonCallAdmin = buttonCallAdmin;
    this.imageLogo = imageLogo;
    this.progressbar = progressbar;
    this.restorePasswordInfoLabel = restorePasswordInfoLabel;
    this.restorePasswordPhone = restorePasswordPhone;
    this.restorePasswordTitleLabel = restorePasswordTitleLabel;
    this.returnLabel = returnLabel;
  }

  /**
   * Sets the only bindable variable of this layout. Null is accepted.
   */
  public abstract void setHandler(@Nullable RestorePasswordCallAdminActivity.ClickHandler Handler);

  @Nullable
  public RestorePasswordCallAdminActivity.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Inflates with the default component. Root gives layout parameters, and the view is attached to
   * it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityRestorePasswordCallAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} version instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRestorePasswordCallAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id. The library returns the concrete subclass typed as this
    // class.
    return ViewDataBinding.<ActivityRestorePasswordCallAdminBinding>inflateInternal(inflater, R.layout.activity_restore_password_call_admin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestorePasswordCallAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} version instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRestorePasswordCallAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRestorePasswordCallAdminBinding>inflateInternal(inflater, R.layout.activity_restore_password_call_admin, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityRestorePasswordCallAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} version instead.
   */
  @Deprecated
  public static ActivityRestorePasswordCallAdminBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the library's general binding for this layout id to this type.
    return (ActivityRestorePasswordCallAdminBinding)bind(component, view, R.layout.activity_restore_password_call_admin);
  }
}
