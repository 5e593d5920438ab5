/*
 * Binds one outgoing chat message row to its views. The caller supplies a MessageSelected item, a
 * list position and a MessageClickHandler; each setter records a dirty bit and asks for a rebind,
 * and executeBindings later copies the message fields into the views. Bit 0x10 marks a full
 * refresh and is the only bit that installs the ten click and long-click listeners. Those
 * listeners are created once in the constructor and routed by numeric id into the two
 * _internalCallback methods, which read the current item, position and handler at tap time. Dirty
 * bits are read and cleared under a lock on this instance.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.generated.callback.OnClickListener;
import ru.zenmerex.sianie.generated.callback.OnLongClickListener;

public class ItemMyMessageBindingImpl extends ItemMyMessageBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener, ru.zenmerex.sianie.generated.callback.OnLongClickListener.Listener {

    /**
     * Stays null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to binding array slots 19 to 34 for views that carry an ID but no binding
     * expression; mapBindings uses it to place them in the 35-slot array, so each slot number here
     * must match the index cast in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 19);
        sViewsWithIds.put(R.id.root, 20);
        sViewsWithIds.put(R.id.web_preview_container, 21);
        sViewsWithIds.put(R.id.web_preview, 22);
        sViewsWithIds.put(R.id.web_preview_description, 23);
        sViewsWithIds.put(R.id.wrapper_message, 24);
        sViewsWithIds.put(R.id.message_reply, 25);
        sViewsWithIds.put(R.id.my_message_edited, 26);
        sViewsWithIds.put(R.id.my_message_status, 27);
        sViewsWithIds.put(R.id.message_error, 28);
        sViewsWithIds.put(R.id.read_message_number_container, 29);
        sViewsWithIds.put(R.id.read_message_number_garden, 30);
        sViewsWithIds.put(R.id.read_message_number_divider, 31);
        sViewsWithIds.put(R.id.read_message_number_all_chats, 32);
        sViewsWithIds.put(R.id.message_background, 33);
        sViewsWithIds.put(R.id.message_background_reply, 34);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These views take part in bindings but have no ID, so the superclass keeps no public field
     * for them; binding slots 10, 12, 14 and 7 fill these fields.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private final View.OnClickListener mCallback168;
    /**
     * Each listener forwards to this instance with the numeric id passed in the constructor, and
     * that id selects the case in _internalCallbackOnClick or _internalCallbackOnLongClick.
     */
    private final View.OnClickListener mCallback164;
    private final View.OnLongClickListener mCallback160;
    private final View.OnLongClickListener mCallback165;
    private final View.OnClickListener mCallback161;
    private final View.OnClickListener mCallback166;
    private final View.OnLongClickListener mCallback162;
    private final View.OnClickListener mCallback159;
    private final View.OnLongClickListener mCallback167;
    private final View.OnClickListener mCallback163;

    /**
     * Walks the inflated view tree once through mapBindings into a 35-slot array, then hands that
     * array to the private constructor.
     */
    public ItemMyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ItemMyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which is why onFieldChange has nothing to
        // react to; each cast picks the array slot whose view matches the parameter order the
        // superclass constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (ru.zenmerex.sianie.customView.CustomTextViewMessage) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.webkit.WebView) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            );
        // Clearing the tag removes the marker mapBindings used to locate each bound view, leaving
        // the view's tag empty afterwards.
        this.attachmentReply.setTag(null);
        this.container.setTag(null);
        this.containerLikes.setTag(null);
        this.imgHeart.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.messageLikeNumber.setTag(null);
        this.messageLocation.setTag(null);
        this.messageQuotedName.setTag(null);
        this.messageQuotedTime.setTag(null);
        this.myMessage.setTag(null);
        this.myMessageTime.setTag(null);
        this.rootReply.setTag(null);
        this.videoIndicator.setTag(null);
        this.videoThumbnail.setTag(null);
        this.wrapperAttachments.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view can find it.
        setRootTag(root);
        // listeners
        mCallback168 = new OnClickListener(this, 10);
        // Listener ids pair with views as follows: 1 and 2 on the root frame, 3 and 4 on
        // container, 5 on rootReply, 6 and 7 on myMessage, 8 and 9 on the view in slot 10, and 10
        // on containerLikes.
        mCallback164 = new OnClickListener(this, 6);
        mCallback160 = new OnLongClickListener(this, 2);
        mCallback165 = new OnLongClickListener(this, 7);
        mCallback161 = new OnClickListener(this, 3);
        mCallback166 = new OnClickListener(this, 8);
        mCallback162 = new OnLongClickListener(this, 4);
        mCallback159 = new OnClickListener(this, 1);
        mCallback167 = new OnLongClickListener(this, 9);
        mCallback163 = new OnClickListener(this, 5);
        // Must come after every listener field is assigned, because the 0x10 bit it sets makes the
        // first executeBindings pass attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the bits, so any pending bits are dropped. Bit 0x10 alone is
        // enough because executeBindings tests it in both the item mask 0x11 and the listener mask
        // 0x10: 0x10 & 0x11 = 0x10, which is nonzero, so every item view refreshes as well.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts, including the all-ones starting value that exists before the
        // constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its binding id: 4 is item, 3 is isVisible, 6 is position and 5 is
     * onItemClick. Any other id returns false, so the caller can tell the layout does not use it.
     * A value of the wrong type fails its cast with ClassCastException, and a null isVisible or
     * position fails when it is unboxed to the primitive.
     */
    @Override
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

    @Override
    public void setItem(@Nullable ru.zenmerex.sianie.beans.MessageSelected Item) {
        // The field is written before the bit is set, so a rebind that sees the bit also sees the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding for property 4, then schedules
        // executeBindings. Bit 0x1 alone refreshes the item views (0x1 & 0x11 = 0x1) without
        // reattaching listeners (0x1 & 0x10 = 0).
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
    }
    @Override
    public void setPosition(int Position) {
        // Bit 0x4 is in neither mask that executeBindings tests, so a new position redraws
        // nothing; the click callbacks read mPosition only when a view is tapped.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler OnItemClick) {
        // Bit 0x8 is likewise never tested by executeBindings; the installed listeners read
        // mOnItemClick on each tap, so a new handler takes effect without rebinding.
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so a setter running at the same time
        // either lands in this pass or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isUserLikedMessage = false;
        // Fields are read once into locals so every view in this pass sees the same item.
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;
        int position = mPosition;
        ru.zenmerex.sianie.beans.Message itemMessage = null;
        java.lang.String messageLikeCountEqualsAdndroidxDatabindingViewDataBindingSafeUnboxMessageLikeCount0 = null;
        java.lang.String messageLikeCount = null;
        java.lang.String itemMessageCreated = null;
        ru.zenmerex.sianie.beans.ReplyMessage itemMessageReplyMessage = null;
        java.lang.String messageLocationJavaLangStringUserCountryJavaLangStringUserCity = null;
        java.lang.String messageReplyUserName = null;
        java.lang.String messageReplyCreated = null;
        java.lang.String messageReplyUserCity = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableImgHeartContextIsUserLikedDrawableIcFavoriteIcFavoriteBorder = null;
        java.lang.String messageReplyUserCountry = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMessageLikeCountEqualsString0 = false;

        // Mask 0x11 covers an item change (0x1) and a full refresh (0x10).
        if ((dirtyFlags & 0x11L) != 0) {



                // read item.message
                itemMessage = (item != null) ? item.getMessage() : null;


                // With a null item or a null message, every derived value keeps its default: null
                // strings and false for liked, so the heart shows the border icon and the like
                // text is null.
                if (itemMessage != null) {
                    // read item.message.created
                    itemMessageCreated = itemMessage.getCreated();
                    // read item.message.userLiked
                    isUserLikedMessage = itemMessage.isUserLiked();
                    // read item.message.replyMessage
                    itemMessageReplyMessage = itemMessage.getReplyMessage();
                    // read item.message.likeCount
                    messageLikeCount = itemMessage.getLikeCount();
                }
            // These extra bits only record the chosen branch in the local copy; mDirtyFlags was
            // already cleared and is not touched here.
            if ((dirtyFlags & 0x11L) != 0) {
                if(isUserLikedMessage) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read message.userLiked ? @drawable/ic_favorite : @drawable/ic_favorite_border
                AppCompatResourcesGetDrawableImgHeartContextIsUserLikedDrawableIcFavoriteIcFavoriteBorder = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgHeart.getContext(), isUserLikedMessage ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);


                // A message without a reply leaves the reply name, time, city and country all
                // null.
                if (itemMessageReplyMessage != null) {
                    // read item.message.replyMessage.userCity
                    messageReplyUserCity = itemMessageReplyMessage.getUserCity();
                    // read item.message.replyMessage.created
                    messageReplyCreated = itemMessageReplyMessage.getCreated();
                    // read item.message.replyMessage.userCountry
                    messageReplyUserCountry = itemMessageReplyMessage.getUserCountry();
                    // read item.message.replyMessage.userName
                    messageReplyUserName = itemMessageReplyMessage.getUserName();
                }


                // A null like count skips equals and leaves the flag false, so the like text falls
                // through to the null count.
                if((messageLikeCount) != (null)) {
                    // read message.likeCount.equals("0")
                    androidxDatabindingViewDataBindingSafeUnboxMessageLikeCountEqualsString0 = messageLikeCount.equals("0");
                }
            if ((dirtyFlags & 0x11L) != 0) {
                // Worked example: a count of "0" becomes empty text, so a message with no likes
                // shows no number, while "3" stays "3".
                if(androidxDatabindingViewDataBindingSafeUnboxMessageLikeCountEqualsString0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read message.likeCount.equals("0") ? "" : message.likeCount
                messageLikeCountEqualsAdndroidxDatabindingViewDataBindingSafeUnboxMessageLikeCount0 = androidxDatabindingViewDataBindingSafeUnboxMessageLikeCountEqualsString0 ? "" : messageLikeCount;

                // Built on every item refresh, even when there is no reply; then both parts are
                // null and string concatenation yields "null, null". A country "France" and city
                // "Paris" give "France, Paris".
                messageLocationJavaLangStringUserCountryJavaLangStringUserCity = (((messageReplyUserCountry) + (", ")) + (messageReplyUserCity));
        }

        // Pushes every item-derived value into its view; the CustomDataBindings helpers receive
        // the whole message and decide the content or visibility themselves.
        if ((dirtyFlags & 0x11L) != 0) {

            ru.zenmerex.sianie.CustomDataBindings.loadImageFormReply(this.attachmentReply, itemMessage);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgHeart, AppCompatResourcesGetDrawableImgHeartContextIsUserLikedDrawableIcFavoriteIcFavoriteBorder);
            ru.zenmerex.sianie.CustomDataBindings.loadImageForm(this.mboundView10, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setDurationVideo(this.mboundView12, itemMessage);
            // mboundView12 gets two helper calls in this order, setDurationVideo and then
            // setVideoView, so the second acts on the view after the first has set it.
            ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.mboundView12, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setCountAttchment(this.mboundView14, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.loadImageForm(this.mboundView7, itemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageLikeNumber, messageLikeCountEqualsAdndroidxDatabindingViewDataBindingSafeUnboxMessageLikeCount0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageLocation, messageLocationJavaLangStringUserCountryJavaLangStringUserCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageQuotedName, messageReplyUserName);
            ru.zenmerex.sianie.CustomDataBindings.setTime(this.messageQuotedTime, messageReplyCreated);
            ru.zenmerex.sianie.CustomDataBindings.setTime(this.myMessageTime, itemMessageCreated);
            ru.zenmerex.sianie.CustomDataBindings.setVisibilityQuote(this.rootReply, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.videoIndicator, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.videoThumbnail, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setVisibilityView(this.wrapperAttachments, itemMessage);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers. They need
        // no reattaching, because each one reads the current fields on every tap.
        if ((dirtyFlags & 0x10L) != 0) {

            this.container.setOnClickListener(mCallback161);
            this.container.setOnLongClickListener(mCallback162);
            this.containerLikes.setOnClickListener(mCallback168);
            this.mboundView0.setOnClickListener(mCallback159);
            this.mboundView0.setOnLongClickListener(mCallback160);
            this.mboundView10.setOnClickListener(mCallback166);
            this.mboundView10.setOnLongClickListener(mCallback167);
            this.myMessage.setOnClickListener(mCallback164);
            this.myMessage.setOnLongClickListener(mCallback165);
            this.rootReply.setOnClickListener(mCallback163);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals before its null check, so the check and the call
        // use the same handler even if a setter runs in between. Nothing happens when no handler
        // is set, and an id without a case is ignored.
        switch(sourceId) {
            // Case 1 is a tap on the root frame and passes only the item.
            case 1: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // item
                ru.zenmerex.sianie.beans.MessageSelected item1 = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick1 = mOnItemClick;

                onItemClickJavaLangObjectNull = (onItemClick1) != (null);
                if (onItemClickJavaLangObjectNull) {

                    onItemClick1.onClick(item1);
                }
                break;
            }
            // Case 10 is a tap on the likes container and passes the bound position along with the
            // item.
            case 10: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item1 = mItem;
                // position
                int position1 = mPosition;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick1 = mOnItemClick;

                onItemClickJavaLangObjectNull = (onItemClick1) != (null);
                if (onItemClickJavaLangObjectNull) {



                    onItemClick1.onLikeClick(item1, position1);
                }
                break;
            }
            // Case 3 is a tap on container, which also passes the position.
            case 3: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item1 = mItem;
                // position
                int position1 = mPosition;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick1 = mOnItemClick;

                onItemClickJavaLangObjectNull = (onItemClick1) != (null);
                if (onItemClickJavaLangObjectNull) {



                    onItemClick1.tapMessage(item1, position1);
                }
                break;
            }
            // Case 5 is a tap on rootReply and passes only the item.
            case 5: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item1 = mItem;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick1 = mOnItemClick;

                onItemClickJavaLangObjectNull = (onItemClick1) != (null);
                if (onItemClickJavaLangObjectNull) {

                    onItemClick1.onReplyMessageClick(item1);
                }
                break;
            }
            // Case 6 hands the tapped view itself, myMessage, as the first argument.
            case 6: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item1 = mItem;
                // position
                int position1 = mPosition;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick1 = mOnItemClick;

                onItemClickJavaLangObjectNull = (onItemClick1) != (null);
                if (onItemClickJavaLangObjectNull) {



                    onItemClick1.tapMessageText(callbackArg_0, item1, position1);
                }
                break;
            }
            // Case 8 is a tap on the view in binding slot 10.
            case 8: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item1 = mItem;
                // position
                int position1 = mPosition;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick1 = mOnItemClick;

                onItemClickJavaLangObjectNull = (onItemClick1) != (null);
                if (onItemClickJavaLangObjectNull) {



                    onItemClick1.onAttachClick(item1, position1);
                }
                break;
            }
        }
    }
    /**
     * All four long-click ids (root 2, container 4, myMessage 7, slot-10 view 9) call the same
     * onLongMessageClick. The returned value tells the view system whether the press was consumed;
     * with no handler it stays false, so the press is not consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        boolean methodResult = false;
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    methodResult = onItemClick.onLongMessageClick(item);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    methodResult = onItemClick.onLongMessageClick(item);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    methodResult = onItemClick.onLongMessageClick(item);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    methodResult = onItemClick.onLongMessageClick(item);
                }
                break;
            }
        }
        return methodResult;
    }

    /**
     * Always false, because this binding declares zero observed fields and so no field change can
     * call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
