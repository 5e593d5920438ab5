/*
 * Exposes the in-group chat sorting screen's views as public final fields, plus a bindable
 * SortingChatsInGroupActivity.ClickHandler slot. Static inflate and bind methods build instances
 * from R.layout.activity_sorting_chats_in_group through the ViewDataBinding base. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the full form.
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
import ru.zenmerex.sianie.ui.sorting_chats.SortingChatsInGroupActivity;

public abstract class ActivitySortingChatsInGroupBinding extends ViewDataBinding {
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
   * Returned by getOnItemClick. It is assigned only by a subclass's setOnItemClick, as in
   * ActivitySortingChatsInGroupBindingImpl, which also marks it dirty and requests a rebind.
   */
  @Bindable
  protected SortingChatsInGroupActivity.ClickHandler mOnItemClick;

  /**
   * Each view argument becomes a final field that callers use directly. _localFieldCount is
   * forwarded so the base knows how many observable fields to watch.
   */
  protected ActivitySortingChatsInGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, FrameLayout backButtonContainer,
      ImageView buttonSave, FrameLayout buttonSaveContainer, LinearLayout linearLayout,
      TextView mainToolbarTitle, RecyclerView sortingChatRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backButtonContainer = backButtonContainer;
    this.buttonSave = buttonSave;
    this.buttonSaveContainer = buttonSaveContainer;
    this.linearLayout = linearLayout;
    this.mainToolbarTitle = mainToolbarTitle;
    this.sortingChatRecyclerView = sortingChatRecyclerView;
  }

  public abstract void setOnItemClick(@Nullable SortingChatsInGroupActivity.ClickHandler OnItemClick);

  @Nullable
  public SortingChatsInGroupActivity.ClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  @NonNull
  public static ActivitySortingChatsInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySortingChatsInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent whose layout params are used. The inflated view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivitySortingChatsInGroupBinding>inflateInternal(inflater, R.layout.activity_sorting_chats_in_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySortingChatsInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySortingChatsInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached until the caller
    // places it.
    return ViewDataBinding.<ActivitySortingChatsInGroupBinding>inflateInternal(inflater, R.layout.activity_sorting_chats_in_group, null, false, component);
  }

  @NonNull
  public static ActivitySortingChatsInGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySortingChatsInGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view came from
    // activity_sorting_chats_in_group.
    return (ActivitySortingChatsInGroupBinding)bind(component, view, R.layout.activity_sorting_chats_in_group);
  }
}
