/*
 * Exposes the message-actions dialog layout as typed fields: text actions for reply, copy, edit,
 * share, delete and complain, plus five divider views between them. It also declares two bindable
 * variables, the selected message item and a ChatActivity click handler, whose setters are left to
 * a concrete subclass. That subclass decides how the item and handler drive the views, while this
 * class only stores the views and returns the current values. Static factories inflate
 * dialog_message or wrap an existing root view through the data binding library.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.MessageSelected;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;

public abstract class DialogMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView complainMessage;

  @NonNull
  public final TextView copyMessage;

  @NonNull
  public final TextView deleteMessage;

  /**
   * Dividers are plain View fields, so code can show or hide one separator along with the action
   * next to it.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Kept apart from the numbered dividers so the line before the complain action can be handled
   * together with that action.
   */
  @NonNull
  public final View dividerComplain;

  @NonNull
  public final TextView editMessage;

  @NonNull
  public final TextView replyMessage;

  @NonNull
  public final TextView shareMessage;

  /**
   * Message the dialog acts on; null until setItem is called.
   */
  @Bindable
  protected MessageSelected mItem;

  /**
   * Receiver for the dialog's action clicks; null until setOnItemClick is called.
   */
  @Bindable
  protected ChatActivity.ClickHandler mOnItemClick;

  /**
   * Receives all eleven views from the subclass and stores each in its own final field; both
   * variables start as null.
   */
  protected DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView complainMessage, TextView copyMessage, TextView deleteMessage, View divider0,
      View divider1, View divider2, View divider3, View dividerComplain, TextView editMessage,
      TextView replyMessage, TextView shareMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complainMessage = complainMessage;
    this.copyMessage = copyMessage;
    this.deleteMessage = deleteMessage;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerComplain = dividerComplain;
    this.editMessage = editMessage;
    this.replyMessage = replyMessage;
    this.shareMessage = shareMessage;
  }

  /**
   * Left to the concrete binding, which must keep the value in mItem for getItem to return it.
   */
  public abstract void setItem(@Nullable MessageSelected item);

  @Nullable
  public MessageSelected getItem() {
    return mItem;
  }

  /**
   * Left to the concrete binding; getOnItemClick returns mOnItemClick, so the setter must store it
   * there.
   */
  public abstract void setOnItemClick(@Nullable ChatActivity.ClickHandler onItemClick);

  @Nullable
  public ChatActivity.ClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind paths use R.layout.dialog_message, so they all yield the same concrete
    // binding.
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root; the caller sets it as the dialog content.
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, null, false, component);
  }

  public static DialogMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of dialog_message; the library uses the layout id to choose which
    // binding to create.
    return (DialogMessageBinding)bind(component, view, R.layout.dialog_message);
  }
}
