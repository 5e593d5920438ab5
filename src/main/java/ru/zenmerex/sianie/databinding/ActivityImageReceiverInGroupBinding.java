/*
 * Exposes the views of the image-receiver-in-group screen as public final fields and holds one
 * bindable click-handler variable. Callers get an instance through the inflate or bind factories,
 * and each of them ends in ViewDataBinding with the same layout resource. A concrete subclass
 * supplies setOnItemClick and attaches the click listeners. Those listeners read the handler field
 * on every click, so it can be set before or after inflation.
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
import ru.zenmerex.sianie.ui.image_receiver.ImageReceiverInGroupActivity;

public abstract class ActivityImageReceiverInGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout backButtonContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final RecyclerView sortingChatRecyclerView;

  /**
   * Stays null until setOnItemClick stores a value; a click before that reaches no handler.
   */
  @Bindable
  protected ImageReceiverInGroupActivity.ClickHandler mOnItemClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * must arrive in this order, taken from the subclass's mapped-bindings array.
   */
  protected ActivityImageReceiverInGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, FrameLayout backButtonContainer,
      LinearLayout linearLayout, TextView mainToolbarTitle, RecyclerView sortingChatRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backButtonContainer = backButtonContainer;
    this.linearLayout = linearLayout;
    this.mainToolbarTitle = mainToolbarTitle;
    this.sortingChatRecyclerView = sortingChatRecyclerView;
  }

  public abstract void setOnItemClick(@Nullable ImageReceiverInGroupActivity.ClickHandler onItemClick);

  @Nullable
  public ImageReceiverInGroupActivity.ClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * Uses the library's default binding component; with attachToRoot true the inflated view is
   * added to root.
   */
  @NonNull
  public static ActivityImageReceiverInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageReceiverInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageReceiverInGroupBinding>inflateInternal(inflater, R.layout.activity_image_receiver_in_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place the returned root view,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityImageReceiverInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageReceiverInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageReceiverInGroupBinding>inflateInternal(inflater, R.layout.activity_image_receiver_in_group, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_image_receiver_in_group layout.
   */
  public static ActivityImageReceiverInGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageReceiverInGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityImageReceiverInGroupBinding)bind(component, view, R.layout.activity_image_receiver_in_group);
  }
}
