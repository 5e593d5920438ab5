/*
 * Connects the search screen's views to a handler object. The constructor maps the layout's tagged
 * views into an array, hands five of them to the base class, and builds two callback objects that
 * route back into this instance. Setting the handler or invalidating sets dirty bits and requests
 * a rebind. executeBindings attaches the click and after-text listeners once the 0x2 bit is set.
 * When an event fires, the callback reads the handler held at that moment, so replacing the
 * handler needs no rewiring.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements ru.zenmerex.sianie.generated.callback.AfterTextChanged.Listener, ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these start at 1 and must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.searchClose, 2);
        sViewsWithIds.put(R.id.searchInput, 3);
        sViewsWithIds.put(R.id.searchRv, 4);
        sViewsWithIds.put(R.id.searchText, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback253;
    @Nullable
    private final android.view.View.OnClickListener mCallback254;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus the five ID-mapped views, one more than the highest index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback253 = new ru.zenmerex.sianie.generated.callback.AfterTextChanged(this, 1);
        mCallback254 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        // This runs after the mDirtyFlags field initializer and replaces its all-ones value with
        // just 0x2, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit. executeBindings tests only
                // 0x2, so nothing is skipped.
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
        // Only variable id 2 is accepted. Any other id changes nothing and returns false.
        if (2 == variableId) {
            setHandler((ru.zenmerex.sianie.ui.chats.search.SearchActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ru.zenmerex.sianie.ui.chats.search.SearchActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets only bit 0x1. That schedules a rebind but does not re-attach listeners, because
            // the callbacks pick up the new handler the next time they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // The flags are copied and cleared under the lock, so bits set by another thread
            // during this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This block runs only when invalidateAll has set 0x2. A pass triggered by setHandler
        // alone skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.searchClose.setOnClickListener(mCallback254);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback253, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // handler
        ru.zenmerex.sianie.ui.chats.search.SearchActivity.ClickHandler handler = mHandler;
        // With no handler set, the edit is ignored; otherwise the Editable is passed through as
        // is.
        if ((handler) != (null)) {
            handler.onTextChanged(callbackArg_0);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        ru.zenmerex.sianie.ui.chats.search.SearchActivity.ClickHandler handler = mHandler;
        if ((handler) != (null)) {
            // Reached on clicks of searchClose, and only when a handler is set.
            handler.onClearSearchString();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
