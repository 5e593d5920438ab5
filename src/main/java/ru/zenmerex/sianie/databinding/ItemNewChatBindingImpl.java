/*
 * Fills one new-chat row. setItem and setOnItemClick store their values, set dirty bits 0x1 and
 * 0x2 and request a rebind, and executeBindings then loads the chat image and title. The single
 * click listener is attached to the root once, on the full-refresh bit 0x4 set during
 * construction, and it reads the current item and handler each time the row is tapped.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.generated.callback.OnClickListener;

public class ItemNewChatBindingImpl extends ItemNewChatBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * textView has an ID but no expression, so it is placed in slot 3 of the 4-slot binding array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemNewChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNewChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: image in slot 1, textView in slot 3,
        // title in slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newChatImage.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 is assigned, because the first binding pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both tests in executeBindings: 0x4 & 0x5 = 0x4 refreshes
                // the image and title, and 0x4 & 0x4 attaches the listener.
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
        // Id 4 is item and 5 is onItemClick; any other id returns false.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.NewChat) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.NewChatsAdapter.NewChatClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenmerex.sianie.beans.NewChat Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.NewChatsAdapter.NewChatClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // Bit 0x2 is in neither tested mask, so a new handler redraws nothing; the listener
            // picks it up on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.beans.NewChat item = mItem;
        ru.zenmerex.sianie.ui.chats.NewChatsAdapter.NewChatClickHandler onItemClick = mOnItemClick;
        java.lang.String itemTitle = null;
        java.lang.String itemChatImage = null;

        // Mask 0x5 covers an item change and a full refresh; with a null item both the title and
        // the image path are null.
        if ((dirtyFlags & 0x5L) != 0) {



                // read item.title
                itemTitle = (item != null) ? item.getTitle() : null;
                // read item.chatImage
                itemChatImage = (item != null) ? item.getChatImage() : null;
        }
        // The listener is attached only on a full refresh, before the image and title are set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ru.zenmerex.sianie.CustomDataBindings.loadImage(this.newChatImage, itemChatImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ru.zenmerex.sianie.beans.NewChat item = mItem;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.NewChatsAdapter.NewChatClickHandler onItemClick = mOnItemClick;



        // Both fields were copied to locals first, so the null check and the call use the same
        // handler. With no handler the tap does nothing, and because only one listener exists,
        // sourceId is not checked.
        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {



            onItemClick.clickNewChat(item);
        }
    }

    /**
     * Zero observed fields are declared, so no field change ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onItemClick
        flag 2 (0x4L): null
    flag mapping end*/
}
