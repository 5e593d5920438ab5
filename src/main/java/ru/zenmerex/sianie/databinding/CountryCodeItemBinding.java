/*
 * Abstract binding for one country-code row. It exposes the row's two TextViews, its flag
 * ImageView and its Guideline. It also holds the row's two layout variables: the CountryCode to
 * show and the click handler type declared in CountryCodeAdapter. The concrete subclass implements
 * the two setters. Callers get an instance through inflate for a new row, or through bind for a
 * row view that already exists.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.CountryCode;
import ru.zenmerex.sianie.ui.registration.CountryCodeAdapter;

public abstract class CountryCodeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView country;
    @NonNull
    public final TextView countryCode;
    @NonNull
    public final ImageView countryFlag;
    @NonNull
    public final Guideline guidelineItem;
    @Bindable
    protected CountryCode mItem;
    @Bindable
    protected CountryCodeAdapter.CountryCodeClickHandler mOnItemClick;

    protected CountryCodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView country, TextView countryCode, ImageView countryFlag, Guideline guidelineItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.country = country;
        this.countryCode = countryCode;
        this.countryFlag = countryFlag;
        this.guidelineItem = guidelineItem;
    }

    /**
     * Abstract, so the concrete subclass decides how storing the item reaches the row's views.
     */
    public abstract void setItem(@Nullable CountryCode Item);

    public abstract void setOnItemClick(@Nullable CountryCodeAdapter.CountryCodeClickHandler OnItemClick);

    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CountryCodeItemBinding>inflateInternal(inflater, R.layout.country_code_item, root, attachToRoot, component);
    }

    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CountryCodeItemBinding>inflateInternal(inflater, R.layout.country_code_item, null, false, component);
    }

    public static CountryCodeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CountryCodeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from country_code_item, whose layout id
        // is passed to the base bind for lookup.
        return (CountryCodeItemBinding)bind(component, view, R.layout.country_code_item);
    }
}
