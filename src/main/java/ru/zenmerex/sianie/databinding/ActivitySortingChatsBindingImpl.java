/*
 * Connects the sorting-chats screen's back and save controls to a ClickHandler. The constructor
 * resolves eight views, hands seven to the ActivitySortingChatsBinding base and calls
 * invalidateAll. The first executeBindings pass then gives the back icon, the save icon and each
 * of their containers a listener with its own source id. _internalCallbackOnClick maps those ids
 * to onBackClick or onSaveClick on whatever handler is set when the click arrives. Pending work is
 * a bit mask that is changed only under synchronized(this).
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.generated.callback.OnClickListener;

public class ActivitySortingChatsBindingImpl extends ActivitySortingChatsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Untagged views with ids take slots 5 to 7. Slots 0 to 4 come from tags, and the length 8
        // given to mapBindings covers index 7.
        sViewsWithIds.put(R.id.linear_layout, 5);
        sViewsWithIds.put(R.id.main_toolbar_title, 6);
        sViewsWithIds.put(R.id.sorting_chat_recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback227;
    private final android.view.View.OnClickListener mCallback228;
    private final android.view.View.OnClickListener mCallback225;
    private final android.view.View.OnClickListener mCallback226;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySortingChatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySortingChatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed. The slots are passed in the base's field order; for example,
        // bindings[4] is buttonSave and bindings[3] is its container.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.backButton.setTag(null);
        this.backButtonContainer.setTag(null);
        this.buttonSave.setTag(null);
        this.buttonSaveContainer.setTag(null);
        // Slot 0 has no field in the base, so it is kept here, typed as LinearLayout, only so its
        // tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback227 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        mCallback228 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 4);
        mCallback225 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback226 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Variable id 5 is the only one this layout accepts; any other id returns false.
        if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.sorting_chats.SortingChatsActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.sorting_chats.SortingChatsActivity.ClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // 0x1 marks the change but does not reattach listeners. Clicks see the new handler
            // because the callbacks read mOnItemClick when they fire.
            mDirtyFlags |= 0x1L;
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
            // Taking and clearing the mask together keeps any bit set by a concurrent setter for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.ui.sorting_chats.SortingChatsActivity.ClickHandler onItemClick = mOnItemClick;
        // For example, after the constructor the mask is 0x2 and all four listeners are attached.
        // A later setOnItemClick alone leaves 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback226);
            this.backButtonContainer.setOnClickListener(mCallback225);
            this.buttonSave.setOnClickListener(mCallback228);
            this.buttonSaveContainer.setOnClickListener(mCallback227);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.zenmerex.sianie.ui.sorting_chats.SortingChatsActivity.ClickHandler onItemClick = mOnItemClick;

        // An icon and its container act the same: ids 1 and 2 both call onBackClick, and ids 3 and
        // 4 both call onSaveClick. A null handler makes every click a no-op.
        switch(sourceId) {
            case 3: {
                if((onItemClick) != (null)) {
                    onItemClick.onSaveClick();
                }
                break;
            }
            case 1: {
                if((onItemClick) != (null)) {
                    onItemClick.onBackClick();
                }
                break;
            }
            case 2: {
                if((onItemClick) != (null)) {
                    onItemClick.onBackClick();
                }
                break;
            }
            case 4: {
                if((onItemClick) != (null)) {
                    onItemClick.onSaveClick();
                }
                break;
            }
        }
    }
}
