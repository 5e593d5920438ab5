/*
 * Binds a chat list row from a ChatSocket. It reads the admin chat's title, image, message list
 * and unread counts, then derives the time text, the unread counter text and the visibility of the
 * unread and reply indicators, and pushes these to the views. Setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits and computes values only when
 * the item changed or a full rebind is pending. It reads the first message only when the list is
 * non-empty. A click on the row root goes to the handler that is current at click time.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.CustomDataBindings;
import ru.zenmerex.sianie.R;

public class ItemChatBindingImpl extends ItemChatBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // message_socket carries no binding tag, so it is mapped by its id to slot 7. This is why
        // mapBindings is given eight slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_socket, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemChatBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by position: 1 is the image, 2 the title, 3 the time, 4 the last
        // message, 5 the reply indicator, 6 the unread counter and 7 messageSocket.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // messageSocket is not cleared here because it was found by id and not by a tag.
        this.imageChat.setTag(null);
        this.indicatorChat.setTag(null);
        this.indicatorReplyMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageChat.setTag(null);
        this.timeChat.setTag(null);
        this.titleChat.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 alone passes every 0x9 test below and the
                // listener test.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4, 5 and 3 are the numeric variable ids for item, onItemClick and isVisible. Any
        // other id returns false.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.ChatSocket) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.ChatsAdapter.ChatClickHandler) variable);
        }
        else if (3 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenmerex.sianie.beans.ChatSocket Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.ChatsAdapter.ChatClickHandler OnItemClick) {
        // Bit 0x2 causes a rebind, but no view update depends on it. The click callback reads
        // mOnItemClick when the click happens.
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(boolean IsVisible) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads mIsVisible.
        this.mIsVisible = IsVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field reports changes here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter called during the pass marks bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean boolItemAdminChatUnreadMessages1000 = false;
        java.lang.String javaLangStringValueItemAdminChatUnreadMessages = null;
        java.lang.String itemAdminChatTitle = null;
        java.lang.String itemAdminChatMessageCreated = null;
        java.lang.String timeChatText = null;
        java.lang.String indicatorChatText = null;
        boolean boolItemAdminChatUnreadReplyMessages0 = false;
        boolean boolItemAdminChatUnreadMessages0 = false;
        boolean boolItemAdminChatMessageSize0 = false;
        java.lang.String itemAdminChatImage = null;
        int itemAdminChatUnreadMessages = 0;
        int indicatorReplyMessageAndroidVisibilityViewMetaIndicatorReplyMessageAndroidVisibilityViewMetaGONEIndicatorReplyMessageAndroidVisibilityViewMetaVISIBLE = 0;
        int indicatorChatAndroidVisibilityViewMetaIndicatorChatAndroidVisibilityViewMetaGONEIndicatorChatAndroidVisibilityViewMetaVISIBLE = 0;
        java.util.ArrayList<ru.zenmerex.sianie.beans.LastMessage> messageChatList = null;
        int messageChatListSize = 0;
        ru.zenmerex.sianie.beans.LastMessage messageChat = null;
        int itemAdminChatUnreadReplyMessages = 0;
        ru.zenmerex.sianie.beans.ChatSocket item = mItem;
        ru.zenmerex.sianie.ui.chats.ChatsAdapter.ChatClickHandler onItemClick = mOnItemClick;
        ru.zenmerex.sianie.beans.AdminChat itemAdminChat = null;

        // Mask 0x9 is true when the item changed or a full rebind is pending.
        if ((dirtyFlags & 0x9L) != 0) {


                // Each read depends on the one before it. A null item leaves itemAdminChat null,
                // which leaves the title, image and list null and both counts at 0.
                if (item != null) {
                    // read item.adminChat
                    itemAdminChat = item.getAdminChat();
                }
                if (itemAdminChat != null) {
                    // read item.adminChat.title
                    itemAdminChatTitle = itemAdminChat.getTitle();
                    // read item.adminChat.chatImage
                    itemAdminChatImage = itemAdminChat.getChatImage();
                    // read item.adminChat.message
                    messageChatList = itemAdminChat.getMessage();
                    // read item.adminChat.unreadReplyMessages
                    itemAdminChatUnreadReplyMessages = itemAdminChat.getUnreadReplyMessages();
                    // read item.adminChat.unreadMessages
                    itemAdminChatUnreadMessages = itemAdminChat.getUnreadMessages();
                }
                // A null list counts as size 0, so it is handled the same way as an empty list.
                if (messageChatList != null) {
                    // read item.adminChat.message.size()
                    messageChatListSize = messageChatList.size();
                }


                // read item.adminChat.unreadReplyMessages > 0
                boolItemAdminChatUnreadReplyMessages0 = (itemAdminChatUnreadReplyMessages) > (0);
                // read item.adminChat.unreadMessages < 1000
                boolItemAdminChatUnreadMessages1000 = (itemAdminChatUnreadMessages) < (1000);
                // read item.adminChat.unreadMessages > 0
                boolItemAdminChatUnreadMessages0 = (itemAdminChatUnreadMessages) > (0);
            // These branch bits record which side of each test applies. Further down, 0x20 and
            // 0x80 decide whether a value is computed at all.
            if((dirtyFlags & 0x9L) != 0) {
                if(boolItemAdminChatUnreadReplyMessages0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(boolItemAdminChatUnreadMessages1000) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(boolItemAdminChatUnreadMessages0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read item.adminChat.message.size() > 0
                boolItemAdminChatMessageSize0 = (messageChatListSize) > (0);
                // read item.adminChat.unreadReplyMessages > 0 ? View.VISIBLE : View.GONE
                indicatorReplyMessageAndroidVisibilityViewMetaIndicatorReplyMessageAndroidVisibilityViewMetaGONEIndicatorReplyMessageAndroidVisibilityViewMetaVISIBLE = ((boolItemAdminChatUnreadReplyMessages0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.adminChat.unreadMessages > 0 ? View.VISIBLE : View.GONE
                indicatorChatAndroidVisibilityViewMetaIndicatorChatAndroidVisibilityViewMetaGONEIndicatorChatAndroidVisibilityViewMetaVISIBLE = ((boolItemAdminChatUnreadMessages0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Bit 0x20 is set only when the list holds at least one message, which keeps the
            // get(0) below from running on an empty list.
            if((dirtyFlags & 0x9L) != 0) {
                if(boolItemAdminChatMessageSize0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // The list is non-null whenever 0x20 is set, because its size came from it. A null
                // first element leaves the created value null.
                if (messageChatList != null) {
                    // read item.adminChat.message.get(0)
                    messageChat = messageChatList.get(0);
                }
                if (messageChat != null) {
                    // read item.adminChat.message.get(0).created
                    itemAdminChatMessageCreated = messageChat.getCreated();
                }
        }
        // The count is formatted only when it will be shown. At 1000 or more, the string resource
        // is used instead.
        if ((dirtyFlags & 0x80L) != 0) {

                // read String.valueOf(item.adminChat.unreadMessages)
                javaLangStringValueItemAdminChatUnreadMessages = java.lang.String.valueOf(itemAdminChatUnreadMessages);
        }
        // Example: an unread count of 5 gives "5", 999 gives "999", and 1000 or 1500 gives the
        // more_then_1000 string. An empty or null message list gives "" as the time text.
        if ((dirtyFlags & 0x9L) != 0) {

                // read item.adminChat.message.size() > 0 ? item.adminChat.message.get(0).created : ""
                timeChatText = ((boolItemAdminChatMessageSize0) ? (itemAdminChatMessageCreated) : (""));
                // read item.adminChat.unreadMessages < 1000 ? String.valueOf(item.adminChat.unreadMessages) : @string/more_then_1000
                indicatorChatText = ((boolItemAdminChatUnreadMessages1000) ? (javaLangStringValueItemAdminChatUnreadMessages) : (indicatorChat.getResources().getString(R.string.more_then_1000)));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The row listener is set only on a full-rebind pass.
            this.mboundView0.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null item or a null chat image still reaches loadImage as null.
            CustomDataBindings.loadImage(this.imageChat, itemAdminChatImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indicatorChat, indicatorChatText);
            // The counter is VISIBLE only for a count above 0. A count of 0 still gets the text
            // "0" but stays GONE, and so does a negative count such as -3.
            this.indicatorChat.setVisibility(indicatorChatAndroidVisibilityViewMetaIndicatorChatAndroidVisibilityViewMetaGONEIndicatorChatAndroidVisibilityViewMetaVISIBLE);
            // The reply icon shows only when unreadReplyMessages is above 0.
            this.indicatorReplyMessage.setVisibility(indicatorReplyMessageAndroidVisibilityViewMetaIndicatorReplyMessageAndroidVisibilityViewMetaGONEIndicatorReplyMessageAndroidVisibilityViewMetaVISIBLE);
            // Receives the whole ChatSocket, possibly null, instead of a single field.
            CustomDataBindings.setTextWithSocket(this.messageChat, item);
            // setDate gets either the first message's raw created string or "".
            CustomDataBindings.setDate(this.timeChat, timeChatText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleChat, itemAdminChatTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ru.zenmerex.sianie.beans.ChatSocket item = mItem;
        // onItem
        ru.zenmerex.sianie.ui.chats.ChatsAdapter.ChatClickHandler onItem = mOnItemClick;
        // onItem != null
        boolean onItemJavaLangObjectNull = false;



        // onItem != null
        onItemJavaLangObjectNull = (onItem) != (null);
        // fire callback(s)
        if (onItemJavaLangObjectNull) {
            // With a single click source, sourceId is not checked. A null handler drops the click,
            // and a null item is passed on as it is.
            onItem.buttonChat(item);
        }
    }
}
