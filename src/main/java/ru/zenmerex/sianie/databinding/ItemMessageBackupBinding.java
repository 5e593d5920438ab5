/*
 * Declares the binding for the item_message_backup row layout: public references to its 25 views,
 * four bindable values (the selected message, a visibility flag, the list position and the click
 * handler) with getters, and static factories. Subclasses implement the four setters, so the way a
 * new value reaches the views lives there. The getters here only return what those setters stored.
 * The inflate methods create the layout and its binding in one step, while bind attaches a binding
 * to a view that already holds that layout.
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

/**
 * Abstract because the setters and the view updates belong to a concrete subclass; callers code
 * against this type.
 */
public abstract class ItemMessageBackupBinding extends ViewDataBinding {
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
    @Bindable
    protected MessageSelected mItem;
    @Bindable
    protected boolean mIsVisible;
    @Bindable
    protected int mPosition;
    @Bindable
    protected MessagePagedListAdapter.MessageClickHandler mOnItemClick;

    /**
     * Receives views that the subclass has already located, and forwards the count of observed
     * local fields to ViewDataBinding.
     */
    protected ItemMessageBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
     * May be null; the subclass's binding pass must then show an empty row.
     */
    public abstract void setItem(@Nullable MessageSelected Item);

    /**
     * Takes a primitive boolean, so callers going through setVariable must not pass null.
     */
    public abstract void setIsVisible(boolean IsVisible);

    public abstract void setPosition(int Position);

    public abstract void setOnItemClick(@Nullable MessagePagedListAdapter.MessageClickHandler OnItemClick);

    /**
     * Until the position is first set it returns the int default of 0; getIsVisible likewise
     * returns false, and the object getters return null.
     */
    public int getPosition() {
        return this.mPosition;
    }

    public boolean getIsVisible() {
        return this.mIsVisible;
    }

    @Nullable
    public MessageSelected getItem() {
        return this.mItem;
    }

    @Nullable
    public MessagePagedListAdapter.MessageClickHandler getOnItemClick() {
        return this.mOnItemClick;
    }

    /**
     * Uses the process-wide default binding component; the three-argument form both inflates the
     * layout and creates its binding.
     */
    @NonNull
    public static ItemMessageBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item_message_backup layout and builds its binding in one call; root
        // supplies layout params and, when attachToRoot is true, also receives the new view.
        return ViewDataBinding.<ItemMessageBackupBinding>inflateInternal(inflater, R.layout.item_message_backup, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMessageBackupBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form passes a null root and attachToRoot false, so the caller must
        // add the returned root view to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageBackupBinding>inflateInternal(inflater, R.layout.item_message_backup, null, false, component);
    }
    @NonNull
    public static ItemMessageBackupBinding bind(@NonNull View view) {
        // For a view that already holds the layout; like the inflate variants, it uses the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageBackupBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for that view under the item_message_backup layout id,
        // then casts the result to this type.
        return (ItemMessageBackupBinding)bind(component, view, R.layout.item_message_backup);
    }
}
