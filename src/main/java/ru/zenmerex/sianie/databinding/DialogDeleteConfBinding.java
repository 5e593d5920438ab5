/*
 * Gives typed access to the views of the delete-confirmation dialog layout: a cancel frame and
 * four text views for the title, the message and the two delete choices. The binding is built
 * either by inflating that layout or by attaching to a view that is already inflated. Every
 * factory method reaches the data binding library with the same layout resource, so the returned
 * instance has these fields filled in. The class declares no bindable variables, so callers attach
 * click behaviour to the views themselves.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public abstract class DialogDeleteConfBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cancel;

  @NonNull
  public final TextView deleteForAll;

  @NonNull
  public final TextView deleteForMe;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Receives views already located in the inflated tree and keeps them in final fields, so they
   * cannot be swapped after construction; the local field count goes straight to the library base
   * class.
   */
  protected DialogDeleteConfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cancel, TextView deleteForAll, TextView deleteForMe, TextView messageText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.deleteForAll = deleteForAll;
    this.deleteForMe = deleteForMe;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogDeleteConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component, so callers need not pass one; otherwise the
    // same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot flag pass unchanged to the library, so with attachToRoot true the
    // inflated view is added to root at once.
    return ViewDataBinding.<DialogDeleteConfBinding>inflateInternal(inflater, R.layout.dialog_delete_conf, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteConfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated view comes back detached and the caller
    // must place it, for example as a dialog's content.
    return ViewDataBinding.<DialogDeleteConfBinding>inflateInternal(inflater, R.layout.dialog_delete_conf, null, false, component);
  }

  public static DialogDeleteConfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteConfBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so the view passed in should be the
    // root of the dialog_delete_conf layout.
    return (DialogDeleteConfBinding)bind(component, view, R.layout.dialog_delete_conf);
  }
}
