/*
 * Base type for the phone-check screen's binding. It holds the layout's eleven views as final
 * fields and two bindable variables, a view model and a click handler, whose setters concrete
 * subclasses implement. Static methods either inflate the activity_check_phone layout or attach to
 * a view already inflated from it.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.customView.PinEntryEditText;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.viewmodel.CheckPhoneViewModel;

public abstract class ActivityCheckPhoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView backAuth;

    @NonNull
    public final Button buttonEnter;

    @NonNull
    public final ImageView imageAuth;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final PinEntryEditText pinEditText;

    @NonNull
    public final ProgressBar progressCheckPhone;

    @NonNull
    public final TextView restoreRegister;

    @NonNull
    public final TextView textAuth;

    @NonNull
    public final TextView textFinishInfo;

    @NonNull
    public final TextView textForgotPassword;

    @NonNull
    public final TextView textRegister;

    /**
     * Returned as-is by getViewModel, so it stays null until something assigns it.
     */
    @Bindable
    protected CheckPhoneViewModel mViewModel;

    @Bindable
    protected CheckPhoneActivity.ClickHandler mHandler;

    /**
     * Stores each view as passed; _localFieldCount goes to ViewDataBinding, which uses it to size
     * its tracking of observable fields.
     */
    protected ActivityCheckPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView backAuth, Button buttonEnter, ImageView imageAuth, ImageButton imageButton,
        PinEntryEditText pinEditText, ProgressBar progressCheckPhone, TextView restoreRegister,
        TextView textAuth, TextView textFinishInfo, TextView textForgotPassword,
        TextView textRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backAuth = backAuth;
        this.buttonEnter = buttonEnter;
        this.imageAuth = imageAuth;
        this.imageButton = imageButton;
        this.pinEditText = pinEditText;
        this.progressCheckPhone = progressCheckPhone;
        this.restoreRegister = restoreRegister;
        this.textAuth = textAuth;
        this.textFinishInfo = textFinishInfo;
        this.textForgotPassword = textForgotPassword;
        this.textRegister = textRegister;
    }

    public abstract void setViewModel(@Nullable CheckPhoneViewModel viewModel);

    @Nullable
    public CheckPhoneViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setHandler(@Nullable CheckPhoneActivity.ClickHandler handler);

    @Nullable
    public CheckPhoneActivity.ClickHandler getHandler() {
        return mHandler;
    }

    /**
     * Uses the default binding component held by DataBindingUtil; with attachToRoot true the
     * inflated layout is added to root.
     */
    @NonNull
    public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload and the parent-less one below inflate R.layout.activity_check_phone through
     * inflateInternal; the other inflate overloads end up in one of the two.
     */
    @NonNull
    @Deprecated
    public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCheckPhoneBinding>inflateInternal(inflater, R.layout.activity_check_phone, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityCheckPhoneBinding>inflateInternal(inflater, R.layout.activity_check_phone, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout. The cast in the overload below fails with
     * ClassCastException if the binding found for the view is of another type.
     */
    public static ActivityCheckPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCheckPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCheckPhoneBinding)bind(component, view, R.layout.activity_check_phone);
    }
}
