/*
 * Binds an AbstractLocation to a one-line list row. The location's list title goes into the title
 * TextView, and a tap on that TextView passes the bound item to the row's click handler. Setters
 * store the value, set a dirty bit and request a rebind; executeBindings takes and clears the bits
 * under the instance lock and updates only the covered views. The handler and item are read from
 * their fields when the click happens, so swapping the handler needs no view update.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CountryItemBindingImpl extends CountryItemBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view here is found by its tag, not by an id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener with source id 1, created in the constructor and reattached on each full
     * invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback209;

    public CountryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout in 0 and the title in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CountryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback209 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        // Called last so the listener field is set before the first executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone also triggers the title refresh, because that branch tests the mask
                // 0x5.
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
        // Ids 4 and 5 match the ids the setters send to notifyPropertyChanged. A wrong type throws
        // ClassCastException, and any other id returns false with nothing stored.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.AbstractLocation) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.dialogs.country_dialog.LocationAdapter.LocationClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenmerex.sianie.beans.AbstractLocation Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.dialogs.country_dialog.LocationAdapter.LocationClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // No branch of executeBindings tests 0x2; the click callback reads the new handler at
            // the next tap.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a concurrent setter mark a new bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.beans.AbstractLocation item = mItem;
        java.lang.String itemListTitle = null;
        ru.zenmerex.sianie.dialogs.country_dialog.LocationAdapter.LocationClickHandler onItemClick = mOnItemClick;

        // Example: after setItem the flags are 0x1; 0x1 & 0x5 is nonzero, so the title is read,
        // while 0x1 & 0x4 = 0 skips the listener.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves itemListTitle null, and that null is still handed to setText.
                if (item != null) {
                    // read item.listTitle
                    itemListTitle = item.getListTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on the title view, not on the root layout, so only taps on the
            // title reach the handler.
            this.title.setOnClickListener(mCallback209);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemListTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ru.zenmerex.sianie.beans.AbstractLocation item = mItem;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // onItemClick
        ru.zenmerex.sianie.dialogs.country_dialog.LocationAdapter.LocationClickHandler onItemClick = mOnItemClick;



        // sourceId is ignored since there is one callback. With no handler the tap is dropped; the
        // item goes to the handler even when null.
        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {




            onItemClick.buttonGetCountry(item);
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
