/*
 * Declares the typed binding for the view_country_code_custom layout, exposing its cCode TextView
 * and cImage ImageView, with no bindable variables. The inflate overloads inflate that layout
 * through inflateInternal, either into a given parent or without one. bind wraps a view already
 * inflated from that layout. Overloads lacking a component pass DataBindingUtil's default
 * component.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public abstract class ViewCountryCodeCustomBinding extends ViewDataBinding {
    @NonNull
    public final TextView cCode;
    @NonNull
    public final ImageView cImage;

    /**
     * Called by the subclass with the views it found by id, in this order; it passes 0 for
     * _localFieldCount.
     */
    protected ViewCountryCodeCustomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cCode, ImageView cImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cCode = cCode;
        this.cImage = cImage;
    }

    @NonNull
    public static ViewCountryCodeCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so every inflate goes through one overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCountryCodeCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<ViewCountryCodeCustomBinding>inflateInternal(inflater, R.layout.view_country_code_custom, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCountryCodeCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCountryCodeCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the view detached.
        return ViewDataBinding.<ViewCountryCodeCustomBinding>inflateInternal(inflater, R.layout.view_country_code_custom, null, false, component);
    }

    public static ViewCountryCodeCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCountryCodeCustomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from view_country_code_custom.
        return (ViewCountryCodeCustomBinding)bind(component, view, R.layout.view_country_code_custom);
    }
}
