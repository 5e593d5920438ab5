/*
 * Abstract binding for the item_message_backup_1 layout: it holds final references to 25 views and
 * declares four bindable variables, which are a MessageSelected item, a
 * MessagePagedListAdapter.MessageClickHandler, an int position and a visibility flag. Only the
 * getters are implemented here, each returning its protected field; the setters are abstract and
 * left to a subclass. The static inflate overloads inflate R.layout.item_message_backup_1 through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that accept one.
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

public abstract class ItemMessageBackup1Binding extends ViewDataBinding {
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
    /**
     * Typed as a plain View, so callers can only use the base View API on it unless they cast it.
     */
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
     * Four bindable variables follow; each is read through its getter here and written only by the
     * subclass setters.
     */
    @Bindable
    protected boolean mIsVisible;
    @Bindable
    protected MessageSelected mItem;
    /**
     * Handler type declared by MessagePagedListAdapter; it may be null, as the annotations on its
     * getter and setter allow.
     */
    @Bindable
    protected MessagePagedListAdapter.MessageClickHandler mOnItemClick;
    /**
     * A primitive int, so until the setter is called getPosition returns 0.
     */
    @Bindable
    protected int mPosition;

    /**
     * The subclass must pass the views in exactly this order, since each parameter is assigned to
     * the field of the same name.
     */
    protected ItemMessageBackup1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView attachmentImageNew, ImageView attachmentReply,
                                        CircularImageView avatar, LinearLayout container,
                                        RelativeLayout containerAttachmentImage,
                                        RelativeLayout containerAttachments, TextView icCam,
                                        ImageView imgAvatarStub, LinearLayout layoutMessageDate,
                                        TextView message, View messageBackground,
                                        View messageBackgroundReply, TextView messageEdited,
                                        TextView messageLocation, TextView messageLocationReply,
                                        TextView messageName, TextView messageQuotedName,
                                        TextView messageQuotedTime, TextView messageReply,
                                        TextView messageTime, LinearLayout rootReply,
                                        TextView txtData, LinearLayout unreadHeader,
                                        ImageView videoIndicator, ImageView videoThumbnail) {
        // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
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

    public abstract void setIsVisible(boolean isVisible);

    public boolean getIsVisible() {
        return mIsVisible;
    }

    public abstract void setItem(@Nullable MessageSelected item);

    @Nullable
    public MessageSelected getItem() {
        return mItem;
    }

    public abstract void setOnItemClick(@Nullable MessagePagedListAdapter.MessageClickHandler onItemClick);

    @Nullable
    public MessagePagedListAdapter.MessageClickHandler getOnItemClick() {
        return mOnItemClick;
    }

    /**
     * Abstract like the other setters, so updating or refreshing on a position change is left to
     * the subclass.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemMessageBackup1Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot true the inflated view is added
        // to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageBackup1Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for
        // R.layout.item_message_backup_1.
        return (ItemMessageBackup1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_backup_1,
                root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageBackup1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageBackup1Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places getRoot() itself.
        return (ItemMessageBackup1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_backup_1,
                null, false, component);
    }

    @NonNull
    public static ItemMessageBackup1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageBackup1Binding bind(@NonNull View view, @Nullable Object component) {
        // The inherited three-argument bind builds the binding for an existing view; the view must
        // come from item_message_backup_1 for the cast to hold.
        return (ItemMessageBackup1Binding) bind(component, view, R.layout.item_message_backup_1);
    }
}
