/*
 * Exposes the newer country-picker layout, dialog_location_new, as typed fields: a cancel label, a
 * search field, a header and its container, a progress bar and the country list. It declares no
 * bindable variables, so listeners, list adapters and progress visibility are all set by the
 * caller on these fields. The static factories inflate the layout or wrap an existing root through
 * the data binding library and return its concrete subclass.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenmerex.sianie.R;

public abstract class DialogLocationNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationGardenCancel;

  @NonNull
  public final EditText locationSearch;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ConstraintLayout locationTextLayout;

  /**
   * Progress indicator the caller can show or hide while the country list loads; nothing in this
   * binding changes its state.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerCountry;

  /**
   * The argument order is the one the concrete subclass uses when it hands over its mapped views;
   * each is kept in a final field.
   */
  protected DialogLocationNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationGardenCancel, EditText locationSearch, TextView locationText,
      ConstraintLayout locationTextLayout, ProgressBar progress, RecyclerView recyclerCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationGardenCancel = locationGardenCancel;
    this.locationSearch = locationSearch;
    this.locationText = locationText;
    this.locationTextLayout = locationTextLayout;
    this.progress = progress;
    this.recyclerCountry = recyclerCountry;
  }

  @NonNull
  public static DialogLocationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLocationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters without adding the
    // view.
    return ViewDataBinding.<DialogLocationNewBinding>inflateInternal(inflater, R.layout.dialog_location_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLocationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLocationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller owns placing the returned root view.
    return ViewDataBinding.<DialogLocationNewBinding>inflateInternal(inflater, R.layout.dialog_location_new, null, false, component);
  }

  public static DialogLocationNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLocationNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_location_new so the library returns this binding type.
    return (DialogLocationNewBinding)bind(component, view, R.layout.dialog_location_new);
  }
}
