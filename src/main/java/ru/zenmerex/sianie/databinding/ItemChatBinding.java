/*
 * Abstract binding for the item_chat layout, a chat list row with an image, a title, the last
 * message, a time, and unread and reply indicators. It keeps the bindable chat socket, a
 * visibility flag and a click handler, and it leaves the setters abstract. Its static inflate and
 * bind factories work on R.layout.item_chat with either the default component or a given one.
 */
package ru.zenmerex.sianie.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.ChatSocket;
import ru.zenmerex.sianie.ui.chats.ChatsAdapter;

/**
 * Silences lint warnings for the calls below to library-restricted members such as inflateInternal
 * and bind.
 */
@SuppressLint("RestrictedApi")
public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageChat;

  @NonNull
  public final TextView indicatorChat;

  @NonNull
  public final ImageView indicatorReplyMessage;

  @NonNull
  public final TextView messageChat;

  /**
   * ItemChatBindingImpl sets no value on this view; it finds the view through its id rather than
   * through a binding tag.
   */
  @NonNull
  public final TextView messageSocket;

  @NonNull
  public final TextView timeChat;

  @NonNull
  public final TextView titleChat;

  @Bindable
  protected ChatSocket mItem;

  @Bindable
  protected boolean mIsVisible;

  @Bindable
  protected ChatsAdapter.ChatClickHandler mOnItemClick;

  /**
   * The subclass passes the seven views by position, so this parameter order must match its super
   * call exactly.
   */
  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageChat, TextView indicatorChat, ImageView indicatorReplyMessage,
      TextView messageChat, TextView messageSocket, TextView timeChat, TextView titleChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageChat = imageChat;
    this.indicatorChat = indicatorChat;
    this.indicatorReplyMessage = indicatorReplyMessage;
    this.messageChat = messageChat;
    this.messageSocket = messageSocket;
    this.timeChat = timeChat;
    this.titleChat = titleChat;
  }

  public abstract void setItem(@Nullable ChatSocket item);

  @Nullable
  public ChatSocket getItem() {
    return mItem;
  }

  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  @Nullable
  public ChatsAdapter.ChatClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * In ItemChatBindingImpl, a click on the row calls this handler's buttonChat with the current
   * item.
   */
  public abstract void setOnItemClick(@Nullable ChatsAdapter.ChatClickHandler onItemClick);

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_chat. attachToRoot decides whether the row is added to root.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from item_chat, then casts it to this type.
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
