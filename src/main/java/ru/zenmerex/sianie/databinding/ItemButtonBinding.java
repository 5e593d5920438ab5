/*
 * Abstract binding for the item_button layout. It holds the product image and title views, the
 * bindable chat item, a visibility flag and a click handler, and it offers static inflate and bind
 * factories. The setters are abstract, so a subclass decides how a change reaches the views, while
 * the getters simply return the stored fields.
 */
package ru.zenmerex.sianie.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.GardenChat;
import ru.zenmerex.sianie.ui.chats.GardenFragment;

/**
 * Silences lint warnings for the calls below to library-restricted members such as inflateInternal
 * and bind.
 */
@SuppressLint("RestrictedApi")
public abstract class ItemButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageProducts;

  @NonNull
  public final TextView titleProduct;

  @Bindable
  protected GardenChat mItem;

  @Bindable
  protected boolean mIsVisible;

  @Bindable
  protected GardenFragment.ClickHandler mOnItemClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The two views arrive
   * already found in the inflated layout and are kept as final fields.
   */
  protected ItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageProducts, TextView titleProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageProducts = imageProducts;
    this.titleProduct = titleProduct;
  }

  public abstract void setItem(@Nullable GardenChat item);

  @Nullable
  public GardenChat getItem() {
    return mItem;
  }

  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  @Nullable
  public GardenFragment.ClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  public abstract void setOnItemClick(@Nullable GardenFragment.ClickHandler onItemClick);

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_button and returns its binding. attachToRoot decides whether the new
    // view is added to root.
    return ViewDataBinding.<ItemButtonBinding>inflateInternal(inflater, R.layout.item_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ItemButtonBinding>inflateInternal(inflater, R.layout.item_button, null, false, component);
  }

  public static ItemButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from item_button, then casts it to this
    // type.
    return (ItemButtonBinding)bind(component, view, R.layout.item_button);
  }
}
