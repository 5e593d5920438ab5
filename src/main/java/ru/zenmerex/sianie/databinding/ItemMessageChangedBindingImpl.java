/*
 * Binds one chat message row to a MessageSelected item, a list position and a click handler. Each
 * setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the object lock. It pushes the item's text, images, times and
 * visibility into the views through CustomDataBindings and TextViewBindingAdapter. Click and
 * long-click listeners are attached only on passes where invalidateAll has set the 0x10 bit, and
 * every event comes back through the two _internalCallback methods. Those methods read the current
 * handler, item and position at the moment of the event.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

/**
 * Implements both callback Listener interfaces so that each listener object built in the
 * constructor can call back into this binding, passing its own source id.
 */
public class ItemMessageChangedBindingImpl extends ItemMessageChangedBinding implements ru.zenmerex.sianie.generated.callback.OnLongClickListener.Listener, ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are described, so mapBindings gets nothing for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to fixed slots 19 to 27 of the bindings array that mapBindings fills.
        // executeBindings writes to none of these views; they are only handed to the base class
        // fields.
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
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A view with no field on the base class; it is kept here because executeBindings sets the
     * attachment count on it.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * A view with no field on the base class; executeBindings loads the message image into it with
     * loadImageForm.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback8;

    /**
     * mapBindings walks the inflated tree and fills an array of 28 slots (0 to 27), using
     * sViewsWithIds for the id-only views.
     */
    public ItemMessageChangedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemMessageChangedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable local fields are tracked, which matches
        // onFieldChange returning false. The casts must stay in the same order as the base
        // constructor's parameters, and each slot's view type must match the layout, or the cast
        // fails with ClassCastException.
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
        // Once mapBindings has located each bound view, its lookup tag is no longer needed and is
        // cleared.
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
        // Stores this binding on the root view, so a later bind or getBinding call on the same
        // root returns this instance.
        setRootTag(root);
        // listeners
        mCallback4 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 9);
        // The listeners must exist before invalidateAll, because the first executeBindings pass,
        // driven by the 0x10 bit, attaches these exact objects.
        mCallback3 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 8);
        mCallback2 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        mCallback5 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 4);
        mCallback9 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 5);
        mCallback1 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback7 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 7);
        mCallback6 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 6);
        mCallback8 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 2);
        // Replaces the initial all-ones flag value with 0x10. That bit matches both masks in
        // executeBindings, so the first pass attaches listeners and binds item-derived views even
        // while mItem is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are dropped; 0x10 alone still triggers
                // every block in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set; the bits only clear when executeBindings
        // takes its snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes numeric variable ids to typed setters. An object of the wrong type throws
        // ClassCastException, and a null Boolean or Integer fails when unboxed for setIsVisible or
        // setPosition. Unknown ids return false.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.MessageSelected) variable);
        }
        else if (3 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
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
     * Bit 0x1 falls inside the 0x11 mask, so the next pass re-reads the message and refreshes
     * every content view. Listeners are not re-attached because 0x10 stays clear.
     */
    public void setItem(@Nullable ru.zenmerex.sianie.beans.MessageSelected Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
    }
    /**
     * Bit 0x4 matches neither mask, so the next pass changes no view. The new value still takes
     * effect because _internalCallbackOnClick reads mPosition at click time. For example, after a
     * move from position 3 to 5, the next tap passes 5 to tapMessage.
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
     * Bit 0x8 matches neither mask, so no view changes and no listener is re-attached. The
     * attached listeners read mOnItemClick on each event, so a swapped handler is used from the
     * next click on.
     */
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works on one consistent set of values.
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;
        int position = mPosition;
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;

        java.lang.String itemMessageCreated = null;
        java.lang.String itemMessageUserName = null;
        java.lang.String stringValueOfItemMessageReplyMessageUserCountryItemMessageReplyMessageUserCity = null;
        java.lang.String stringItemMessageReplyMessageUserCountryIt = null;
        java.lang.String itemMessageText = null;
        ru.zenmerex.sianie.beans.Message itemMessage = null;
        java.lang.String itemMessageReplyMessageUserCity = null;
        java.lang.String itemMessageReplyMessageCreated = null;
        java.lang.String stringItemMessageReplyMessageUserCountry = null;
        ru.zenmerex.sianie.beans.ReplyMessage itemMessageReplyMessage = null;
        java.lang.String itemMessageReplyMessageUserName = null;

        // Runs when the item changed (0x1) or on a full invalidate (0x10). If item or its message
        // is null, every derived local stays null and those nulls are passed to the setters below.
        if ((dirtyFlags & 0x11L) != 0) {



                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                }


                if (itemMessage != null) {
                    // read item.message.created
                    itemMessageCreated = itemMessage.getCreated();
                    // read item.message.userName
                    itemMessageUserName = itemMessage.getUserName();
                    // read item.message.text
                    itemMessageText = itemMessage.getText();
                    // read item.message.replyMessage
                    itemMessageReplyMessage = itemMessage.getReplyMessage();
                }


                // When a reply exists, its country and city are later joined as country + ", " +
                // city. For example, "Spain" and "Madrid" give "Spain, Madrid" for
                // messageLocationReply.
                if (itemMessageReplyMessage != null) {
                    // read item.message.replyMessage.userCity
                    itemMessageReplyMessageUserCity = itemMessageReplyMessage.getUserCity();
                    // read item.message.replyMessage.created
                    itemMessageReplyMessageCreated = itemMessageReplyMessage.getCreated();
                    // read item.message.replyMessage.userCountry
                    stringItemMessageReplyMessageUserCountry = itemMessageReplyMessage.getUserCountry();
                    // read item.message.replyMessage.userName
                    itemMessageReplyMessageUserName = itemMessageReplyMessage.getUserName();
                }


                // read (item.message.replyMessage.userCountry) + (", ")
                stringItemMessageReplyMessageUserCountryIt = (stringItemMessageReplyMessageUserCountry) + (", ");


                // read ((item.message.replyMessage.userCountry) + (", ")) + (item.message.replyMessage.userCity)
                stringValueOfItemMessageReplyMessageUserCountryItemMessageReplyMessageUserCity = (stringItemMessageReplyMessageUserCountryIt) + (itemMessageReplyMessageUserCity);
        }
        // Only invalidateAll passes reach here. Click ids wired: root 1, container 3, message 6,
        // attachmentImageNew 8, rootReply 5. Long-click ids wired: root 2, container 4, message 7,
        // attachmentImageNew 9. rootReply gets no long-click listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.attachmentImageNew.setOnClickListener(mCallback3);
            this.attachmentImageNew.setOnLongClickListener(mCallback4);
            this.container.setOnClickListener(mCallback2);
            this.container.setOnLongClickListener(mCallback5);
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView0.setOnLongClickListener(mCallback8);
            this.message.setOnClickListener(mCallback6);
            this.message.setOnLongClickListener(mCallback7);
            this.rootReply.setOnClickListener(mCallback9);
        }
        // Refreshes every item-derived view together, even if only part of the message changed.
        // icCam receives setDurationVideo first and then setVideoView, and the same image loader
        // serves both attachmentImageNew and mboundView9.
        if ((dirtyFlags & 0x11L) != 0) {

            ru.zenmerex.sianie.CustomDataBindings.loadImageForm(this.attachmentImageNew, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.loadImageFormReply(this.attachmentReply, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setVisibilityView(this.containerAttachments, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setDurationVideo(this.icCam, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.icCam, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setCountAttchment(this.mboundView13, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.loadImageForm(this.mboundView9, itemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, itemMessageText);
            ru.zenmerex.sianie.CustomDataBindings.setColorTime(this.messageEdited, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setUserLocation(this.messageLocation, itemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageLocationReply, stringValueOfItemMessageReplyMessageUserCountryItemMessageReplyMessageUserCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, itemMessageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageQuotedName, itemMessageReplyMessageUserName);
            ru.zenmerex.sianie.CustomDataBindings.setTime(this.messageQuotedTime, itemMessageReplyMessageCreated);
            ru.zenmerex.sianie.CustomDataBindings.setTime(this.messageTime, itemMessageCreated);
            ru.zenmerex.sianie.CustomDataBindings.setVisibilityQuote(this.rootReply, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.videoIndicator, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.videoThumbnail, itemMessage);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // onItemClick.onLongMessageClick()
        boolean onItemClickOnLongMessageClickItem = false;
        // item
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;



        // Long-click ids 2, 4, 7 and 9 all call onLongMessageClick with the current item. The
        // handler's boolean becomes the listener's result, which tells Android whether the long
        // click was consumed. With no handler the result is false.
        switch(sourceId) {
            case 2:
            case 4:
            case 7:
            case 9: {
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClickOnLongMessageClickItem = onItemClick.onLongMessageClick(item);
                }
                return onItemClickOnLongMessageClickItem;
            }
        }
        // Any other source id is treated as not consumed.
        return false;
    }
    /**
     * Dispatches a click by source id, using the handler, item and position read on entry. Every
     * case does nothing when no handler is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
        // position
        int position = mPosition;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // item
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;


        switch(sourceId) {
            // Id 1 comes from the row's root view and passes only the item.
            case 1: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onClick(item);
                }


                break;
            }
            // Id 3 comes from container and passes the item with the position read at click time.
            case 3: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.tapMessage(item, position);
                }


                break;
            }
            // Id 8 comes from attachmentImageNew, reporting an attachment tap with the current
            // position.
            case 8: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onAttachClick(item, position);
                }


                break;
            }
            // Id 5 comes from rootReply, the quoted-message block.
            case 5: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onReplyMessageClick(item);
                }


                break;
            }
            // Id 6 comes from the message text view; the clicked view itself is passed on along
            // with the item and position.
            case 6: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.tapMessageText(callbackArg_0, item, position);
                }


                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isVisible
        flag 2 (0x4L): position
        flag 3 (0x8L): onItemClick
        flag 4 (0x10L): null
    flag mapping end*/
}
