/*
 * Binds one chat message, wrapped in MessageSelected, to a message row: it finds the row's views
 * by index, fills them with message text, names, times, reply quote and attachment state, and
 * routes clicks and long clicks to a MessageClickHandler. The item, position and handler setters
 * store the value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the groups they select. Each of the nine listener objects
 * carries a fixed source number, and each click returns through _internalCallbackOnClick or
 * _internalCallbackOnLongClick, which read the current item, position and handler at the moment of
 * the click.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

/**
 * Implements both callback listener interfaces so that every listener object built in the
 * constructor can forward its event here, together with its source number.
 */
public class ItemMessageBackup1BindingImpl extends ItemMessageBackup1Binding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener, ru.zenmerex.sianie.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no bound expression to slots 19 to 27 of the 28-slot
        // array that mapBindings fills; slots 0 to 18 hold the views that take bindings.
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
     * Bound views that are kept only privately here, taken from array slots 13 and 9; the root
     * LinearLayout comes from slot 0.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final View.OnClickListener mCallback217;
    /**
     * The number passed to each listener's constructor, not the field name, decides which switch
     * case runs; for example mCallback217 carries 8, which reaches onAttachClick.
     */
    private final View.OnLongClickListener mCallback213;
    private final View.OnClickListener mCallback214;
    private final View.OnClickListener mCallback210;
    private final View.OnLongClickListener mCallback218;
    private final View.OnClickListener mCallback215;
    private final View.OnLongClickListener mCallback211;
    private final View.OnLongClickListener mCallback216;
    private final View.OnClickListener mCallback212;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMessageBackup1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an array of 28 slots, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemMessageBackup1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, matching onFieldChange, which handles
        // none. The views are passed from fixed slots, so their order must match the superclass
        // constructor's parameter order.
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
        // Clears the tags that mapBindings used to locate these views, so the tags no longer hold
        // layout markers.
        this.attachmentImageNew.setTag(null);
        this.attachmentReply.setTag(null);
        this.container.setTag(null);
        this.containerAttachments.setTag(null);
        this.icCam.setTag(null);
        // The root LinearLayout sits in slot 0 and receives the row-wide click and long-click
        // listeners.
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
        // Stores this binding on the root view so that the binding can later be found again from
        // the view.
        setRootTag(root);
        // listeners
        mCallback217 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 8);
        // Listeners are built only after every view field is assigned; their source numbers run
        // from 1 to 9, with odd and even numbers spread between click and long-click kinds.
        mCallback213 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 4);
        mCallback214 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 5);
        mCallback210 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback218 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 9);
        mCallback215 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 6);
        mCallback211 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 2);
        mCallback216 = new ru.zenmerex.sianie.generated.callback.OnLongClickListener(this, 7);
        mCallback212 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        // Runs last, so the first pass both attaches the listeners and fills every text and image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than ORing it in, which replaces the initial all-ones value.
                // Bit 0x1 marks the item, 0x4 the position, 0x8 the handler and 0x10 a full
                // refresh.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls made before
        // the next pass are merged into one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 and 0x8, even though executeBindings
            // updates no view for those bits alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 4, 3, 6 and 5 select item, isVisible, position and onItemClick; any other
        // id leaves the state unchanged and returns false.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.MessageSelected) variable);
        }
        else if (3 == variableId) {
            // Unboxes the value, so for ids 3 and 6 a null variable throws NullPointerException.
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
        // The field is written before the dirty bit, so the pass that the bit triggers reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable id 4 changed, then asks for a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(boolean IsVisible) {
        // Only stores the flag; it sets no dirty bit and requests no rebind, so hasPendingBindings
        // does not change.
        this.mIsVisible = IsVisible;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // executeBindings tests only masks 0x11 and 0x10, so bit 0x4 alone updates no view;
            // the click callbacks read mPosition at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // Like the position, the handler is read when a click happens, so this bit causes no
            // view update on its own.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change to a child object ever triggers a
        // rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and zeroes them under the same lock the setters use, so a setter that
        // runs during this pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMessageUserCity = null;
        java.lang.String itemMessageReplyCreated = null;
        java.lang.String itemMessageText = null;
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;
        java.lang.String itemMessageCreated = null;
        int position = mPosition;
        java.lang.String itemMessageReplyUserName = null;
        ru.zenmerex.sianie.beans.ReplyMessage itemMessageReplyMessage = null;
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
        java.lang.String itemMessageReplyUserCountry = null;
        java.lang.String stringBuilderItemMessageReplyUserCountryItemMessageReplyCreated = null;
        java.lang.String itemMessageUserName = null;
        ru.zenmerex.sianie.beans.Message itemMessage = null;
        java.lang.String stringBuilderAndItemMessageReplyUserCountryItemMessageReplyCreated = null;

        // Mask 0x11 selects a set item or a full refresh; for example, after setItem the flags are
        // 0x1, 0x1 & 0x11 is 0x1, so the text and images are refreshed.
        if ((dirtyFlags & 0x11L) != 0) {

                // A null item leaves itemMessage null, and all the strings below then stay null.
                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                }


                // The variable named itemMessageReplyMessage is read only from itemMessage, so a
                // row without a message has no reply data either.
                if (itemMessage != null) {
                    // read item.message.created
                    itemMessageCreated = itemMessage.getCreated();
                    // read item.message.user_name
                    itemMessageUserName = itemMessage.getUserName();
                    // read item.message.text
                    itemMessageText = itemMessage.getText();
                    // read item.message.replyMessage
                    itemMessageReplyMessage = itemMessage.getReplyMessage();
                }


                // The variable named itemMessageUserCity holds the reply's city, not the sender's.
                // After these reads, the reply's country, a comma and space, and that city are
                // joined into the reply location text; for example, a country "A" and a city "B"
                // give "A, B".
                if (itemMessageReplyMessage != null) {
                    // read item.message.replyMessage.user_city
                    itemMessageUserCity = itemMessageReplyMessage.getUserCity();
                    // read item.message.replyMessage.created
                    itemMessageReplyCreated = itemMessageReplyMessage.getCreated();
                    // read item.message.replyMessage.user_country
                    itemMessageReplyUserCountry = itemMessageReplyMessage.getUserCountry();
                    // read item.message.replyMessage.user_name
                    itemMessageReplyUserName = itemMessageReplyMessage.getUserName();
                }
                // read (item.message.replyMessage.user_country) + (", ")


                    stringBuilderItemMessageReplyUserCountryItemMessageReplyCreated = (itemMessageReplyUserCountry) + (", ");

                    // read ((item.message.replyMessage.user_country) + (", ")) + (item.message.replyMessage.user_city)
                    stringBuilderAndItemMessageReplyUserCountryItemMessageReplyCreated = ((stringBuilderItemMessageReplyUserCountryItemMessageReplyCreated) + (itemMessageUserCity));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.attachmentImageNew.setOnClickListener(mCallback217);
            // Listeners are attached only on a full refresh (bit 0x10), because the listener
            // objects never change and read the current values when a click happens. Here
            // attachmentImageNew gets sources 8 and 9.
            this.attachmentImageNew.setOnLongClickListener(mCallback218);
            // container gets click source 3 and long-click source 4; the root gets 1 and 2, and
            // message gets 6 and 7.
            this.container.setOnClickListener(mCallback212);
            this.container.setOnLongClickListener(mCallback213);
            this.mboundView0.setOnClickListener(mCallback210);
            this.mboundView0.setOnLongClickListener(mCallback211);
            this.message.setOnClickListener(mCallback215);
            this.message.setOnLongClickListener(mCallback216);
            // rootReply gets only a click listener (source 5) and no long-click listener.
            this.rootReply.setOnClickListener(mCallback214);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            ru.zenmerex.sianie.CustomDataBindings.loadImageForm(this.attachmentImageNew, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.loadImageFormReply(this.attachmentReply, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setVisibilityView(this.containerAttachments, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setDurationVideo(this.icCam, itemMessage);
            // icCam receives two helper calls in a row, one for the video duration and one for the
            // video view.
            ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.icCam, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setCountAttchment(this.mboundView13, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.loadImageForm(this.mboundView9, itemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, itemMessageText);
            ru.zenmerex.sianie.CustomDataBindings.setColorTime(this.messageEdited, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setUserLocation(this.messageLocation, itemMessage);
            // Receives the joined "country, city" string of the reply computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageLocationReply, stringBuilderAndItemMessageReplyUserCountryItemMessageReplyCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, itemMessageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageQuotedName, itemMessageReplyUserName);
            ru.zenmerex.sianie.CustomDataBindings.setTime(this.messageQuotedTime, itemMessageReplyCreated);
            // The same setTime helper formats both the reply time and the message's own time from
            // their created strings.
            ru.zenmerex.sianie.CustomDataBindings.setTime(this.messageTime, itemMessageCreated);
            ru.zenmerex.sianie.CustomDataBindings.setVisibilityQuote(this.rootReply, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.videoIndicator, itemMessage);
            ru.zenmerex.sianie.CustomDataBindings.setVideoView(this.videoThumbnail, itemMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // item
        ru.zenmerex.sianie.beans.MessageSelected item1 = mItem;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull1 = false;
        // position
        int position = mPosition;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull2 = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick1 = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull3 = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick2 = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull4 = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick3 = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull5 = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick4 = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull6 = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick5 = mOnItemClick;



        // Click sources: 8 calls onAttachClick, 5 calls onReplyMessageClick, 6 calls
        // tapMessageText with the clicked view, 3 calls tapMessage and 1 calls onClick. A null
        // handler, or a number outside these, does nothing.
        switch(sourceId) {
            case 8: {
                // onItemClick != null
                onItemClickJavaLangObjectNull3 = (onItemClick2) != (null);
                if (onItemClickJavaLangObjectNull3) {



                    // Passes the item and position read at click time, not values cached during
                    // the last binding pass.
                    onItemClick2.onAttachClick(item1, position);
                }
                break;
            }
            case 5: {
                // onItemClick != null
                onItemClickJavaLangObjectNull4 = (onItemClick3) != (null);
                if (onItemClickJavaLangObjectNull4) {


                    onItemClick3.onReplyMessageClick(item1);
                }
                break;
            }
            case 6: {
                // onItemClick != null
                onItemClickJavaLangObjectNull5 = (onItemClick4) != (null);
                if (onItemClickJavaLangObjectNull5) {



                    // Only this click source also passes the view that was clicked, which is the
                    // message text view.
                    onItemClick4.tapMessageText(callbackArg_0, item1, position);
                }
                break;
            }
            case 3: {
                // onItemClick != null
                onItemClickJavaLangObjectNull1 = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull1) {



                    onItemClick.tapMessage(item1, position);
                }
                break;
            }
            case 1: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick1) != (null);
                if (onItemClickJavaLangObjectNull) {


                    // The root row's click passes only the item, without a position.
                    onItemClick1.onClick(item);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull1 = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick1 = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull2 = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick2 = mOnItemClick;
        // item
        ru.zenmerex.sianie.beans.MessageSelected item1 = mItem;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull3 = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter.MessageClickHandler onItemClick3 = mOnItemClick;
        // item
        ru.zenmerex.sianie.beans.MessageSelected item2 = mItem;

        // Stays false when the handler is null or the source is not matched, so the long click is
        // then not consumed and the view handles it normally.
        boolean resultCallbackOnLongClick__onItemClick_onLongMessageClickItem = false;

        switch(sourceId) {
            // Long-click sources 9, 2, 4 and 7 all call onLongMessageClick with the current item;
            // its returned boolean decides whether the event is consumed.
            case 9: {
                // onItemClick != null
                onItemClickJavaLangObjectNull2 = (onItemClick2) != (null);
                if (onItemClickJavaLangObjectNull2) {


                    resultCallbackOnLongClick__onItemClick_onLongMessageClickItem = onItemClick2.onLongMessageClick(item2);
                }
                break;
            }
            case 2: {
                // onItemClick != null
                onItemClickJavaLangObjectNull1 = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull1) {


                    resultCallbackOnLongClick__onItemClick_onLongMessageClickItem = onItemClick.onLongMessageClick(item1);
                }
                break;
            }
            case 4: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick1) != (null);
                if (onItemClickJavaLangObjectNull) {


                    resultCallbackOnLongClick__onItemClick_onLongMessageClickItem = onItemClick1.onLongMessageClick(item);
                }
                break;
            }
            case 7: {
                // onItemClick != null
                onItemClickJavaLangObjectNull3 = (onItemClick3) != (null);
                if (onItemClickJavaLangObjectNull3) {


                    resultCallbackOnLongClick__onItemClick_onLongMessageClickItem = onItemClick3.onLongMessageClick(item2);
                }
                break;
            }
        }
        return resultCallbackOnLongClick__onItemClick_onLongMessageClickItem;
    }
}
