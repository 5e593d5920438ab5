/*
 * Binds one CountryCode bean to a list row: its title and code go into two TextViews, both styled
 * from the bean's bold value, and its image URL goes into a flag ImageView. A tap on the row
 * passes the bound item to the row's click handler. Each setter stores its value, sets a dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits under the instance lock
 * and updates only the views those bits cover. The click listener is attached on a full
 * invalidation; the handler and item are read when the click happens.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class CountryCodeItemBindingImpl extends CountryCodeItemBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * guideline_item carries an id but no binding expression, so mapBindings finds it by id and
     * puts it in slot 4; the other slots are filled from the views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_item, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Single listener made in the constructor with source id 1; it sends clicks to
     * _internalCallbackOnClick and is reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    public CountryCodeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0, the flag, code and title views in 1 to 3, and the guideline
        // in 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CountryCodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // mapBindings has already used these tags to find the views, so they are reset to null
        // here.
        this.country.setTag(null);
        this.countryCode.setTag(null);
        this.countryFlag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        // Runs after the callback exists, so the first executeBindings can attach it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4 alone. The item branch tests the mask 0x5, which
                // includes 0x4, so a full invalidation also refreshes the item views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 5 are the same ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException at the cast, and an unknown id stores nothing and
        // returns false.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.CountryCode) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.registration.CountryCodeAdapter.CountryCodeClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenmerex.sianie.beans.CountryCode Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.registration.CountryCodeAdapter.CountryCodeClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // No branch of executeBindings tests 0x2, so a new handler changes no view; the click
            // callback picks it up from the field at the next tap.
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
            // The flags are taken and cleared under the lock, so a setter that runs while the
            // views update sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        ru.zenmerex.sianie.beans.CountryCode item = mItem;
        java.lang.String itemImageUrl = null;
        java.lang.String itemCode = null;
        java.lang.String itemBold = null;
        ru.zenmerex.sianie.ui.registration.CountryCodeAdapter.CountryCodeClickHandler onItemClick = mOnItemClick;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x5 = 0x1, so the texts and image
        // refresh, while 0x1 & 0x4 = 0 leaves the listener alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item all four strings stay null, and those nulls are still passed to
                // the view setters below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.bold
                    itemBold = item.getBold();
                    // read item.code
                    itemCode = item.getCode();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, itemTitle);
            // The same bold value styles both the title and the code view.
            ru.zenmerex.sianie.CustomDataBindings.setBold(this.country, itemBold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCode, itemCode);
            ru.zenmerex.sianie.CustomDataBindings.setBold(this.countryCode, itemBold);
            ru.zenmerex.sianie.CustomDataBindings.loadImage(this.countryFlag, itemImageUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation sets 0x4, so the listener is set once per invalidateAll and
            // not on each item change.
            this.mboundView0.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // onItemClick
        ru.zenmerex.sianie.ui.registration.CountryCodeAdapter.CountryCodeClickHandler onItemClick = mOnItemClick;
        // item
        ru.zenmerex.sianie.beans.CountryCode item = mItem;



        // sourceId is not checked because this binding has one callback. With no handler the tap
        // does nothing; a null item is passed to the handler unchanged.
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
