/*
 * Binding for the activity_card layout. It exposes seven views as public fields and offers static
 * inflate and bind entry points that all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_card. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public abstract class ActivityCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView barcode;
    @NonNull
    public final View barcodeCell;
    @NonNull
    public final TextView barcodeCellValue;
    @NonNull
    public final TextView barcodeValue;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final WebView webCellAddress;

    /**
     * _localFieldCount goes to the base binding; the views arrive already found from the layout
     * and are stored once, never reassigned.
     */
    protected ActivityCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ImageView barcode, View barcodeCell, TextView barcodeCellValue, TextView barcodeValue, ProgressBar progress, WebView webCellAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.barcode = barcode;
        this.barcodeCell = barcodeCell;
        this.barcodeCellValue = barcodeCellValue;
        this.barcodeValue = barcodeValue;
        this.progress = progress;
        this.webCellAddress = webCellAddress;
    }

    /**
     * Inflates into root; attachToRoot decides whether the new view is added to it.
     */
    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, R.layout.activity_card, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root view itself.
     */
    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, R.layout.activity_card, null, false, component);
    }

    /**
     * Wraps an already inflated activity_card view using the default component.
     */
    public static ActivityCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from activity_card, the layout id passed to bind.
        return (ActivityCardBinding)bind(component, view, R.layout.activity_card);
    }
}
