/*
 * Exposes the country-picker dialog layout as typed fields: a cancel label, a search field, a
 * header text and its container, and a RecyclerView of countries. Unlike the plain dialog bindings
 * it also holds one bindable variable, a CountryDialog click handler. A concrete subclass
 * implements setHandler and wires the cancel click and search text changes to that handler. Static
 * factories inflate dialog_location or bind an existing view, so the caller gets the concrete
 * subclass without naming it.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.dialogs.country_dialog.CountryDialog;

public abstract class DialogLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationGardenCancel;

  @NonNull
  public final EditText locationSearch;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ConstraintLayout locationTextLayout;

  @NonNull
  public final RecyclerView recyclerCountry;

  @Bindable
  protected CountryDialog.ClickHandler mHandler;

  /**
   * Stores views the subclass has located in the inflated hierarchy; mHandler starts as null until
   * setHandler is called.
   */
  protected DialogLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationGardenCancel, EditText locationSearch, TextView locationText,
      ConstraintLayout locationTextLayout, RecyclerView recyclerCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationGardenCancel = locationGardenCancel;
    this.locationSearch = locationSearch;
    this.locationText = locationText;
    this.locationTextLayout = locationTextLayout;
    this.recyclerCountry = recyclerCountry;
  }

  /**
   * Implemented by the concrete binding, which stores the handler, marks it dirty and requests a
   * rebind.
   */
  public abstract void setHandler(@Nullable CountryDialog.ClickHandler handler);

  @Nullable
  public CountryDialog.ClickHandler getHandler() {
    // Returns whatever setHandler last stored, or null before any call.
    return mHandler;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_location through the library, which creates the concrete binding and maps
    // its views.
    return ViewDataBinding.<DialogLocationBinding>inflateInternal(inflater, R.layout.dialog_location, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view: no parent is given and nothing is attached.
    return ViewDataBinding.<DialogLocationBinding>inflateInternal(inflater, R.layout.dialog_location, null, false, component);
  }

  public static DialogLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_location for the library to pick this binding's concrete
    // class.
    return (DialogLocationBinding)bind(component, view, R.layout.dialog_location);
  }
}
