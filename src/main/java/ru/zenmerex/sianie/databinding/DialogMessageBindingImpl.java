/*
 * Binds a message-actions dialog layout: six text views (reply, edit, copy, complain, delete,
 * share) each get a click listener, and a click passes the current message selection to the
 * handler. State lives in the `mDirtyFlags` bit mask. The setters set a bit and request a rebind,
 * and `executeBindings` reads and clears the mask under the object's lock. Only the 0x4 bit, set
 * by `invalidateAll`, makes `executeBindings` attach the listeners. Each callback reads `mItem`
 * and `mOnItemClick` when the click happens, so a later `setItem` or `setOnItemClick` takes effect
 * without attaching the listeners again.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class DialogMessageBindingImpl extends DialogMessageBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 7 to 11 in the bindings
        // array. Slots 0 to 6 hold the root and the six action views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider0, 7);
        sViewsWithIds.put(R.id.divider1, 8);
        sViewsWithIds.put(R.id.dividerComplain, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.divider3, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 here is the size of the bindings array, so the highest slot used, 11, must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on slot order: for example slot 1 is `replyMessage` and slot 6 is
        // `shareMessage`. A local field count of 0 means no observable fields are tracked, which
        // matches `onFieldChange` always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // These calls clear the tags that `mapBindings` used to find these views.
        this.complainMessage.setTag(null);
        this.copyMessage.setTag(null);
        this.deleteMessage.setTag(null);
        this.editMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.replyMessage.setTag(null);
        this.shareMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 6);
        mCallback5 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 4);
        mCallback6 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 5);
        mCallback3 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        mCallback4 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        mCallback2 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first `executeBindings` sees the 0x4 bit and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the full-invalidation bit is left set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so a nonzero mask is the only sign of pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 4 and 5 select the item and the click handler. Any other id returns false
        // so the caller knows this layout does not declare that variable, and a value of the wrong
        // type fails at the cast.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.MessageSelected) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.zenmerex.sianie.beans.MessageSelected Item) {
        // The field is stored before its bit is set, so a rebind that sees bit 0x1 also sees the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the same lock the setters use. A setter call
            // that lands during binding therefore sets a fresh bit for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;
        ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
        // Only the 0x4 bit causes work here. For example, `setItem` sets 0x1, and 0x1 & 0x4 = 0,
        // so no view is touched; the callbacks pick up the new item on their own.
        if ((dirtyFlags & 0x4L) != 0) {
            // The wiring is: reply to id 1, edit to id 2, copy to id 3, complain to id 4, delete
            // to id 5, share to id 6.
            this.complainMessage.setOnClickListener(mCallback5);
            this.copyMessage.setOnClickListener(mCallback4);
            this.deleteMessage.setOnClickListener(mCallback6);
            this.editMessage.setOnClickListener(mCallback3);
            this.replyMessage.setOnClickListener(mCallback2);
            this.shareMessage.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // `sourceId` is the id given to the listener in the constructor, and an id outside 1 to 6
        // falls through with no action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                // With no handler set, the click is ignored. The item is passed as read, even when
                // it is null.
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onReplyClick(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.editMessage(item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.copyMessage(item);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.complainMessage(item);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.deleteMessage(item);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.MessageSelected item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {



                    // This case is reached from the share view.
                    onItemClick.sendNotify(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onItemClick
        flag 2 (0x4L): null
    flag mapping end*/
}
