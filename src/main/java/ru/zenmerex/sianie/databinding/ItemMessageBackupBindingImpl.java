/*
 * Binds one chat message row to its views and routes taps on those views to a click handler. The
 * constructor maps the inflated layout into a slot array and hands most slots to the superclass.
 * It keeps three extra views itself, then creates nine callback objects that each carry a numeric
 * source id and call back into this instance. Setters store a variable, set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, then passes the message
 * to CustomDataBindings helpers and TextViewBindingAdapter.setText. Listeners are attached only on
 * a full invalidation, and they read the item, position and handler at the moment of the tap.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class ItemMessageBackupBindingImpl extends ItemMessageBackupBinding implements ru.zenmerex.sianie.generated.callback.OnLongClickListener.Listener, ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that there are no included-layout bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that have an id but no binding expression to fixed slots 19 to 27
     * of the array that mapBindings builds; slots 0 to 18 come from the views' binding tags. The
     * constructor casts each slot to a view type, so a slot number here must match its cast there:
     * for example, R.id.avatar at 21 becomes the CircularImageView argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unread_header, 19);
        sViewsWithIds.put(R.id.txt_data, 20);
        sViewsWithIds.put(R.id.avatar, 21);
        sViewsWithIds.put(R.id.img_avatar_stub, 22);
        sViewsWithIds.put(R.id.message_reply, 23);
        sViewsWithIds.put(R.id.container_attachment_image, 24);
        sViewsWithIds.put(R.id.layout_message_date, 25);
        sViewsWithIds.put(R.id.message_background, 26);
        sViewsWithIds.put(R.id.message_background_reply, 27);
    }
    // bit mask of bindings waiting to be executed
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Like mboundView0, these views are bound by expressions but have no field in the superclass:
     * slot 13 is filled through setCountAttchment, and slot 9, at the next field, through
     * loadImageForm.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnLongClickListener mCallback23;
    /**
     * Each callback is created once in the constructor with its source id and attached to a view
     * during the full-invalidation pass; _internalCallbackOnClick and _internalCallbackOnLongClick
     * switch on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback18;

    /**
     * Builds the 28-slot array and forwards it: 19 tagged views plus the 9 id-only views from
     * sViewsWithIds. The count must reach past the highest index used, 27.
     */
    public ItemMessageBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemMessageBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, which is why onFieldChange never has
        // anything to handle; each view argument is cast from the slot that holds it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            );
        // Clears the binding tag on each mapped view once it has been read; views that have only
        // ids, from sViewsWithIds, are not touched here.
        this.attachmentImageNew.setTag(null);
        this.attachmentReply.setTag(null);
        this.container.setTag(null);
        this.containerAttachments.setTag(null);
        this.icCam.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.message.setTag(null);
        this.messageEdited.setTag(null);
        this.messageLocation.setTag(null);
        this.messageLocationReply.setTag(null);
        this.messageName.setTag(null);
        this.messageQuotedName.setTag(null);
        this.messageQuotedTime.setTag(null);
        this.messageTime.setTag(null);
        this.rootReply.setTag(null);
        this.videoIndicator.setTag(null);
        this.videoThumbnail.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view finds it
        // instead of mapping the layout again.
        setRootTag(root);
        // listeners
        mCallback23 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 7);
        // Source ids: 1 and 2 are click and long click on the row root, 3 and 4 on container, 5 is
        // a click on rootReply, 6 and 7 on message, 8 and 9 on attachmentImageNew. executeBindings
        // attaches them in exactly these pairs.
        mCallback19 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        mCallback24 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 8);
        mCallback17 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback25 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 9);
        mCallback21 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 5);
        mCallback20 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 4);
        mCallback22 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 6);
        mCallback18 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 2);
        // Runs after every callback exists, so the first bind pass can attach all of them through
        // the full-invalidation bit.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x10 instead of ORing it. executeBindings tests 0x10 alone for
     * listeners and 0x11 for message views, so this one bit refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Schedules an executeBindings pass instead of running it here.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including bits such as 0x4 and 0x8 that change no view in
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generated variable id to its typed setter: 4 is item, 3 isVisible, 6 position and 5
     * onItemClick. Any other id returns false, so the caller learns this binding has no such
     * variable. Each cast assumes the value has the variable's type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.MessageSelected) variable);
        }
        else if (3 == variableId) {
            setIsVisible((boolean) variable);
        }
        else if (6 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, the only bit besides 0x10 that executeBindings reads for views, so a new item
     * refreshes every message text and image on the next pass.
     */
    public void setItem(@Nullable ru.zenmerex.sianie.beans.MessageSelected Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Only stores the flag: it sets no dirty bit, requests no rebind, and executeBindings does not
     * read it.
     */
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
    }
    /**
     * Bit 0x4 triggers no view update in executeBindings; the new position takes effect only when
     * a click callback reads mPosition.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x8 refreshes no views either. The listeners stay attached and read mOnItemClick when a
     * tap arrives, so replacing or clearing the handler needs no rebinding.
     */
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the superclass was given a count of 0), so there is
     * never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the dirty mask and clears it under the lock, so a setter running during this pass
     * marks bits for the next pass instead of losing them. Example: after setItem on a fresh
     * binding the mask is 0x10 | 0x1 = 0x11, which both refreshes message views and attaches
     * listeners; a later setItem alone gives 0x1, which skips the listener block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass works from the same item,
        // position and handler.
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;
        int position = mPosition;
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
        java.lang.String messageReplyUserCountryProfileandroidStringString = null;
        java.lang.String messageReplyCreated = null;
        java.lang.String messageUserName = null;
        java.lang.String messageCreated = null;
        java.lang.String messageText = null;
        java.lang.String messageReplyUserCityProfile = null;
        ru.zenmerex.sianie.beans.Message message = null;
        java.lang.String messageReplyUserName = null;
        ru.zenmerex.sianie.beans.ReplyMessage messageReplyMessage = null;

        // A null item, or a message with no reply, leaves the matching string locals null, and the
        // helpers below then receive a null message or null strings.
        if ((dirtyFlags & 0x11L) != 0) {
            message = null;
            if (item != null) {
                message = item.getMessage();
            }
            if (message != null) {
                messageCreated = message.getCreated();
                messageUserName = message.getUserName();
                messageText = message.getText();
                messageReplyMessage = message.getReplyMessage();
            }
            if (messageReplyMessage != null) {
                messageReplyUserCityProfile = messageReplyMessage.getUserCity();
                messageReplyCreated = messageReplyMessage.getCreated();
                messageReplyUserCountryProfileandroidStringString = messageReplyMessage.getUserCountry();
                messageReplyUserName = messageReplyMessage.getUserName();
            }

            // quoted location is shown as "country, city"
            messageReplyUserCountryProfileandroidStringString = messageReplyUserCountryProfileandroidStringString + ", ";

            // Example: with country "A" and city "B", the two appends give "A, B".
            messageReplyUserCountryProfileandroidStringString = messageReplyUserCountryProfileandroidStringString + messageReplyUserCityProfile;
        }
        // Only the full-invalidation bit attaches listeners. The callbacks are final and read
        // current state, so one attachment per invalidateAll is enough. rootReply gets a click
        // listener but no long-click listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.attachmentImageNew.setOnClickListener(mCallback24);
            this.attachmentImageNew.setOnLongClickListener(mCallback25);
            this.container.setOnClickListener(mCallback19);
            this.container.setOnLongClickListener(mCallback20);
            this.mboundView0.setOnClickListener(mCallback17);
            this.mboundView0.setOnLongClickListener(mCallback18);
            this.message.setOnClickListener(mCallback22);
            this.message.setOnLongClickListener(mCallback23);
            this.rootReply.setOnClickListener(mCallback21);
        }
        // Runs for item changes and full invalidations. Each CustomDataBindings helper receives
        // the whole message, null when there is no item. icCam gets two bindings in order,
        // setDurationVideo then setVideoView, and mboundView9 uses the same loadImageForm as
        // attachmentImageNew.
        if ((dirtyFlags & 0x11L) != 0) {
            ru.zenmerex.sianie.CustomDataBindings.loadImageForm(this.attachmentImageNew, message);
            ru.zenmerex.sianie.CustomDataBindings.loadImageFormReply(this.attachmentReply, message);
            ru.zenmerex.sianie.CustomDataBindings.setVisibilityView(this.containerAttachments, message);
            ru.zenmerex.sianie.CustomDataBindings.setDurationVideo(this.icCam, message);
            ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.icCam, message);
            ru.zenmerex.sianie.CustomDataBindings.setCountAttchment(this.mboundView13, message);
            ru.zenmerex.sianie.CustomDataBindings.loadImageForm(this.mboundView9, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageText);
            ru.zenmerex.sianie.CustomDataBindings.setColorTime(this.messageEdited, message);
            ru.zenmerex.sianie.CustomDataBindings.setUserLocation(this.messageLocation, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageLocationReply, messageReplyUserCountryProfileandroidStringString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, messageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageQuotedName, messageReplyUserName);
            // The quoted time comes from the reply's created value, which stays null when the
            // message has no reply.
            ru.zenmerex.sianie.CustomDataBindings.setTime(this.messageQuotedTime, messageReplyCreated);
            ru.zenmerex.sianie.CustomDataBindings.setTime(this.messageTime, messageCreated);
            ru.zenmerex.sianie.CustomDataBindings.setVisibilityQuote(this.rootReply, message);
            ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.videoIndicator, message);
            ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.videoThumbnail, message);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // item
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;

        // Long clicks on the row, container, message text and attachment image (ids 2, 4, 7 and 9)
        // all pass the current item to onLongMessageClick and return its answer, which tells the
        // view whether the press was consumed. With no handler, or with any other id, it returns
        // false, so the press is left unconsumed.
        switch(sourceId) {
            case 7: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    return onItemClick.onLongMessageClick(item);
                }
                return false;
            }
            case 4: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    return onItemClick.onLongMessageClick(item);
                }
                return false;
            }
            case 2: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    return onItemClick.onLongMessageClick(item);
                }
                return false;
            }
            case 9: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    return onItemClick.onLongMessageClick(item);
                }
                return false;
            }
            default: {
            }
        }
        return false;
    }
    /**
     * Dispatches a click by source id and reads item, position and handler at the moment of the
     * tap, so values set after the last bind pass are used. A null handler makes every case a
     * no-op, and an unknown id matches no case and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
        // item
        ru.zenmerex.sianie.beans.MessageSelected item1 = mItem;
        // position
        int position1 = mPosition;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick3 = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull4 = false;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull5 = false;
        // position
        int position2 = mPosition;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick4 = mOnItemClick;
        // item
        ru.zenmerex.sianie.beans.MessageSelected item2 = mItem;

        switch(sourceId) {
            // Id 1, the row root: passes only the item.
            case 1: {
                // item
                item = mItem;
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onClick(item);
                }
                break;
            }
            // Ids 3 (container) and 8 (attachment image) both pass the item together with
            // mPosition; for example, with mPosition 4 this calls tapMessage(item, 4).
            case 3: {
                // item
                item1 = mItem;
                // position
                position1 = mPosition;
                // onItemClick
                onItemClick3 = mOnItemClick;
                // onItemClick != null
                onItemClickJavaLangObjectNull4 = (onItemClick3) != (null);
                if (onItemClickJavaLangObjectNull4) {
                    onItemClick3.tapMessage(item1, position1);
                }
                break;
            }
            case 8: {
                // item
                item1 = mItem;
                // position
                position1 = mPosition;
                // onItemClick
                onItemClick3 = mOnItemClick;
                // onItemClick != null
                onItemClickJavaLangObjectNull4 = (onItemClick3) != (null);
                if (onItemClickJavaLangObjectNull4) {
                    onItemClick3.onAttachClick(item1, position1);
                }
                break;
            }
            // Id 5, the quote block rootReply: onItemClick4 was already read from mOnItemClick at
            // its declaration, so the null check sees the current handler.
            case 5: {
                // item
                item2 = mItem;
                // onItemClick != null
                onItemClickJavaLangObjectNull5 = (onItemClick4) != (null);
                if (onItemClickJavaLangObjectNull5) {
                    onItemClick4.onReplyMessageClick(item2);
                }
                break;
            }
            // Id 6, the message text: the only case that forwards the clicked view callbackArg_0
            // together with the item and position.
            case 6: {
                // item
                item2 = mItem;
                // position
                position2 = mPosition;
                // onItemClick
                onItemClick4 = mOnItemClick;
                // onItemClick != null
                onItemClickJavaLangObjectNull5 = (onItemClick4) != (null);
                if (onItemClickJavaLangObjectNull5) {
                    onItemClick4.tapMessageText(callbackArg_0, item2, position2);
                }
                break;
            }
        }
    }
}
