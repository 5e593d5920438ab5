/*
 * Declares the typed binding for the view_indicator layout, with two TextViews, indicatorPage and
 * titlePage, and no variables. Instances come from the inflate overloads, which inflate that
 * layout through inflateInternal, or from bind on a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public abstract class ViewIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final TextView indicatorPage;
    @NonNull
    public final TextView titlePage;

    /**
     * The subclass passes the views it found by id in this order, with _localFieldCount 0.
     */
    protected ViewIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView indicatorPage, TextView titlePage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorPage = indicatorPage;
        this.titlePage = titlePage;
    }

    @NonNull
    public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so that inflation follows one path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and with attachToRoot true it also becomes the view's
        // parent.
        return ViewDataBinding.<ViewIndicatorBinding>inflateInternal(inflater, R.layout.view_indicator, root, attachToRoot, component);
    }

    @NonNull
    public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a detached view.
        return ViewDataBinding.<ViewIndicatorBinding>inflateInternal(inflater, R.layout.view_indicator, null, false, component);
    }

    public static ViewIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from view_indicator.
        return (ViewIndicatorBinding)bind(component, view, R.layout.view_indicator);
    }
}
