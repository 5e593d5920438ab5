/*
 * Fills a subscribe dialog from a `NewChat`: the chat image, the title, and a member-count line
 * built from the user count. Two text views act as buttons that pass the item to the handler. The
 * setters set dirty bits and request a rebind. `executeBindings` then refreshes the content when
 * the item bit or the full bit is set, and attaches listeners only on full invalidation. Each
 * click reads the current fields, so a new handler works without rebinding.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.CustomDataBindings;
import ru.zenmerex.sianie.R;

public class DialogSubscribeBindingImpl extends DialogSubscribeBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // `textView3` has no expressions, so it gets a fixed slot 6, making 7 slots in total.
        sViewsWithIds.put(R.id.textView3, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public DialogSubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is: image 1, `textView2` 2, `textView` 3, `textView5` 4, `textView4` 5,
        // `textView3` 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newChatImage.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback15 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 also falls inside the 0x5 content mask, so a full invalidation refreshes
                // the text and image as well as the listeners.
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
        // Ids 4 and 5 are the item and the handler, matching the ids passed to
        // `notifyPropertyChanged` below.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.NewChat) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.NewChatFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.zenmerex.sianie.beans.NewChat Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.NewChatFragment.ClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a `NewChat` are not seen until
        // `setItem` is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.beans.NewChat item = mItem;
        java.lang.String itemChatImageInItemCountUsersJavaLangStringItemGetCountUsers = null;
        ru.zenmerex.sianie.ui.chats.NewChatFragment.ClickHandler onItemClick = mOnItemClick;
        java.lang.String itemCountUsers = null;
        java.lang.String itemCountUsersJavaLangString = null;
        java.lang.String javaLangStringItemCountUsers = null;
        java.lang.String itemTitle = null;

        // Mask 0x5 means item (0x1) or full (0x4). For example, `setOnItemClick` alone sets 0x2,
        // and 0x2 & 0x5 = 0, so the content is left as is.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the title and image stay null and the count reads as null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.chatImage
                    itemChatImageInItemCountUsersJavaLangStringItemGetCountUsers = item.getChatImage();
                    // read item.countUsers
                    itemCountUsers = item.getCountUsers();
                }


                // read " " + item.countUsers
                itemCountUsersJavaLangString = " " + itemCountUsers;
                // read (" " + item.countUsers) + " участников"
                javaLangStringItemCountUsers = itemCountUsersJavaLangString + " участников";
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image value is passed as read, and it is null when there is no item.
            CustomDataBindings.loadImage(this.newChatImage, itemChatImageInItemCountUsersJavaLangStringItemGetCountUsers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, javaLangStringItemCountUsers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, itemTitle);
        }
        // Listeners are attached only on full invalidation, which happens in the constructor and
        // in any later `invalidateAll`.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView4.setOnClickListener(mCallback15);
            this.textView5.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                ru.zenmerex.sianie.beans.NewChat item = mItem;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.NewChatFragment.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                // When no handler is set, the click does nothing.
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onClickHideNewChatDialog(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onItemClick
                ru.zenmerex.sianie.ui.chats.NewChatFragment.ClickHandler onItemClick = mOnItemClick;
                // item
                ru.zenmerex.sianie.beans.NewChat item = mItem;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onSubscribeNewChat(item);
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
