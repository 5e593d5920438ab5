/*
 * Connects an inflated row with a LinearLayout root to its ImageView and TextView, and accepts
 * three variables without pushing any value into the views. The public constructor has mapBindings
 * collect the tagged views into a three-slot array. Slot 0 is the root, and slots 1 and 2 come
 * from the id table in the static block. The private constructor hands those views to the parent
 * and marks the binding dirty. executeBindings only clears the dirty flag, so a rebind leaves the
 * views as they are, and the three setters just store their values.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class ItemButtonBindingImpl extends ItemButtonBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: mapBindings puts imageProducts at index 1
        // and titleProduct at index 2, which the private constructor casts in that same order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageProducts, 1);
        sViewsWithIds.put(R.id.titleProduct, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must match the slots used: the root plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings read, and setRootTag
        // then records this binding on root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists for this binding; setting it makes hasPendingBindings report
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Ids 3, 4 and 5 route to the three setters; any other id returns false so the caller
        // knows it was not handled.
        if (3 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.GardenChat) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.GardenFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
    }

    @Override
    public void setItem(@Nullable ru.zenmerex.sianie.beans.GardenChat Item) {
        this.mItem = Item;
    }

    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.GardenFragment.ClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags under the same lock as invalidateAll makes hasPendingBindings
            // false; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
