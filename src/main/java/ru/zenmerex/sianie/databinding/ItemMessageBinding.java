/*
 * Declares the base binding for the item_message layout: public final references to its views, the
 * four bindable variables a row uses, and static factories that inflate or wrap the layout.
 * Getters read the protected fields directly, while setters are abstract, so a concrete subclass
 * decides how a new value marks dirty state and triggers a rebind. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_message, which hand back the binding
 * registered for that layout, cast to this type.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public abstract class ItemMessageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView attachmentImageNew;

    @NonNull
    public final android.widget.ImageView attachmentReply;

    @NonNull
    public final com.mikhaellopez.circularimageview.CircularImageView avatar;

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.RelativeLayout containerAttachmentImage;

    @NonNull
    public final android.widget.RelativeLayout containerAttachments;

    @NonNull
    public final android.widget.LinearLayout containerLikes;

    @NonNull
    public final android.widget.TextView icCam;

    @NonNull
    public final android.widget.ImageView imgAvatarStub;

    @NonNull
    public final android.widget.ImageView imgHeart;

    @NonNull
    public final android.widget.LinearLayout layoutMessageDate;

    @NonNull
    public final android.widget.LinearLayout mainContainer;

    @NonNull
    public final ru.zenmerex.sianie.customView.CustomTextViewMessage message;

    @NonNull
    public final android.view.View messageBackground;

    @NonNull
    public final android.view.View messageBackgroundReply;

    @NonNull
    public final android.widget.TextView messageEdited;

    @NonNull
    public final android.widget.TextView messageLikeNumber;

    @NonNull
    public final android.widget.TextView messageLocation;

    @NonNull
    public final android.widget.TextView messageLocationReply;

    @NonNull
    public final android.widget.TextView messageName;

    @NonNull
    public final android.widget.TextView messageQuotedName;

    @NonNull
    public final android.widget.TextView messageQuotedTime;

    @NonNull
    public final android.widget.TextView messageReply;

    @NonNull
    public final android.widget.TextView messageTime;

    @NonNull
    public final android.widget.TextView readMessageNumberAllChats;

    @NonNull
    public final android.widget.LinearLayout readMessageNumberContainer;

    @NonNull
    public final android.widget.TextView readMessageNumberDivider;

    @NonNull
    public final android.widget.TextView readMessageNumberGarden;

    @NonNull
    public final android.widget.LinearLayout rootReply;

    @NonNull
    public final android.widget.TextView txtData;

    @NonNull
    public final android.widget.LinearLayout unreadHeader;

    @NonNull
    public final android.widget.ImageView videoIndicator;

    @NonNull
    public final android.widget.ImageView videoThumbnail;

    @NonNull
    public final android.webkit.WebView webPreview;

    @NonNull
    public final android.widget.FrameLayout webPreviewContainer;

    @NonNull
    public final android.widget.TextView webPreviewDescription;

    @Bindable
    protected int mPosition;

    @Bindable
    protected boolean mIsVisible;

    @Bindable
    protected ru.zenmerex.sianie.beans.MessageSelected mItem;

    /**
     * Null until a handler is set; code that reads it has to allow for that.
     */
    @Bindable
    protected ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler mOnItemClick;

    /**
     * Stores each view exactly as given, with no casting or null check. The parameter order fixes
     * the order in which a subclass must pass views taken from its mapped array.
     */
    protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView attachmentImageNew
        , android.widget.ImageView attachmentReply
        , com.mikhaellopez.circularimageview.CircularImageView avatar
        , android.widget.LinearLayout container
        , android.widget.RelativeLayout containerAttachmentImage
        , android.widget.RelativeLayout containerAttachments
        , android.widget.LinearLayout containerLikes
        , android.widget.TextView icCam
        , android.widget.ImageView imgAvatarStub
        , android.widget.ImageView imgHeart
        , android.widget.LinearLayout layoutMessageDate
        , android.widget.LinearLayout mainContainer
        , ru.zenmerex.sianie.customView.CustomTextViewMessage message
        , android.view.View messageBackground
        , android.view.View messageBackgroundReply
        , android.widget.TextView messageEdited
        , android.widget.TextView messageLikeNumber
        , android.widget.TextView messageLocation
        , android.widget.TextView messageLocationReply
        , android.widget.TextView messageName
        , android.widget.TextView messageQuotedName
        , android.widget.TextView messageQuotedTime
        , android.widget.TextView messageReply
        , android.widget.TextView messageTime
        , android.widget.TextView readMessageNumberAllChats
        , android.widget.LinearLayout readMessageNumberContainer
        , android.widget.TextView readMessageNumberDivider
        , android.widget.TextView readMessageNumberGarden
        , android.widget.LinearLayout rootReply
        , android.widget.TextView txtData
        , android.widget.LinearLayout unreadHeader
        , android.widget.ImageView videoIndicator
        , android.widget.ImageView videoThumbnail
        , android.webkit.WebView webPreview
        , android.widget.FrameLayout webPreviewContainer
        , android.widget.TextView webPreviewDescription
    ) {
        // _localFieldCount tells ViewDataBinding how many observable local fields to track. The
        // super call must come first, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentImageNew = attachmentImageNew;
        this.attachmentReply = attachmentReply;
        this.avatar = avatar;
        this.container = container;
        this.containerAttachmentImage = containerAttachmentImage;
        this.containerAttachments = containerAttachments;
        this.containerLikes = containerLikes;
        this.icCam = icCam;
        this.imgAvatarStub = imgAvatarStub;
        this.imgHeart = imgHeart;
        this.layoutMessageDate = layoutMessageDate;
        this.mainContainer = mainContainer;
        this.message = message;
        this.messageBackground = messageBackground;
        this.messageBackgroundReply = messageBackgroundReply;
        this.messageEdited = messageEdited;
        this.messageLikeNumber = messageLikeNumber;
        this.messageLocation = messageLocation;
        this.messageLocationReply = messageLocationReply;
        this.messageName = messageName;
        this.messageQuotedName = messageQuotedName;
        this.messageQuotedTime = messageQuotedTime;
        this.messageReply = messageReply;
        this.messageTime = messageTime;
        this.readMessageNumberAllChats = readMessageNumberAllChats;
        this.readMessageNumberContainer = readMessageNumberContainer;
        this.readMessageNumberDivider = readMessageNumberDivider;
        this.readMessageNumberGarden = readMessageNumberGarden;
        this.rootReply = rootReply;
        this.txtData = txtData;
        this.unreadHeader = unreadHeader;
        this.videoIndicator = videoIndicator;
        this.videoThumbnail = videoThumbnail;
        this.webPreview = webPreview;
        this.webPreviewContainer = webPreviewContainer;
        this.webPreviewDescription = webPreviewDescription;
    }

    /**
     * The getter returns the last stored value, which is 0 before any set.
     */
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }

    /**
     * The getter returns false until a value has been stored.
     */
    public abstract void setIsVisible(boolean IsVisible);
    public boolean getIsVisible() {
        return mIsVisible;
    }

    public abstract void setItem(@Nullable ru.zenmerex.sianie.beans.MessageSelected Item);
    @Nullable
    public ru.zenmerex.sianie.beans.MessageSelected getItem() {
        return mItem;
    }

    public abstract void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler OnItemClick);
    @Nullable
    public ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler getOnItemClick() {
        return mOnItemClick;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
     * been set.
     */
    @NonNull
    public static ItemMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is typed Object and passed straight to inflateInternal; with attachToRoot
     * true, the inflated view is also added to root.
     */
    @Deprecated
    @NonNull
    public static ItemMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static ItemMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Null parent and attachToRoot false: the returned root is added to no view, and with no
     * parent the layout_ attributes of its root element are not applied.
     */
    @Deprecated
    @NonNull
    public static ItemMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_message instead of inflating a new one.
     */
    public static ItemMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for R.layout.item_message on the given view and casts the result to
     * this type.
     */
    @Deprecated
    public static ItemMessageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemMessageBinding)bind(component, view, R.layout.item_message);
    }
}
