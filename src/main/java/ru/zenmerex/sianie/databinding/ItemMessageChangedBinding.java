/*
 * Abstract binding for the item_message_changed layout: it holds final references to the row's
 * views and the four bindable variables item, position, isVisible and onItemClick, and leaves
 * their setters to a concrete subclass. The static inflate methods build the layout and its
 * binding through ViewDataBinding.inflateInternal, while bind attaches a binding to a root that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import ru.zenmerex.sianie.beans.MessageSelected;
import ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter;

public abstract class ItemMessageChangedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attachmentImageNew;

  @NonNull
  public final ImageView attachmentReply;

  @NonNull
  public final CircularImageView avatar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerAttachmentImage;

  @NonNull
  public final RelativeLayout containerAttachments;

  @NonNull
  public final TextView icCam;

  @NonNull
  public final ImageView imgAvatarStub;

  @NonNull
  public final LinearLayout layoutMessageDate;

  @NonNull
  public final TextView message;

  @NonNull
  public final View messageBackground;

  @NonNull
  public final View messageBackgroundReply;

  @NonNull
  public final TextView messageEdited;

  @NonNull
  public final TextView messageLocation;

  @NonNull
  public final TextView messageLocationReply;

  @NonNull
  public final TextView messageName;

  @NonNull
  public final TextView messageQuotedName;

  @NonNull
  public final TextView messageQuotedTime;

  @NonNull
  public final TextView messageReply;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final LinearLayout rootReply;

  @NonNull
  public final TextView txtData;

  @NonNull
  public final LinearLayout unreadHeader;

  @NonNull
  public final ImageView videoIndicator;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * The bindable fields are written by the subclass setters and read back by the plain getters
   * below; reading them never triggers a rebind.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected boolean mIsVisible;

  @Bindable
  protected MessageSelected mItem;

  @Bindable
  protected MessagePagedListAdapter.MessageClickHandler mOnItemClick;

  /**
   * Only stores the views the subclass found in the layout; _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected ItemMessageChangedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView attachmentImageNew, ImageView attachmentReply, CircularImageView avatar,
      LinearLayout container, RelativeLayout containerAttachmentImage,
      RelativeLayout containerAttachments, TextView icCam, ImageView imgAvatarStub,
      LinearLayout layoutMessageDate, TextView message, View messageBackground,
      View messageBackgroundReply, TextView messageEdited, TextView messageLocation,
      TextView messageLocationReply, TextView messageName, TextView messageQuotedName,
      TextView messageQuotedTime, TextView messageReply, TextView messageTime,
      LinearLayout rootReply, TextView txtData, LinearLayout unreadHeader, ImageView videoIndicator,
      ImageView videoThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentImageNew = attachmentImageNew;
    this.attachmentReply = attachmentReply;
    this.avatar = avatar;
    this.container = container;
    this.containerAttachmentImage = containerAttachmentImage;
    this.containerAttachments = containerAttachments;
    this.icCam = icCam;
    this.imgAvatarStub = imgAvatarStub;
    this.layoutMessageDate = layoutMessageDate;
    this.message = message;
    this.messageBackground = messageBackground;
    this.messageBackgroundReply = messageBackgroundReply;
    this.messageEdited = messageEdited;
    this.messageLocation = messageLocation;
    this.messageLocationReply = messageLocationReply;
    this.messageName = messageName;
    this.messageQuotedName = messageQuotedName;
    this.messageQuotedTime = messageQuotedTime;
    this.messageReply = messageReply;
    this.messageTime = messageTime;
    this.rootReply = rootReply;
    this.txtData = txtData;
    this.unreadHeader = unreadHeader;
    this.videoIndicator = videoIndicator;
    this.videoThumbnail = videoThumbnail;
  }

  /**
   * The setters are abstract so that the subclass can mark its dirty bits and schedule a rebind
   * along with storing the value.
   */
  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setIsVisible(boolean IsVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setItem(MessageSelected Item);

  public MessageSelected getItem() {
    return mItem;
  }

  public abstract void setOnItemClick(MessagePagedListAdapter.MessageClickHandler OnItemClick);

  public MessagePagedListAdapter.MessageClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * attachToRoot true adds the inflated row to root; root may be null, in which case nothing is
   * attached.
   */
  @Nullable
  public static ItemMessageChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight to inflateInternal together with the item_message_changed layout
   * id.
   */
  @Nullable
  @Deprecated
  public static ItemMessageChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageChangedBinding>inflateInternal(inflater, R.layout.item_message_changed, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the row's layout parameters are not resolved
   * against any parent.
   */
  @Nullable
  public static ItemMessageChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ItemMessageChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageChangedBinding>inflateInternal(inflater, R.layout.item_message_changed, null, false, component);
  }

  /**
   * The view should be the root of an inflated item_message_changed layout; the default component
   * is used.
   */
  public static ItemMessageChangedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base bind is cast to this type, so a binding for a different layout would
   * fail the cast.
   */
  @Deprecated
  public static ItemMessageChangedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageChangedBinding)bind(component, view, R.layout.item_message_changed);
  }
}
