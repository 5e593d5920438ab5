/*
 * Declares the settings screen's binding: thirteen public view references, a bindable click
 * handler and a bindable view model, plus static factories that build a concrete binding from the
 * activity_settings layout. The constructor stores each view passed by a subclass. The subclass is
 * also responsible for setHandler and setViewModel. The inflate and bind overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which call inflateInternal or bind with the layout id.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.ui.settings.SettingsActivity;
import ru.zenmerex.sianie.viewmodel.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout messageBar;
    @NonNull
    public final ConstraintLayout settingsPush;
    @NonNull
    public final Switch settingsPushSwitch;
    @NonNull
    public final TextView settingsPushTitle;
    @NonNull
    public final ConstraintLayout settingsSound;
    @NonNull
    public final ImageView settingsSoundButton;
    @NonNull
    public final TextView settingsSoundTitle;
    @NonNull
    public final ConstraintLayout settingsUpdate;
    @NonNull
    public final ImageView settingsUpdateButton;
    @NonNull
    public final TextView settingsUpdateTitle;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Protected handler and view model fields. Subclass setters assign them, and binding
     * expressions read them, so both may be null until set.
     */
    @Bindable
    protected SettingsActivity.ClickHandler mHandler;
    @Bindable
    protected SettingsViewModel mViewModel;

    /**
     * Views must be passed in the same order as the parameters. A subclass that maps them from an
     * array must keep its indexes aligned with this order.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, LinearLayout messageBar, ConstraintLayout settingsPush, Switch settingsPushSwitch, TextView settingsPushTitle, ConstraintLayout settingsSound, ImageView settingsSoundButton, TextView settingsSoundTitle, ConstraintLayout settingsUpdate, ImageView settingsUpdateButton, TextView settingsUpdateTitle, ConstraintLayout toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.messageBar = messageBar;
        this.settingsPush = settingsPush;
        this.settingsPushSwitch = settingsPushSwitch;
        this.settingsPushTitle = settingsPushTitle;
        this.settingsSound = settingsSound;
        this.settingsSoundButton = settingsSoundButton;
        this.settingsSoundTitle = settingsSoundTitle;
        this.settingsUpdate = settingsUpdate;
        this.settingsUpdateButton = settingsUpdateButton;
        this.settingsUpdateTitle = settingsUpdateTitle;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Implemented by the subclass, which stores the value in mHandler.
     */
    public abstract void setHandler(@Nullable SettingsActivity.ClickHandler Handler);

    /**
     * Implemented by the subclass, which stores the value in mViewModel.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel ViewModel);

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overload without a component uses the default component so that callers need not
        // supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged. With attachToRoot true, the inflated
        // views are added to root.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the new root is not attached anywhere.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view must have come from activity_settings.
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
