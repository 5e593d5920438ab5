/*
 * Fills the item_favourite views from a FavouriteMessageSelected and routes their clicks to a
 * FavouritesPagedListAdapter.FavouriteClickHandler. Setting the item or the handler records a bit
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * lock. When the item bit or the full-invalidate bit is set, it recomputes texts, dates and
 * visibilities from item.message and its reply message, and it attaches listeners only on a full
 * invalidate. The six listeners are built once in the constructor with numeric ids, and both
 * callback methods switch on that id, reading mItem and mOnItemClick at the moment of the click.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import ru.zenmerex.sianie.CustomDataBindings;
import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.FavouriteMessage;
import ru.zenmerex.sianie.beans.FavouriteMessageSelected;
import ru.zenmerex.sianie.beans.ReplyMessage;
import ru.zenmerex.sianie.beans.Video;
import ru.zenmerex.sianie.generated.callback.OnClickListener;
import ru.zenmerex.sianie.generated.callback.OnLongClickListener;
import ru.zenmerex.sianie.ui.favourite.FavouritesPagedListAdapter;

public class ItemFavouriteBindingImpl extends ItemFavouriteBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two views without binding expressions are listed, in slots 19 and 20;
        // mapBindings finds the views in slots 0 to 18 through their layout tags, giving 21 slots
        // in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_my_message, 19);
        sViewsWithIds.put(R.id.my_message_backround, 20);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Views bound in executeBindings that have no public field; the number after mboundView is
     * their slot in the bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final View mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ConstraintLayout mboundView7;
    // touch handlers
    // -> showOrigin
    private final View.OnClickListener mCallback221;
    // -> showOrigin
    private final View.OnClickListener mCallback222;
    // -> onAttachClick
    private final View.OnClickListener mCallback223;
    // -> onClick
    private final View.OnClickListener mCallback219;
    // -> onLongMessageClick
    private final View.OnLongClickListener mCallback224;
    // -> onLongMessageClick
    private final View.OnLongClickListener mCallback220;

    public ItemFavouriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemFavouriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot of its view in the layout, passed in the parent's
        // parameter order rather than slot order; for example slot 1 is the RelativeLayout root,
        // and slots 14 and 15 are the video indicator and thumbnail.
        super(bindingComponent, root, 0
            , (Guideline) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (View) bindings[20]
            , (TextView) bindings[18]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            );
        // Clears the tags that mapBindings used to find these views, leaving them untagged.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.message.setTag(null);
        this.messageDate.setTag(null);
        this.messageLocation.setTag(null);
        this.messageLocationReply.setTag(null);
        this.messageName.setTag(null);
        this.messageQuotedName.setTag(null);
        this.messageQuotedTime.setTag(null);
        this.messageReply.setTag(null);
        this.myMessageTime.setTag(null);
        this.root.setTag(null);
        this.videoIndicator.setTag(null);
        this.videoThumbnail.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback221 = new OnClickListener(this, 3);
        // Ids 1, 3, 4 and 5 are click ids and 2 and 6 are long-click ids; they must match the
        // cases in the two callback methods, or a click reaches the wrong handler method or none.
        mCallback222 = new OnClickListener(this, 4);
        mCallback223 = new OnClickListener(this, 5);
        mCallback219 = new OnClickListener(this, 1);
        mCallback224 = new OnLongClickListener(this, 6);
        mCallback220 = new OnLongClickListener(this, 2);
        // Must run after the listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit: it passes both the 0x9 test that binds message
                // fields and the 0x8 test that attaches listeners, so the first pass does both
                // even with no item set.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are 4 for the item, 3 for the visibility flag and 5 for the handler, and other ids
        // return false; the (boolean) cast unboxes, so a null value for id 3 throws
        // NullPointerException, and a value of the wrong type throws ClassCastException.
        if (4 == variableId) {
            setItem((FavouriteMessageSelected) variable);
        }
        else if (3 == variableId) {
            setIsVisible((boolean) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((FavouritesPagedListAdapter.FavouriteClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FavouriteMessageSelected Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 selects the message-field bindings in executeBindings;
            // notifyPropertyChanged(4) reports the change to observers of this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(boolean IsVisible) {
        // Only stores the flag: no dirty bit, notification or rebind follows.
        this.mIsVisible = IsVisible;
    }
    @Override
    public void setOnItemClick(@Nullable FavouritesPagedListAdapter.FavouriteClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // executeBindings never tests bit 0x4; the listeners read mOnItemClick when clicked,
            // so no view needs to change.
            mDirtyFlags |= 0x4L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavouriteMessageSelected item = mItem;
        FavouritesPagedListAdapter.FavouriteClickHandler onItemClick = mOnItemClick;
        String itemMessageCreated = null;
        String itemMessageUserName = null;
        String itemMessageText = null;
        String itemMessageLocation = null;
        String itemMessageReplyMessageLocation = null;
        FavouriteMessage itemMessage = null;
        int itemMessageVideosVisibility = 0;
        String itemMessageReplyMessageText = null;
        String itemMessageReplyMessageCreated = null;
        int itemMessageTransitionVisibility = 0;
        String itemMessageReplyMessageUserName = null;

        // 0x9 covers a new item (0x1) and a full invalidate (0x8); a handler change alone (0x4)
        // skips all of this.
        if ((dirtyFlags & 0x9L) != 0) {
                // read item.message
                itemMessage = (item != null) ? item.getMessage() : null;

                ReplyMessage itemMessageReplyMessage = null;
                ArrayList<Video> itemMessageVideos = null;
                String itemMessageUserCity = null;
                String itemMessageTransition = null;
                String itemMessageUserCountry = null;
                if (itemMessage != null) {
                    itemMessageCreated = itemMessage.getCreated();
                    itemMessageUserName = itemMessage.getUserName();
                    itemMessageText = itemMessage.getText();
                    itemMessageReplyMessage = itemMessage.getReplyMessage();
                    itemMessageVideos = itemMessage.getVideos();
                    itemMessageUserCity = itemMessage.getUserCity();
                    itemMessageTransition = itemMessage.getTransition();
                    itemMessageUserCountry = itemMessage.getUserCountry();
                }

            String itemMessageReplyMessageUserCity = null;
            String itemMessageReplyMessageUserCountry = null;
            // Without a reply message, all quoted fields stay null, so the reply views receive
            // null text.
            if (itemMessageReplyMessage != null) {
                itemMessageReplyMessageUserCity = itemMessageReplyMessage.getUserCity();
                itemMessageReplyMessageText = itemMessageReplyMessage.getText();
                itemMessageReplyMessageCreated = itemMessageReplyMessage.getCreated();
                itemMessageReplyMessageUserCountry = itemMessageReplyMessage.getUserCountry();
                itemMessageReplyMessageUserName = itemMessageReplyMessage.getUserName();
            }

            // A null video list counts as empty: null and an empty list both give 0 and hide both
            // video views, while a list of two videos gives VISIBLE.
            int itemMessageVideosSize = (itemMessageVideos != null) ? itemMessageVideos.size() : 0;
                // read "Y".equals(item.message.transition)
                boolean itemMessageTransitionEqualsY = "Y".equals(itemMessageTransition);
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemMessageTransitionEqualsY) {
                        // The bits from 0x10 to 0x80 are set only in the local copy to record
                        // which branch was taken; mDirtyFlags is not touched.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            boolean itemMessageVideosEmpty = itemMessageVideosSize == 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemMessageVideosEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            itemMessageTransitionVisibility = itemMessageTransitionEqualsY ? View.VISIBLE : View.GONE;
            // read item.message.userCountry + ", " + item.message.userCity
            itemMessageLocation = itemMessageUserCountry + ", " + itemMessageUserCity;
            // read item.message.replyMessage.userCountry + ", " + item.message.replyMessage.userCity
            itemMessageReplyMessageLocation = itemMessageReplyMessageUserCountry + ", " + itemMessageReplyMessageUserCity;
            itemMessageVideosVisibility = itemMessageVideosEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // These CustomDataBindings helpers receive the whole message and decide the view state
            // themselves; they are called even when the message is null.
            CustomDataBindings.setVisibilityShadow(this.mboundView12, itemMessage);
            CustomDataBindings.loadAttachmentForm(this.mboundView13, itemMessage);
            CustomDataBindings.setVisibilityShadow(this.mboundView16, itemMessage);
            CustomDataBindings.setCountAttchmentFav(this.mboundView17, itemMessage);
            this.mboundView4.setVisibility(itemMessageTransitionVisibility);
            CustomDataBindings.setVisibilityOfQuote(this.mboundView7, itemMessage);
            TextViewBindingAdapter.setText(this.message, itemMessageText);
            CustomDataBindings.setDate(this.messageDate, itemMessageCreated);
            TextViewBindingAdapter.setText(this.messageLocation, itemMessageLocation);
            TextViewBindingAdapter.setText(this.messageLocationReply, itemMessageReplyMessageLocation);
            TextViewBindingAdapter.setText(this.messageName, itemMessageUserName);
            TextViewBindingAdapter.setText(this.messageQuotedName, itemMessageReplyMessageUserName);
            CustomDataBindings.setDate(this.messageQuotedTime, itemMessageReplyMessageCreated);
            TextViewBindingAdapter.setText(this.messageReply, itemMessageReplyMessageText);
            // The same created value feeds messageDate through setDate and myMessageTime through
            // setTime.
            CustomDataBindings.setTime(this.myMessageTime, itemMessageCreated);
            this.videoIndicator.setVisibility(itemMessageVideosVisibility);
            this.videoThumbnail.setVisibility(itemMessageVideosVisibility);
        }
        // Listeners are attached only on a full invalidate, because the callback objects never
        // change and read the handler at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView13.setOnClickListener(mCallback223);
            this.mboundView13.setOnLongClickListener(mCallback224);
            this.mboundView4.setOnClickListener(mCallback222);
            this.messageDate.setOnClickListener(mCallback221);
            this.root.setOnClickListener(mCallback219);
            this.root.setOnLongClickListener(mCallback220);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // A root click passes the current item, which may be null, to onClick; with no handler
            // the click is dropped.
            case 1: {
                FavouriteMessageSelected item = mItem;
                FavouritesPagedListAdapter.FavouriteClickHandler onItemClick = mOnItemClick;
                if (onItemClick != null) {
                    onItemClick.onClick(item);
                }
                break;
            }
            // Ids 3 and 4, from messageDate and mboundView4, both call showOrigin.
            case 3: {
                FavouriteMessageSelected item = mItem;
                FavouritesPagedListAdapter.FavouriteClickHandler onItemClick = mOnItemClick;
                if (onItemClick != null) {
                    onItemClick.showOrigin(item);
                }
                break;
            }
            case 4: {
                FavouriteMessageSelected item = mItem;
                FavouritesPagedListAdapter.FavouriteClickHandler onItemClick = mOnItemClick;
                if (onItemClick != null) {
                    onItemClick.showOrigin(item);
                }
                break;
            }
            // Id 5 is the click on the attachment image mboundView13.
            case 5: {
                FavouriteMessageSelected item = mItem;
                FavouritesPagedListAdapter.FavouriteClickHandler onItemClick = mOnItemClick;
                if (onItemClick != null) {
                    onItemClick.onAttachClick(item);
                }
                break;
            }
        }
    }
    /**
     * Ids 2 (root) and 6 (mboundView13) both return the result of onLongMessageClick; with no
     * handler they return false and leave the long click unconsumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 2: {
                FavouriteMessageSelected item = mItem;
                FavouritesPagedListAdapter.FavouriteClickHandler onItemClick = mOnItemClick;
                return onItemClick != null ? onItemClick.onLongMessageClick(item) : false;
            }
            case 6: {
                FavouriteMessageSelected item = mItem;
                FavouritesPagedListAdapter.FavouriteClickHandler onItemClick = mOnItemClick;
                return onItemClick != null ? onItemClick.onLongMessageClick(item) : false;
            }
        }
        // Unknown ids leave the long click unconsumed.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
