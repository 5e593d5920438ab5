/*
 * Holds the sorting-chats screen's views as public final fields, together with a bindable click
 * handler slot. It also provides static inflate and bind entry points. Every factory overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_sorting_chats. The shorter
 * overloads fill in DataBindingUtil's default component.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.ui.sorting_chats.SortingChatsActivity;

public abstract class ActivitySortingChatsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout backButtonContainer;

  @NonNull
  public final ImageView buttonSave;

  @NonNull
  public final FrameLayout buttonSaveContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final RecyclerView sortingChatRecyclerView;

  /**
   * Read through getOnItemClick. It is written only by a subclass's setOnItemClick, as in
   * ActivitySortingChatsBindingImpl, which also schedules the rebind.
   */
  @Bindable
  protected SortingChatsActivity.ClickHandler mOnItemClick;

  /**
   * The views are stored once and never reassigned. _localFieldCount tells the base how many
   * observable fields it must track.
   */
  protected ActivitySortingChatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, FrameLayout backButtonContainer, ImageView buttonSave,
      FrameLayout buttonSaveContainer, LinearLayout linearLayout, TextView mainToolbarTitle,
      RecyclerView sortingChatRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backButtonContainer = backButtonContainer;
    this.buttonSave = buttonSave;
    this.buttonSaveContainer = buttonSaveContainer;
    this.linearLayout = linearLayout;
    this.mainToolbarTitle = mainToolbarTitle;
    this.sortingChatRecyclerView = sortingChatRecyclerView;
  }

  public abstract void setOnItemClick(@Nullable SortingChatsActivity.ClickHandler onItemClick);

  @Nullable
  public SortingChatsActivity.ClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  @NonNull
  public static ActivitySortingChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySortingChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_sorting_chats with root as parent. The view is attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivitySortingChatsBinding>inflateInternal(inflater, R.layout.activity_sorting_chats, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySortingChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySortingChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root to a hierarchy or
    // set it as content.
    return ViewDataBinding.<ActivitySortingChatsBinding>inflateInternal(inflater, R.layout.activity_sorting_chats, null, false, component);
  }

  @NonNull
  public static ActivitySortingChatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySortingChatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // activity_sorting_chats.
    return (ActivitySortingChatsBinding)bind(component, view, R.layout.activity_sorting_chats);
  }
}
