/*
 * Holds direct references to the five views of the dialog_add_link layout: a title, two EditText
 * fields for a link's name and content, and cancel and ok TextViews. It declares no bindable
 * variables, so callers read and wire these views themselves. The static inflate and bind methods
 * create or attach the binding through ViewDataBinding.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

/**
 * Both inputs are EditText, while the title and the two actions are plain TextViews.
 */
public abstract class DialogAddLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dialogAddLinkTitle;

  @NonNull
  public final EditText linkContent;

  @NonNull
  public final EditText linkName;

  @NonNull
  public final TextView ok;

  /**
   * The views arrive already located; the constructor only stores them in the final fields.
   */
  protected DialogAddLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView dialogAddLinkTitle, EditText linkContent, EditText linkName,
      TextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.dialogAddLinkTitle = dialogAddLinkTitle;
    this.linkContent = linkContent;
    this.linkName = linkName;
    this.ok = ok;
  }

  @NonNull
  public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddLinkBinding>inflateInternal(inflater, R.layout.dialog_add_link, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddLinkBinding>inflateInternal(inflater, R.layout.dialog_add_link, null, false, component);
  }

  public static DialogAddLinkBinding bind(@NonNull View view) {
    // Use this to wrap a view already inflated from dialog_add_link.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's bind result to this type.
    return (DialogAddLinkBinding)bind(component, view, R.layout.dialog_add_link);
  }
}
