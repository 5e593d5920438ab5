/*
 * Exposes the views of the activity_main_copy layout (a drawer, toolbar, tab layout, view pager,
 * navigation view, progress bar and several images) as public final fields, and holds one bindable
 * MainViewModel. Instances come from the inflate and bind factories, which call ViewDataBinding
 * with that layout resource and either the default or a given component. A concrete subclass
 * implements setViewModel, and getViewModel returns whatever was last stored in mViewModel.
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

public abstract class ActivityMainCopyBinding extends ViewDataBinding {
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
  public final ProgressBar progressCityDialog;

  @NonNull
  public final ImageView searchMenu;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar toolbarChat;

  /**
   * Null until setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The view arguments must arrive in this order from the subclass's mapped bindings.
   * _localFieldCount sets how many observable fields the subclass may register.
   */
  protected ActivityMainCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, ImageView homeMenu, ImageView imageView2, ViewPager mainPager,
      TextView mainToolbarTitle, NavigationView nv, ProgressBar progressCityDialog,
      ImageView searchMenu, TabLayout tablayout, Toolbar toolbarChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.homeMenu = homeMenu;
    this.imageView2 = imageView2;
    this.mainPager = mainPager;
    this.mainToolbarTitle = mainToolbarTitle;
    this.nv = nv;
    this.progressCityDialog = progressCityDialog;
    this.searchMenu = searchMenu;
    this.tablayout = tablayout;
    this.toolbarChat = toolbarChat;
  }

  /**
   * Accepts null, per its annotation.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; with attachToRoot true the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null; the layout resource fixes which views are expected.
    return ViewDataBinding.<ActivityMainCopyBinding>inflateInternal(inflater, R.layout.activity_main_copy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainCopyBinding>inflateInternal(inflater, R.layout.activity_main_copy, null, false, component);
  }

  public static ActivityMainCopyBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_main_copy layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainCopyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainCopyBinding)bind(component, view, R.layout.activity_main_copy);
  }
}
