/*
 * Shows the text of a selected message in a row and forwards clicks on the row to a handler.
 * Setting item or onItemClick stores the value, raises its dirty bit, notifies the property and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the parts those bits cover. A click on the root goes through the listener built in the
 * constructor to _internalCallbackOnClick. That callback reads the current item and handler at
 * click time, so a handler set later still receives clicks.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class ItemSearchBindingImpl extends ItemSearchBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // messageChat becomes slot 1 in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.messageChat, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback258;

    public ItemSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and messageChat.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback258 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        // The click listener is created just before this, so the first executeBindings, which sees
        // bit 0x4, can attach it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for a full refresh. executeBindings tests it alone for the
                // listener, and together with 0x1 (mask 0x5) for the text.
                mDirtyFlags = 0x4L;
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
        // Id 4 stores the item and id 5 the click handler; any other id returns false.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.MessageSelected) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.search.SearchMessageAdapter.SearchMessageClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenmerex.sianie.beans.MessageSelected Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread item.message.text.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 4 changed, then schedules a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.search.SearchMessageAdapter.SearchMessageClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // Bit 0x2 is recorded, but no branch in executeBindings tests it, since the click
            // callback reads mOnItemClick directly.
            mDirtyFlags |= 0x2L;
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
            // Copying and resetting under the lock means a setter that runs during the bind sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;
        ru.zenmerex.sianie.beans.Message itemMessage = null;
        java.lang.String itemMessageText = null;

        // Mask 0x5 covers item (0x1) and a full refresh (0x4). For example, flags of 0x2 alone
        // give 0x2 & 0x5 = 0, so the text is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item or a null message leaves itemMessageText null, and the TextView is
                // then set with null.
                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                }
                if (itemMessage != null) {
                    // read item.message.text
                    itemMessageText = itemMessage.getText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full refresh attaches the listener. The listener object never changes, so
            // item or handler updates skip this step.
            this.mboundView0.setOnClickListener(mCallback258);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageChat, itemMessageText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onItemClick
        ru.zenmerex.sianie.ui.chats.search.SearchMessageAdapter.SearchMessageClickHandler onItemClick = mOnItemClick;
        // item
        ru.zenmerex.sianie.beans.MessageSelected item = mItem;
        // Only one listener, with source id 1, is created, so sourceId is not checked. With no
        // handler the click is ignored, and a null item is still passed on.
        if ((onItemClick) != (null)) {
            onItemClick.onClickMessage(item);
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
