/*
 * Abstract binding for the item_chat_in_image_receiver layout. The row has a chat title, a
 * clickable area, a container with three circular images, a root layout and a sort touch area. Its
 * only bindable value is a search-message click handler; the setter is abstract and the getter
 * returns the stored field. Static inflate and bind factories create or find the binding for
 * R.layout.item_chat_in_image_receiver, using the default component unless one is given.
 */
package ru.zenmerex.sianie.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.ui.chats.search.SearchMessageAdapter;

/**
 * Silences lint warnings for the calls below to library-restricted members such as inflateInternal
 * and bind.
 */
@SuppressLint("RestrictedApi")
public abstract class ItemChatInImageReceiverBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final LinearLayout clickableArea;

  /**
   * This is the container view. imageChat1 to imageChat3 are separate CircularImageView fields
   * inside it.
   */
  @NonNull
  public final RelativeLayout imageChat;

  @NonNull
  public final CircularImageView imageChat1;

  @NonNull
  public final CircularImageView imageChat2;

  @NonNull
  public final CircularImageView imageChat3;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A LinearLayout that is kept apart from clickableArea and rootLayout so a subclass can reach it
   * on its own.
   */
  @NonNull
  public final LinearLayout sortTouchableArea;

  /**
   * The only bindable field, since no data item is bound to this layout.
   */
  @Bindable
  protected SearchMessageAdapter.SearchMessageClickHandler mOnItemClick;

  /**
   * The subclass passes the eight views by position, so this parameter order must match its super
   * call exactly.
   */
  protected ItemChatInImageReceiverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chatTitle, LinearLayout clickableArea,
      RelativeLayout imageChat, CircularImageView imageChat1, CircularImageView imageChat2,
      CircularImageView imageChat3, LinearLayout rootLayout, LinearLayout sortTouchableArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTitle = chatTitle;
    this.clickableArea = clickableArea;
    this.imageChat = imageChat;
    this.imageChat1 = imageChat1;
    this.imageChat2 = imageChat2;
    this.imageChat3 = imageChat3;
    this.rootLayout = rootLayout;
    this.sortTouchableArea = sortTouchableArea;
  }

  @Nullable
  public SearchMessageAdapter.SearchMessageClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  public abstract void setOnItemClick(@Nullable
      SearchMessageAdapter.SearchMessageClickHandler onItemClick);

  @NonNull
  public static ItemChatInImageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatInImageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_chat_in_image_receiver. attachToRoot decides whether the row is added
    // to root.
    return ViewDataBinding.<ItemChatInImageReceiverBinding>inflateInternal(inflater, R.layout.item_chat_in_image_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatInImageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatInImageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ItemChatInImageReceiverBinding>inflateInternal(inflater, R.layout.item_chat_in_image_receiver, null, false, component);
  }

  public static ItemChatInImageReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatInImageReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout, then casts it to this
    // type.
    return (ItemChatInImageReceiverBinding)bind(component, view, R.layout.item_chat_in_image_receiver);
  }
}
