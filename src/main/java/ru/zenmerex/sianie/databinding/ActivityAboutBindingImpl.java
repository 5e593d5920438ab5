/*
 * Concrete binding for the about layout. It maps view IDs into a six-slot array, attaches one
 * generated click callback to the back button, and forwards clicks to the current handler. Shared
 * state is the mDirtyFlags bitmask, guarded by the instance lock: setOnItemClick ORs in bit 0x1,
 * invalidateAll sets 0x2, and executeBindings takes a snapshot of the mask and clears it before
 * touching views. The listener is built once in the constructor and attached only on a full
 * invalidation, while the click path reads mOnItemClick at click time, so swapping the handler
 * takes effect without reattaching.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are views reached only by ID. Slot 0 (the root) and slot 1 (the back
        // button) do not appear in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.webViewPost, 4);
        sViewsWithIds.put(R.id.mailText, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once with source id 1, the id that _internalCallbackOnClick receives for the back
     * button.
     */
    private final View.OnClickListener mCallback154;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers slots 0 to 5. Each cast in the private constructor must match the view
        // type that mapBindings puts in that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback154 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the back-button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The INVALIDATE_ALL bit already covers every binding, so
                // a pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for onItemClick, the same id passed to notifyPropertyChanged. For
        // example, setVariable(5, h) stores h and returns true, while any other id stores nothing
        // and returns false.
        if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.about.AboutActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.about.AboutActivity.ClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // Only bit 0x1 is set here. executeBindings applies nothing for this bit alone,
            // because clicks read the field directly.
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
            // Takes a snapshot and clears the mask under the lock, so a setter that runs during
            // the bind marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.ui.about.AboutActivity.ClickHandler onItemClick = mOnItemClick;
        // Only a full invalidation attaches the listener. After setOnItemClick alone the snapshot
        // is 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback154);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onItemClick
        ru.zenmerex.sianie.ui.about.AboutActivity.ClickHandler onItemClick = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;



        // The handler is read when the click happens. While it is null, clicks on the back button
        // are ignored.
        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {




            onItemClick.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onItemClick
        flag 1 (0x2L): INVALIDATE_ALL
    flag mapping end*/
}
