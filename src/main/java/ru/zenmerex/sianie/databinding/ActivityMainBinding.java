/*
 * Binding for activity_main. It holds eleven views, from the drawer and navigation view to the
 * pager, tabs, toolbar and progress bars, and a bindable MainViewModel whose setter a concrete
 * subclass implements. The static inflate and bind methods all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_main. The overloads without a component use
 * DataBindingUtil's default one.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView homeMenu;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ViewPager mainPager;
    @NonNull
    public final TextView mainToolbarTitle;
    @NonNull
    public final NavigationView nv;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ProgressBar progressCityDialog;
    @NonNull
    public final ImageView searchMenu;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final Toolbar toolbarChat;
    /**
     * The bindable view model for the layout; this class never assigns it and leaves that to the
     * setViewModel implementation.
     */
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * Stores the eleven views once; _localFieldCount is passed straight to the base binding.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, ImageView homeMenu, ImageView imageView2, ViewPager mainPager, TextView mainToolbarTitle, NavigationView nv, ProgressBar progress, ProgressBar progressCityDialog, ImageView searchMenu, TabLayout tablayout, Toolbar toolbarChat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.homeMenu = homeMenu;
        this.imageView2 = imageView2;
        this.mainPager = mainPager;
        this.mainToolbarTitle = mainToolbarTitle;
        this.nv = nv;
        this.progress = progress;
        this.progressCityDialog = progressCityDialog;
        this.searchMenu = searchMenu;
        this.tablayout = tablayout;
        this.toolbarChat = toolbarChat;
    }

    /**
     * Accepts null, as the annotation marks; the concrete subclass decides how the change reaches
     * the views.
     */
    public abstract void setViewModel(@Nullable MainViewModel ViewModel);

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_main under root, adding the view to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment; the caller places the binding's root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_main, using the default component.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever the base bind returns for activity_main to this type.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
