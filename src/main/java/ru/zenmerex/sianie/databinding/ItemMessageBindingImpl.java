/*
 * Binds a MessageSelected chat item and a MessageClickHandler to the views of one message row.
 * Each setter stores its value, sets a bit in mDirtyFlags under the instance lock and asks for a
 * rebind. executeBindings later takes and clears those bits, works out the texts and the like
 * icon, and passes the message to CustomDataBindings helpers; it attaches the listeners only after
 * a full invalidation. The ten listener objects each carry a source id and route back into
 * _internalCallbackOnClick or _internalCallbackOnLongClick. Those methods read the current item,
 * position and handler when the event fires and forward them to the handler.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public class ItemMessageBindingImpl extends ItemMessageBinding implements ru.zenmerex.sianie.generated.callback.OnLongClickListener.Listener, ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 21 to 38, so mapBindings finds these views by id; slots 0
        // to 20 hold the views that carry bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unread_header, 21);
        sViewsWithIds.put(R.id.txt_data, 22);
        sViewsWithIds.put(R.id.main_container, 23);
        sViewsWithIds.put(R.id.avatar, 24);
        sViewsWithIds.put(R.id.img_avatar_stub, 25);
        sViewsWithIds.put(R.id.web_preview_container, 26);
        sViewsWithIds.put(R.id.web_preview, 27);
        sViewsWithIds.put(R.id.web_preview_description, 28);
        sViewsWithIds.put(R.id.message_name, 29);
        sViewsWithIds.put(R.id.message_reply, 30);
        sViewsWithIds.put(R.id.container_attachment_image, 31);
        sViewsWithIds.put(R.id.layout_message_date, 32);
        sViewsWithIds.put(R.id.read_message_number_container, 33);
        sViewsWithIds.put(R.id.read_message_number_garden, 34);
        sViewsWithIds.put(R.id.read_message_number_divider, 35);
        sViewsWithIds.put(R.id.read_message_number_all_chats, 36);
        sViewsWithIds.put(R.id.message_background, 37);
        sViewsWithIds.put(R.id.message_background_reply, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound views without an id are kept only here: mboundView12 shows the attachment count and
     * mboundView8 gets an image through loadImageForm.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // callbacks
    private final android.view.View.OnClickListener mCallback108;
    /**
     * Each callback field is created once in the constructor with its source id (mCallback101 has
     * id 1, up to mCallback110 with id 10) and is kept for the binding's lifetime.
     */
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnLongClickListener mCallback109;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnLongClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnLongClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback103;
    private final android.view.View.OnLongClickListener mCallback104;

    /**
     * mapBindings walks the view tree under root and fills an array of 39 slots, indices 0 to 38,
     * where 38 is the highest slot in sViewsWithIds; the private constructor then casts each slot
     * to its view type.
     */
    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable local fields, which is why onFieldChange never has anything to react to;
     * the casts must follow the parameter order of the parent constructor, or a view would land in
     * the wrong field or fail to cast.
     */
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (ru.zenmerex.sianie.customView.CustomTextViewMessage) bindings[9]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.webkit.WebView) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            );
        // Clearing the tags that mapBindings used to find the bound views leaves them free for
        // other use; setRootTag then stores this binding on the root view.
        this.attachmentImageNew.setTag(null);
        this.attachmentReply.setTag(null);
        this.container.setTag(null);
        this.containerAttachments.setTag(null);
        this.containerLikes.setTag(null);
        this.icCam.setTag(null);
        this.imgHeart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.message.setTag(null);
        this.messageEdited.setTag(null);
        this.messageLikeNumber.setTag(null);
        this.messageLocation.setTag(null);
        this.messageLocationReply.setTag(null);
        this.messageQuotedName.setTag(null);
        this.messageQuotedTime.setTag(null);
        this.messageTime.setTag(null);
        this.rootReply.setTag(null);
        this.videoIndicator.setTag(null);
        this.videoThumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 4);
        mCallback108 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 8);
        mCallback105 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 5);
        mCallback101 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback109 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 9);
        mCallback106 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 6);
        mCallback102 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 2);
        mCallback110 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 10);
        mCallback107 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 7);
        mCallback103 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        // Sets only bit 0x10, which makes the first executeBindings attach all listeners and also
        // fill the item views, because the item mask 0x11 includes 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: 0x10 already covers both the listener block and the item block, so
        // any other pending bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
     * Dispatches on the variable id (4 item, 3 isVisible, 6 position, 5 onItemClick, the same ids
     * the setters pass to notifyPropertyChanged); any other id returns false and changes nothing.
     * A null for id 3 or 6 throws NullPointerException when it is unboxed, and a value of the
     * wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
     * Bit 0x1 makes the next executeBindings recompute every view that depends on the item.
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
     * Only stores the value: no dirty bit, no notification and no rebind, and executeBindings does
     * not read mIsVisible.
     */
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
    }
    /**
     * Bit 0x4 has no block of its own in executeBindings; the new position reaches the handler
     * only through the click callbacks, which read mPosition when they fire.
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
     * Listeners already attached read mOnItemClick on every event, so a new handler needs no
     * reattaching; bit 0x8 only schedules a pass.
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
        // Copying and clearing the flags under the lock means a setter that runs during binding
        // sets fresh bits for another pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;
        android.graphics.drawable.Drawable userVisibleAndNullUserLikedAndNullIcRes = null;
        java.lang.String itemMessageCreated = null;
        java.lang.String userLocation = null;
        java.lang.String replyMessageUserName = null;
        java.lang.String replyMessageUserCountry = null;
        java.lang.String replyMessageUserCity = null;
        boolean isVisibleAndNullItemMessage = false;
        java.lang.String valueOfPositionValue = null;
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
        int position = mPosition;
        java.lang.String messageLikeNumberValue = null;
        boolean isVisibleAndNullItemMessageUserLiked = false;
        ru.zenmerex.sianie.beans.ReplyMessage replyMessage = null;
        ru.zenmerex.sianie.beans.Message itemMessage = null;

        // Runs when the item changed (0x1) or after invalidateAll (0x10). A null item or message
        // leaves every local null or false. The heart drawable is then ic_favorite_border, and it
        // is ic_favorite only when message.isUserLiked() is true; it is loaded from imgHeart's
        // context.
        if ((dirtyFlags & 0x11L) != 0) {



                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                }


                if (itemMessage != null) {
                    // read item.message.created
                    valueOfPositionValue = itemMessage.getCreated();
                    // read item.message.userLiked
                    isVisibleAndNullItemMessageUserLiked = itemMessage.isUserLiked();
                    // read item.message.replyMessage
                    replyMessage = itemMessage.getReplyMessage();
                    // read item.message.likeCount
                    messageLikeNumberValue = itemMessage.getLikeCount();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(isVisibleAndNullItemMessageUserLiked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.message.userLiked ? @drawable/ic_favorite : @drawable/ic_favorite_border
                userVisibleAndNullUserLikedAndNullIcRes = isVisibleAndNullItemMessageUserLiked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imgHeart.getContext(), R.drawable.ic_favorite) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imgHeart.getContext(), R.drawable.ic_favorite_border);


                // A null replyMessage leaves the quoted name, time, city and country null. The
                // location text joins country and city with a comma, for example "France" and
                // "Lyon" give "France, Lyon"; when both are null the concatenation yields "null,
                // null".
                if (replyMessage != null) {
                    // read item.message.replyMessage.userCity
                    replyMessageUserCity = replyMessage.getUserCity();
                    // read item.message.replyMessage.created
                    itemMessageCreated = replyMessage.getCreated();
                    // read item.message.replyMessage.userCountry
                    replyMessageUserCountry = replyMessage.getUserCountry();
                    // read item.message.replyMessage.userName
                    replyMessageUserName = replyMessage.getUserName();
                }


                // A like count of "0" becomes an empty string, so the row shows no zero: "0" gives
                // "" and "7" stays "7". A null count stays null, because equals is never called on
                // it.
                if (messageLikeNumberValue != null) {
                    // read item.message.likeCount.equals("0")
                    isVisibleAndNullItemMessage = messageLikeNumberValue.equals("0");
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(isVisibleAndNullItemMessage) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read item.message.replyMessage.userCountry + ", " + item.message.replyMessage.userCity
                userLocation = replyMessageUserCountry + ", " + replyMessageUserCity;

                // read item.message.likeCount.equals("0") ? "" : item.message.likeCount
                messageLikeNumberValue = isVisibleAndNullItemMessage ? "" : messageLikeNumberValue;
        }

        // Listeners are attached only after invalidateAll, not on every item change, since they
        // read item, position and handler at event time. Root, container, message and attachment
        // get both click and long click; rootReply and containerLikes get click only.
        if ((dirtyFlags & 0x10L) != 0) {

                    this.attachmentImageNew.setOnClickListener(mCallback108);
                    this.attachmentImageNew.setOnLongClickListener(mCallback109);
                    this.container.setOnClickListener(mCallback103);
                    this.container.setOnLongClickListener(mCallback104);
                    this.containerLikes.setOnClickListener(mCallback110);
                    this.mboundView0.setOnClickListener(mCallback101);
                    this.mboundView0.setOnLongClickListener(mCallback102);
                    this.message.setOnClickListener(mCallback106);
                    this.message.setOnLongClickListener(mCallback107);
                    this.rootReply.setOnClickListener(mCallback105);
        }
        // Pushes the values to the views, handing the possibly null message to the
        // CustomDataBindings helpers. attachmentImageNew and mboundView8 both go through
        // loadImageForm, and icCam gets both setDurationVideo and setVideoView; messageTime uses
        // the message's creation time and messageQuotedTime the reply's.
        if ((dirtyFlags & 0x11L) != 0) {

                ru.zenmerex.sianie.CustomDataBindings.loadImageForm(this.attachmentImageNew, itemMessage);
                ru.zenmerex.sianie.CustomDataBindings.loadImageFormReply(this.attachmentReply, itemMessage);
                ru.zenmerex.sianie.CustomDataBindings.setVisibilityView(this.containerAttachments, itemMessage);
                ru.zenmerex.sianie.CustomDataBindings.setDurationVideo(this.icCam, itemMessage);
                ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.icCam, itemMessage);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgHeart, userVisibleAndNullUserLikedAndNullIcRes);
                ru.zenmerex.sianie.CustomDataBindings.setCountAttchment(this.mboundView12, itemMessage);
                ru.zenmerex.sianie.CustomDataBindings.loadImageForm(this.mboundView8, itemMessage);
                ru.zenmerex.sianie.CustomDataBindings.setColorTime(this.messageEdited, itemMessage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageLikeNumber, messageLikeNumberValue);
                ru.zenmerex.sianie.CustomDataBindings.setUserLocation(this.messageLocation, itemMessage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageLocationReply, userLocation);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageQuotedName, replyMessageUserName);
                ru.zenmerex.sianie.CustomDataBindings.setTime(this.messageQuotedTime, itemMessageCreated);
                ru.zenmerex.sianie.CustomDataBindings.setTime(this.messageTime, valueOfPositionValue);
                ru.zenmerex.sianie.CustomDataBindings.setVisibilityQuote(this.rootReply, itemMessage);
                ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.videoIndicator, itemMessage);
                ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.videoThumbnail, itemMessage);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {

        // Long-click ids 2 (root), 4 (container), 7 (message text) and 9 (attachment) all call
        // onLongMessageClick(item) and return its result. With no handler, or an unknown id, the
        // result is false, so the long click is not consumed.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null



                boolean result = false;

                // Reading the fields into locals once makes the null check and the call use the
                // same handler, even if setOnItemClick runs in between.
                if (onItemClick != null) {
                    // onItemClick.onLongMessageClick(item)
                    result = onItemClick.onLongMessageClick(item);
                }
                return result;
            }
            case 4: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null



                boolean result = false;

                if (onItemClick != null) {
                    // onItemClick.onLongMessageClick(item)
                    result = onItemClick.onLongMessageClick(item);
                }
                return result;
            }
            case 7: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null



                boolean result = false;

                if (onItemClick != null) {
                    // onItemClick.onLongMessageClick(item)
                    result = onItemClick.onLongMessageClick(item);
                }
                return result;
            }
            case 9: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null



                boolean result = false;

                if (onItemClick != null) {
                    // onItemClick.onLongMessageClick(item)
                    result = onItemClick.onLongMessageClick(item);
                }
                return result;
            }
        }
        return false;
    }
    /**
     * Click ids: 1 root calls onClick(item), 3 container calls tapMessage(item, position), 5
     * rootReply calls onReplyMessageClick(item), 6 message text calls tapMessageText, 8 attachment
     * calls onAttachClick and 10 likes container calls onLikeClick. With no handler, nothing
     * happens.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null



                if (onItemClick != null) {
                    // onItemClick.onClick(item)
                    onItemClick.onClick(item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // position
                int position = mPosition;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null



                if (onItemClick != null) {
                    // onItemClick.tapMessage(item, position)
                    onItemClick.tapMessage(item, position);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null



                if (onItemClick != null) {
                    // onItemClick.onReplyMessageClick(item)
                    onItemClick.onReplyMessageClick(item);
                }
                break;
            }
            // Only this case passes the clicked view (the message text view) on to the handler,
            // along with item and position.
            case 6: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // position
                int position = mPosition;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null



                if (onItemClick != null) {
                    // onItemClick.tapMessageText(view, item, position)
                    onItemClick.tapMessageText(callbackArg_0, item, position);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // position
                int position = mPosition;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null



                if (onItemClick != null) {
                    // onItemClick.onAttachClick(item, position)
                    onItemClick.onAttachClick(item, position);
                }
                break;
            }
            // The heart icon changes only on a later executeBindings with an item set, since
            // imgHeart is drawn from message.isUserLiked() there and not from this click.
            case 10: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // position
                int position = mPosition;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null



                if (onItemClick != null) {
                    // onItemClick.onLikeClick(item, position)
                    onItemClick.onLikeClick(item, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
