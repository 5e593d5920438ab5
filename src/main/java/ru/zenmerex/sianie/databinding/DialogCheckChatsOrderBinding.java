/*
 * Holds references to the sixteen views of the dialog_check_chats_order layout, which a caller
 * uses to read and wire the dialog's ordering choices. The fields form three groups, one per
 * ordering choice: unread chats, sort by last message, and input by user. Each group has a
 * LinearLayout container, a CheckBox, and an ImageView tip icon in a FrameLayout holder. Alongside
 * them sit a title TextView, a FrameLayout cancel control, a TextView set-order action and the
 * root LinearLayout. It declares no bindable variables, and the static inflate and bind methods
 * create or attach the binding through ViewDataBinding.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public abstract class DialogCheckChatsOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonSetOrder;

  /**
   * Cancel is a FrameLayout, not a TextView, so clicks are handled on the container.
   */
  @NonNull
  public final FrameLayout cancel;

  /**
   * The three CheckBoxes are the only inputs; the caller reads their checked state.
   */
  @NonNull
  public final CheckBox checkBoxInputByUser;

  @NonNull
  public final CheckBox checkBoxSortLastMessage;

  @NonNull
  public final CheckBox checkBoxUnreadChats;

  /**
   * The tip ImageView for the input-by-user group is named for custom order rather than input by
   * user.
   */
  @NonNull
  public final ImageView iconTipCustomOrder;

  /**
   * Each tip icon has its own FrameLayout holder, so a caller can attach click handling to the
   * larger holder.
   */
  @NonNull
  public final FrameLayout iconTipCustomOrderContainer;

  @NonNull
  public final ImageView iconTipSortLastMessage;

  @NonNull
  public final FrameLayout iconTipSortLastMessageContainer;

  @NonNull
  public final ImageView iconTipUnreadChats;

  @NonNull
  public final FrameLayout iconTipUnreadChatsContainer;

  /**
   * Container for the input-by-user group's elements.
   */
  @NonNull
  public final LinearLayout inputByUserElementsContainer;

  /**
   * The root view of the layout, passed in from binding slot 0.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout sortLastMessageContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout unreadChatsContainer;

  /**
   * Parameter order follows the field names alphabetically, not the on-screen order; the subclass
   * casts each slot to match this order.
   */
  protected DialogCheckChatsOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonSetOrder, FrameLayout cancel, CheckBox checkBoxInputByUser,
      CheckBox checkBoxSortLastMessage, CheckBox checkBoxUnreadChats, ImageView iconTipCustomOrder,
      FrameLayout iconTipCustomOrderContainer, ImageView iconTipSortLastMessage,
      FrameLayout iconTipSortLastMessageContainer, ImageView iconTipUnreadChats,
      FrameLayout iconTipUnreadChatsContainer, LinearLayout inputByUserElementsContainer,
      LinearLayout rootLayout, LinearLayout sortLastMessageContainer, TextView titleText,
      LinearLayout unreadChatsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSetOrder = buttonSetOrder;
    this.cancel = cancel;
    this.checkBoxInputByUser = checkBoxInputByUser;
    this.checkBoxSortLastMessage = checkBoxSortLastMessage;
    this.checkBoxUnreadChats = checkBoxUnreadChats;
    this.iconTipCustomOrder = iconTipCustomOrder;
    this.iconTipCustomOrderContainer = iconTipCustomOrderContainer;
    this.iconTipSortLastMessage = iconTipSortLastMessage;
    this.iconTipSortLastMessageContainer = iconTipSortLastMessageContainer;
    this.iconTipUnreadChats = iconTipUnreadChats;
    this.iconTipUnreadChatsContainer = iconTipUnreadChatsContainer;
    this.inputByUserElementsContainer = inputByUserElementsContainer;
    this.rootLayout = rootLayout;
    this.sortLastMessageContainer = sortLastMessageContainer;
    this.titleText = titleText;
    this.unreadChatsContainer = unreadChatsContainer;
  }

  @NonNull
  public static DialogCheckChatsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when none is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckChatsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheckChatsOrderBinding>inflateInternal(inflater, R.layout.dialog_check_chats_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckChatsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckChatsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCheckChatsOrderBinding>inflateInternal(inflater, R.layout.dialog_check_chats_order, null, false, component);
  }

  public static DialogCheckChatsOrderBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckChatsOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result to this type.
    return (DialogCheckChatsOrderBinding)bind(component, view, R.layout.dialog_check_chats_order);
  }
}
