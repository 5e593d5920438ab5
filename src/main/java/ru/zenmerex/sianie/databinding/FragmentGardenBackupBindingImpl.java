/*
 * Binds a garden chat screen layout with thirteen views found by id: images, titles, an indicator,
 * a progress bar, a RecyclerView and a swipe-refresh container. It accepts three variables: a
 * visibility flag, a GardenChat item and a GardenFragment click handler. setVariable sends each
 * numeric id to its setter. The setters only store the value in the parent's fields; they neither
 * mark flags nor request a rebind. executeBindings also writes nothing to the views, so storing a
 * value here changes no view.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class FragmentGardenBackupBindingImpl extends FragmentGardenBackupBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 must follow the parent constructor's parameter order exactly. For example,
        // slot 9 is cast to RecyclerView and slot 10 to SwipeRefreshLayout.
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.guidelineGardenChat, 2);
        sViewsWithIds.put(R.id.imageButtonChats, 3);
        sViewsWithIds.put(R.id.imageProducts, 4);
        sViewsWithIds.put(R.id.imageProductsSingle, 5);
        sViewsWithIds.put(R.id.indicatorButtonChat, 6);
        sViewsWithIds.put(R.id.lytBack, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.rvChat, 9);
        sViewsWithIds.put(R.id.swipeRefreshChats, 10);
        sViewsWithIds.put(R.id.titleButtonChat, 11);
        sViewsWithIds.put(R.id.titleProduct, 12);
        sViewsWithIds.put(R.id.titleProductsSingle, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGardenBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: thirteen ids plus the root LinearLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentGardenBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 3, 4 and 5 select isVisible, item and onItemClick. Any other id returns false,
        // telling the caller the variable is not part of this layout.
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
        // Stores the value only. No dirty bit is set and no rebind is requested, so a call leaves
        // hasPendingBindings unchanged.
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
            // Clears the flags without touching any view, so a rebind leaves every view in its
            // current state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
