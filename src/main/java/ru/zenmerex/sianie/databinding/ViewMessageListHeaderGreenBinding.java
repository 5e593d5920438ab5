/*
 * Declares the data-binding class for the green message-list header, a layout whose single bound
 * TextView shows the date of a FavouriteMessage. Callers get an instance through inflate or bind,
 * then hand it a message through setItem. The concrete subclass stores the item in mItem, marks it
 * dirty and later writes its date into dataTextview. Every factory resolves to the
 * view_message_list_header_green layout id, so the returned object always matches that layout.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.FavouriteMessage;

/**
 * Holds the inflated views and the bound message. The abstract setItem is what triggers a rebind,
 * so callers should set the message through it rather than through mItem.
 */
public abstract class ViewMessageListHeaderGreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView dataTextview;

  @Bindable
  protected FavouriteMessage mItem;

  /**
   * Views are found by the subclass and passed in here, so dataTextview is final and is non-null
   * from construction onward.
   */
  protected ViewMessageListHeaderGreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dataTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataTextview = dataTextview;
  }

  public abstract void setItem(@Nullable FavouriteMessage item);

  @Nullable
  public FavouriteMessage getItem() {
    return mItem;
  }

  /**
   * Inflates the layout into an optional parent and returns a binding for it. The call forwards to
   * the four-argument overload with the default DataBindingComponent.
   */
  @NonNull
  public static ViewMessageListHeaderGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageListHeaderGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it, with the given
    // component; when attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ViewMessageListHeaderGreenBinding>inflateInternal(inflater, R.layout.view_message_list_header_green, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMessageListHeaderGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageListHeaderGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMessageListHeaderGreenBinding>inflateInternal(inflater, R.layout.view_message_list_header_green, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ViewMessageListHeaderGreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMessageListHeaderGreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from view_message_list_header_green, since
    // the layout id chooses which binding is created.
    return (ViewMessageListHeaderGreenBinding)bind(component, view, R.layout.view_message_list_header_green);
  }
}
