/*
 * Fills in the green header binding. A dirty-flag bitmask records what has changed, and
 * executeBindings later reads the message's favourite-creation date and passes it to
 * CustomDataBindings.chatSetDate on the TextView. setItem and invalidateAll only set bits and ask
 * for a rebind, so the work is batched until the binding framework runs executeBindings.
 * mDirtyFlags is shared between setters and the bind pass, which is why every access is under
 * synchronized(this).
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewMessageListHeaderGreenBindingImpl extends ViewMessageListHeaderGreenBinding {

    /**
     * Both are null because this layout has no included layouts and no views that are found only
     * by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewMessageListHeaderGreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two tagged views into an array: index 0 is the root
        // LinearLayout, index 1 the date TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewMessageListHeaderGreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the binding tags puts the views back to plain state once they have been picked
        // up.
        this.dataTextview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass so the date view is filled even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it in: that bit alone is inside the 0x3 mask, so
                // the next pass redraws everything.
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
        // Id 4 is the one setItem passes to notifyPropertyChanged. Any other id is left alone and
        // reported as not handled.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.FavouriteMessage) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenmerex.sianie.beans.FavouriteMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them under the lock, so a setItem that races with
        // this pass marks a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.beans.FavouriteMessage item = mItem;
        java.lang.String itemFavouriteCreated = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is non-zero, so the date is
        // read. After invalidateAll the flags are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the date null, and chatSetDate then receives null for the
                // view.
                if (item != null) {
                    // read item.favouriteCreated
                    itemFavouriteCreated = item.getFavouriteCreated();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ru.zenmerex.sianie.CustomDataBindings.chatSetDate(this.dataTextview, itemFavouriteCreated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
