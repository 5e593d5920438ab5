/*
 * Concrete binding for the image-receiver-in-group layout: it maps the inflated views, clears
 * their binding tags and wires both back controls to the stored click handler. A dirty-flag word
 * records what still needs refreshing. Construction calls invalidateAll, which sets the
 * full-refresh bit and requests a rebind, and the next executeBindings attaches the two click
 * listeners. Clicks route through _internalCallbackOnClick with a source id and read mOnItemClick
 * at click time, so replacing the handler needs no listener rewiring.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.generated.callback.OnClickListener;
import ru.zenmerex.sianie.ui.image_receiver.ImageReceiverInGroupActivity;

public class ActivityImageReceiverInGroupBindingImpl extends ActivityImageReceiverInGroupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, where slot 0 is the root. Slots 1 and 2
        // (the back button container and the back button) have no entry here, so mapBindings finds
        // them by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout, 3);
        sViewsWithIds.put(R.id.main_toolbar_title, 4);
        sViewsWithIds.put(R.id.sorting_chat_recycler_view, 5);
    }
    /**
     * Root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback139;
    /**
     * mCallback139 (source id 2) is set on backButton and this listener (source id 1) on
     * backButtonContainer; both end in onBackClick.
     */
    private final View.OnClickListener mCallback138;

    public ActivityImageReceiverInGroupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityImageReceiverInGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the binding tags once the views are mapped; setRootTag then records this instance
        // on the root so DataBindingUtil can find it from that view.
        this.backButton.setTag(null);
        this.backButtonContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new OnClickListener(this, 2);
        // The listeners are built before invalidateAll, so the first executeBindings has non-null
        // listeners to attach.
        mCallback138 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2, the bit executeBindings checks before
                // attaching listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id that setOnItemClick passes to notifyPropertyChanged. Any other id returns
        // false so the caller can report an unknown variable.
        if (5 == variableId) {
            setOnItemClick((ImageReceiverInGroupActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClick(@Nullable ImageReceiverInGroupActivity.ClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // Sets the onItemClick bit 0x1, which executeBindings does not act on, because the
            // listeners read mOnItemClick on each click anyway.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks about id 5 before requesting the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields (local field count 0), so nothing can mark
        // it dirty through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageReceiverInGroupActivity.ClickHandler onItemClick = mOnItemClick;

        // True only after invalidateAll or with the initial all-ones value. For example,
        // dirtyFlags of 0x1 from setOnItemClick alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback139);
            this.backButtonContainer.setOnClickListener(mCallback138);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 comes from backButton and 1 from backButtonContainer; both call the same
        // handler method, and a null handler makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ImageReceiverInGroupActivity.ClickHandler onItemClick = mOnItemClick;
                if (onItemClick != null) {
                    onItemClick.onBackClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ImageReceiverInGroupActivity.ClickHandler onItemClick = mOnItemClick;
                if (onItemClick != null) {
                    onItemClick.onBackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onItemClick
        flag 1 (0x2L): null
    flag mapping end*/
}
