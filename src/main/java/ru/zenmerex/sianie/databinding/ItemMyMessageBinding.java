/*
 * Declares the typed view fields and bindable variables for the item_my_message layout and
 * provides the entry points that inflate or bind it. The inflate and bind methods without a
 * component use DataBindingUtil's default component and then go through ViewDataBinding, which
 * builds the concrete binding for this layout. The concrete subclass supplies each located view to
 * the constructor in parameter order and implements the four abstract setters. Callers read the
 * views through the public final fields and the current variables through the getters.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

/**
 * Abstract, so instances only come from inflate or bind, which return the concrete subclass for
 * this layout.
 */
public abstract class ItemMyMessageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView attachmentReply;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.LinearLayout containerLikes;
    @NonNull
    public final android.widget.ImageView imgHeart;
    @NonNull
    public final android.widget.LinearLayout mainContainer;
    @NonNull
    public final android.view.View messageBackground;
    @NonNull
    public final android.view.View messageBackgroundReply;
    @NonNull
    public final android.widget.TextView messageError;
    @NonNull
    public final android.widget.TextView messageLikeNumber;
    @NonNull
    public final android.widget.TextView messageLocation;
    @NonNull
    public final android.widget.TextView messageQuotedName;
    @NonNull
    public final android.widget.TextView messageQuotedTime;
    @NonNull
    public final android.widget.TextView messageReply;
    /**
     * Typed as the app's own CustomTextViewMessage rather than a plain TextView, so callers can
     * use that class's members without casting.
     */
    @NonNull
    public final ru.zenmerex.sianie.customView.CustomTextViewMessage myMessage;
    @NonNull
    public final android.widget.TextView myMessageEdited;
    @NonNull
    public final android.widget.ImageView myMessageStatus;
    @NonNull
    public final android.widget.TextView myMessageTime;
    @NonNull
    public final android.widget.TextView readMessageNumberAllChats;
    @NonNull
    public final android.widget.LinearLayout readMessageNumberContainer;
    @NonNull
    public final android.widget.TextView readMessageNumberDivider;
    @NonNull
    public final android.widget.TextView readMessageNumberGarden;
    /**
     * A view field named root, separate from the _root view handed to the base constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootReply;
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
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout wrapperAttachments;
    @NonNull
    public final android.widget.LinearLayout wrapperMessage;
    /**
     * The bindable variables are protected so subclass setters can write them; each getter returns
     * the stored value as is.
     */
    @Bindable
    protected boolean mIsVisible;
    @Bindable
    protected int mPosition;
    @Bindable
    protected ru.zenmerex.sianie.beans.MessageSelected mItem;
    @Bindable
    protected ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler mOnItemClick;

    /**
     * A subclass must pass each view in exactly this parameter order. Fields are final and
     * assigned once here, so a view cannot be swapped after construction. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ItemMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView attachmentReply, android.widget.LinearLayout container,
        android.widget.LinearLayout containerLikes, android.widget.ImageView imgHeart,
        android.widget.LinearLayout mainContainer, android.view.View messageBackground,
        android.view.View messageBackgroundReply, android.widget.TextView messageError,
        android.widget.TextView messageLikeNumber, android.widget.TextView messageLocation,
        android.widget.TextView messageQuotedName, android.widget.TextView messageQuotedTime,
        android.widget.TextView messageReply, ru.zenmerex.sianie.customView.CustomTextViewMessage myMessage,
        android.widget.TextView myMessageEdited, android.widget.ImageView myMessageStatus,
        android.widget.TextView myMessageTime, android.widget.TextView readMessageNumberAllChats,
        android.widget.LinearLayout readMessageNumberContainer,
        android.widget.TextView readMessageNumberDivider,
        android.widget.TextView readMessageNumberGarden,
        androidx.constraintlayout.widget.ConstraintLayout root,
        androidx.constraintlayout.widget.ConstraintLayout rootReply,
        android.widget.ImageView videoIndicator, android.widget.ImageView videoThumbnail,
        android.webkit.WebView webPreview, android.widget.FrameLayout webPreviewContainer,
        android.widget.TextView webPreviewDescription,
        androidx.constraintlayout.widget.ConstraintLayout wrapperAttachments,
        android.widget.LinearLayout wrapperMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentReply = attachmentReply;
        this.container = container;
        this.containerLikes = containerLikes;
        this.imgHeart = imgHeart;
        this.mainContainer = mainContainer;
        this.messageBackground = messageBackground;
        this.messageBackgroundReply = messageBackgroundReply;
        this.messageError = messageError;
        this.messageLikeNumber = messageLikeNumber;
        this.messageLocation = messageLocation;
        this.messageQuotedName = messageQuotedName;
        this.messageQuotedTime = messageQuotedTime;
        this.messageReply = messageReply;
        this.myMessage = myMessage;
        this.myMessageEdited = myMessageEdited;
        this.myMessageStatus = myMessageStatus;
        this.myMessageTime = myMessageTime;
        this.readMessageNumberAllChats = readMessageNumberAllChats;
        this.readMessageNumberContainer = readMessageNumberContainer;
        this.readMessageNumberDivider = readMessageNumberDivider;
        this.readMessageNumberGarden = readMessageNumberGarden;
        this.root = root;
        this.rootReply = rootReply;
        this.videoIndicator = videoIndicator;
        this.videoThumbnail = videoThumbnail;
        this.webPreview = webPreview;
        this.webPreviewContainer = webPreviewContainer;
        this.webPreviewDescription = webPreviewDescription;
        this.wrapperAttachments = wrapperAttachments;
        this.wrapperMessage = wrapperMessage;
    }

    /**
     * The subclass decides which dirty bits and rebinds a change of each variable triggers.
     */
    public abstract void setIsVisible(boolean IsVisible);

    public boolean getIsVisible() {
        return mIsVisible;
    }

    public abstract void setPosition(int Position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setItem(@Nullable ru.zenmerex.sianie.beans.MessageSelected Item);

    public ru.zenmerex.sianie.beans.MessageSelected getItem() {
        return mItem;
    }

    public abstract void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler OnItemClick);

    public ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler getOnItemClick() {
        return mOnItemClick;
    }

    /**
     * Uses the default binding component; attachToRoot follows LayoutInflater rules, so with a
     * non-null root and true the row is added to root at once.
     */
    @NonNull
    public static ItemMyMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_my_message by its layout resource id; the resulting view and binding type
     * depend on that id.
     */
    @Deprecated
    @NonNull
    public static ItemMyMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyMessageBinding>inflateInternal(inflater, R.layout.item_my_message, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attaching, leaving the caller to add the row to a container.
     */
    @NonNull
    public static ItemMyMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMyMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMyMessageBinding>inflateInternal(inflater, R.layout.item_my_message, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static ItemMyMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyMessageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from item_my_message; a binding of another type would
        // fail the cast with ClassCastException.
        return (ItemMyMessageBinding)bind(component, view, R.layout.item_my_message);
    }
}
