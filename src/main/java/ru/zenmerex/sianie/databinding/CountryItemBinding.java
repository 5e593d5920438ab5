/*
 * Declares the binding for the country_item layout: one title TextView plus two bindable values,
 * the location item and its click handler, which a subclass sets through the abstract setters. The
 * static inflate and bind methods create or attach a binding for that layout through
 * ViewDataBinding.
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
import ru.zenmerex.sianie.beans.AbstractLocation;
import ru.zenmerex.sianie.dialogs.country_dialog.LocationAdapter;

public abstract class CountryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass setter, which reports the change as property 5.
   */
  @Bindable
  protected LocationAdapter.LocationClickHandler mOnItemClick;

  /**
   * Written only by the subclass setter, which reports the change as property 4.
   */
  @Bindable
  protected AbstractLocation mItem;

  /**
   * _localFieldCount is the number of observable fields tracked; the shown subclass passes 0.
   */
  protected CountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setOnItemClick(
      @Nullable LocationAdapter.LocationClickHandler onItemClick);

  @Nullable
  public LocationAdapter.LocationClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  public abstract void setItem(@Nullable AbstractLocation item);

  @Nullable
  public AbstractLocation getItem() {
    return mItem;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountryItemBinding>inflateInternal(inflater, R.layout.country_item, root, attachToRoot, component);
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CountryItemBinding>inflateInternal(inflater, R.layout.country_item, null, false, component);
  }

  public static CountryItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from country_item instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CountryItemBinding)bind(component, view, R.layout.country_item);
  }
}
