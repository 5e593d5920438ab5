/*
 * Concrete binding for a group-chat row: it turns a ChatSocket's adminChat into the title, the
 * last-message time and an unread-count badge, and forwards a tap on the root layout to the
 * ChatClickHandler. setItem and setOnItemClick store their variable, OR a bit into mDirtyFlags
 * (0x1 for the item, 0x2 for the handler) and request a rebind. executeBindings later takes and
 * clears the flags under the lock, derives the display values, and writes only to views covered by
 * the set bits. Bit 0x8 marks a full invalidation; the constructor sets it, so the first pass
 * fills every view and attaches the click listener. Bits 0x10 to 0x200 live only within a single
 * pass and record which branch each conditional took.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import ru.zenmerex.sianie.CustomDataBindings;
import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.ChatSocket;
import ru.zenmerex.sianie.beans.LastMessage;
import ru.zenmerex.sianie.generated.callback.OnClickListener;
import ru.zenmerex.sianie.ui.chats.ChatsAdapter;

public class ItemGroupChatBindingImpl extends ItemGroupChatBinding implements OnClickListener.Listener{

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take slots 4 to 8 of the bindings array. Slots 0
        // to 3 hold root, title, time and indicator, which matches the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.image_chat, 4);
        sViewsWithIds.put(R.id.image_chat_3, 5);
        sViewsWithIds.put(R.id.image_chat_2, 6);
        sViewsWithIds.put(R.id.image_chat_1, 7);
        sViewsWithIds.put(R.id.message_socket, 8);
    }
    // variables
    @Nullable
    private final View.OnClickListener mCallback137;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGroupChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 9 views indexed as in sViewsWithIds
        // and the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGroupChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[7]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[6]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags these views carried in the layout once they have been mapped.
        this.indicatorChat.setTag(null);
        this.root.setTag(null);
        this.timeChat.setTag(null);
        this.titleChat.setTag(null);
        // Links the root view to this binding so that DataBindingUtil can find the binding from
        // the view later.
        setRootTag(root);
        // listeners
        mCallback137 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings writes all four data views
        // and sets the root click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, because 0x8 alone already makes every
                // branch of executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 routes to setItem, 5 to setOnItemClick and 3 to setIsVisible; any other id returns
        // false, which tells the caller this layout has no such variable.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.ChatSocket) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.ChatsAdapter.ChatClickHandler) variable);
        }
        else if (3 == variableId) {
            // This unboxes the argument, so a null variable here throws NullPointerException.
            setIsVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.zenmerex.sianie.beans.ChatSocket Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the item property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.ChatsAdapter.ChatClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setIsVisible(boolean IsVisible) {
        // Only stores the flag: it sets no dirty bit, and executeBindings reads no mIsVisible, so
        // calling it changes no view.
        this.mIsVisible = IsVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked (a local field count of 0), there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the same lock the setters use, so a setter
            // called during this pass triggers a new rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int unreadMessages = 0;
        String title = null;
        ArrayList<LastMessage> messages = null;
        boolean lessThan1000 = false;
        boolean hasMessages = false;
        int indicatorVisibility = 0;
        String lastMessageCreated = null;
        String unreadMessagesText = null;
        String dateText = null;
        String indicatorText = null;
        ChatSocket item = mItem;
        ChatsAdapter.ChatClickHandler onItemClick = mOnItemClick;
        AdminChat adminChat = null;

        // 0x9 covers a new item (0x1) or a full invalidation (0x8); a change of click handler
        // alone (0x2) skips all of the data work.
        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.adminChat
                    adminChat = item.getAdminChat();
                }

                // With a null item or adminChat, the title stays null, messages null and the
                // unread count 0, so the badge ends up GONE and the time is set to an empty
                // string.
                if (adminChat != null) {
                    // read item.adminChat.title
                    title = adminChat.getTitle();
                    // read item.adminChat.message
                    messages = adminChat.getMessage();
                    // read item.adminChat.unreadMessages
                    unreadMessages = adminChat.getUnreadMessages();
                }

                // read item.adminChat.message.size()
                int messagesSize = messages != null ? messages.size() : 0;
                // read unreadMessages < 1000
                lessThan1000 = unreadMessages < 1000;
                // read unreadMessages > 0
                boolean hasUnread = unreadMessages > 0;
            // Records the text branch: 0x80 when the count is under 1000 (numeric text is needed),
            // 0x40 otherwise.
            if((dirtyFlags & 0x9L) != 0) {
                if(lessThan1000) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // 0x200 when there are unread messages and 0x100 when there are none; the
                // visibility itself is worked out just below.
                if(hasUnread) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read item.adminChat.message.size() > 0
                hasMessages = messagesSize > 0;
                // read unreadMessages > 0 ? View.VISIBLE : View.GONE
                indicatorVisibility = hasUnread ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x9L) != 0) {
                // 0x20 for a non-empty message list and 0x10 for an empty one; only 0x20 goes on
                // to read the first message.
                if(hasMessages) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Reads element 0 only when the list was non-empty, so get(0) cannot go out of range.
        if ((dirtyFlags & 0x20L) != 0) {
                LastMessage lastMessage = null;
                if (messages != null) {
                    // read item.adminChat.message.get(0)
                    lastMessage = messages.get(0);
                }
                if (lastMessage != null) {
                    // read item.adminChat.message.get(0).created
                    lastMessageCreated = lastMessage.getCreated();
                }
        }

        // For example, 5 unread gives "5"; with 1500 this step is skipped and the resource string
        // is used instead.
        if ((dirtyFlags & 0x80L) != 0) {
                // read String.valueOf(item.adminChat.unreadMessages)
                unreadMessagesText = String.valueOf(unreadMessages);
        }

        // The time text is empty when there are no messages. With 0 unread the badge text becomes
        // "0", but the visibility computed above keeps it GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                // read (item.adminChat.message.size() > 0) ? item.adminChat.message.get(0).created : ""
                dateText = hasMessages ? lastMessageCreated : "";
                // read (unreadMessages < 1000) ? String.valueOf(unreadMessages) : R.string.more_then_1000
                indicatorText = lessThan1000 ? unreadMessagesText : indicatorChat.getResources().getString(R.string.more_then_1000);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // All four data views are written under the same mask that was used to compute their
            // values.
            TextViewBindingAdapter.setText(this.indicatorChat, indicatorText);
            this.indicatorChat.setVisibility(indicatorVisibility);
            CustomDataBindings.setDate(this.timeChat, dateText);
            TextViewBindingAdapter.setText(this.titleChat, title);
        }
        // The listener is attached only on a full invalidation, because mCallback137 never changes
        // and reads the current handler and item at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.root.setOnClickListener(mCallback137);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ru.zenmerex.sianie.beans.ChatSocket item = mItem;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.ChatsAdapter.ChatClickHandler onItemClick = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;



        // Reads both fields at tap time, so it uses the latest setItem and setOnItemClick values.
        // With no handler the tap is ignored, and a null item is passed through as it is.
        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {



            onItemClick.buttonGroup(item);
        }
    }
}
