/*
 * Holds the four AppCompatTextView references of the dialog_block_user_on_device layout: title,
 * message, and ok and cancel buttons. It declares no bindable variables, so callers set the text
 * and click handling on these views directly. The static inflate and bind methods create a new
 * binding or attach one to an already-inflated view through ViewDataBinding.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public abstract class DialogBlockUserOnDeviceBinding extends ViewDataBinding {
  /**
   * The two dialog buttons are AppCompatTextView, not Button, so any click handling is set on
   * these views by the caller.
   */
  @NonNull
  public final AppCompatTextView dialogCancelButton;

  @NonNull
  public final AppCompatTextView dialogMessage;

  @NonNull
  public final AppCompatTextView dialogOkButton;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * The views are located before this runs; the constructor just keeps them in final fields.
   */
  protected DialogBlockUserOnDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView dialogCancelButton, AppCompatTextView dialogMessage,
      AppCompatTextView dialogOkButton, AppCompatTextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancelButton = dialogCancelButton;
    this.dialogMessage = dialogMessage;
    this.dialogOkButton = dialogOkButton;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static DialogBlockUserOnDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBlockUserOnDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBlockUserOnDeviceBinding>inflateInternal(inflater, R.layout.dialog_block_user_on_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBlockUserOnDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false: the returned root is not added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBlockUserOnDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBlockUserOnDeviceBinding>inflateInternal(inflater, R.layout.dialog_block_user_on_device, null, false, component);
  }

  public static DialogBlockUserOnDeviceBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlockUserOnDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic bind result to this binding type.
    return (DialogBlockUserOnDeviceBinding)bind(component, view, R.layout.dialog_block_user_on_device);
  }
}
