/*
 * Concrete binding for a guide row that loads a Guide's icon and image through
 * CustomDataBindings.loadImageRoundedGuide, sets its title, and forwards taps on the image to
 * GuideClickHandler.onClickGuide. Setters store their variable, OR a bit into mDirtyFlags (0x1 for
 * the item, 0x2 for the handler) and request a rebind; bit 0x4 marks a full invalidation.
 * executeBindings clears the flags under the lock, then rewrites the three views when the item
 * changed or everything was invalidated, and attaches the click listener only on a full
 * invalidation.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.zenmerex.sianie.generated.callback.OnClickListener;

public class ItemGuideBindingImpl extends ItemGuideBinding implements OnClickListener.Listener{

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every mapped view carries a binding expression or is the root, so no id-only table is
        // needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views: 0 is the root, 1 is guideImage, 2 is guideIcon and 3 is
        // guideTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.guideIcon.setTag(null);
        this.guideImage.setTag(null);
        this.guideTitle.setTag(null);
        // The root has no public field in the base class, so it is kept here to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that DataBindingUtil can look the binding up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 1);
        // Sets 0x4 so that the first pass loads all three views and attaches the image click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x4, which both masks in executeBindings include.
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
        // Id 4 routes to setItem and 5 to setOnItemClick; any other id returns false.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.Guide) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.GuidesAdapter.GuideClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.zenmerex.sianie.beans.Guide Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the item change, then schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.GuidesAdapter.GuideClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter called during the pass requests a new
            // rebind rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemGuideIcon = null;
        java.lang.String itemGuideImage = null;
        ru.zenmerex.sianie.beans.Guide item = mItem;
        ru.zenmerex.sianie.ui.chats.GuidesAdapter.GuideClickHandler onItemClick = mOnItemClick;

        // 0x5 covers a new item (0x1) or a full invalidation (0x4); a handler change alone (0x2)
        // touches no view.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves all three strings null, and those nulls are still passed to
                // the image loader and setText below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.guideImage
                    itemGuideImage = item.getGuideImage();
                    // read item.guideIcon
                    itemGuideIcon = item.getGuideIcon();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ru.zenmerex.sianie.CustomDataBindings.loadImageRoundedGuide(this.guideIcon, itemGuideIcon);
            ru.zenmerex.sianie.CustomDataBindings.loadImageRoundedGuide(this.guideImage, itemGuideImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guideTitle, itemTitle);
        }
        // The listener is set once, on full invalidation, because mCallback67 reads the current
        // handler and item when it fires.
        if ((dirtyFlags & 0x4L) != 0) {

            this.guideImage.setOnClickListener(mCallback67);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ru.zenmerex.sianie.beans.Guide item = mItem;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.GuidesAdapter.GuideClickHandler onItemClick = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;



        // Takes both fields at tap time, so changing the handler needs no new listener. A null
        // handler drops the tap, and a null item is passed as it is.
        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {



            onItemClick.onClickGuide(item);
        }
    }
}
