/*
 * Concrete binding for the country-picker dialog: it maps the layout's views, then forwards cancel
 * clicks and search text changes to the handler in mHandler. Construction maps the views, builds
 * two listener objects and calls invalidateAll, so the first executeBindings installs those
 * listeners. Setting the handler later only marks its flag; the listeners read mHandler when an
 * event fires, so no re-installation is needed. Pending work is tracked as bits in mDirtyFlags,
 * guarded by this object's monitor.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.generated.callback.OnClickListener;
import ru.zenmerex.sianie.generated.callback.OnTextChanged;

public class DialogLocationBindingImpl extends DialogLocationBinding implements OnTextChanged.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0–2 (root, search field, cancel
        // label) are not listed here and are found by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_text_layout, 3);
        sViewsWithIds.put(R.id.location_text, 4);
        sViewsWithIds.put(R.id.recycler_country, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback62;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback61;

    public DialogLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indexes 0–5 cover every view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // These views were found by tag, so their tags are cleared once mapping is done.
        this.locationGardenCancel.setTag(null);
        this.locationSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new OnTextChanged(this, 1);
        mCallback62 = new OnClickListener(this, 2);
        // Replaces the all-ones initial flag value with 0x2L so the first binding pass installs
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2L is set, which is the bit executeBindings tests before wiring
                // listeners; the handler bit 0x1L is not needed because the callbacks read
                // mHandler when they run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the handler; any other id is left unhandled and reported as false to
        // the caller.
        if (2 == variableId) {
            setHandler((ru.zenmerex.sianie.dialogs.country_dialog.CountryDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ru.zenmerex.sianie.dialogs.country_dialog.CountryDialog.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks bit 0x1L, but executeBindings only reacts to 0x2L; e.g. flags 0x1L after this
            // call lead to a pass that wires nothing, which is enough because the listeners look
            // up the new handler at event time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, the same id setVariable accepts for the handler.
        notifyPropertyChanged(2);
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
            // Read and clear happen under one lock so a bit set by a concurrent setter is either
            // seen now or kept for the next pass, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.dialogs.country_dialog.CountryDialog.ClickHandler handler = mHandler;
        if ((dirtyFlags & 0x2L) != 0) {
            this.locationGardenCancel.setOnClickListener(mCallback62);
            // Only the on-text-changed slot is given a callback; the before-change and
            // after-change slots stay null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationSearch, null, mCallback61, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ru.zenmerex.sianie.dialogs.country_dialog.CountryDialog.ClickHandler handler = mHandler;

        // mHandler is read once into a local, so a concurrent setHandler(null) cannot cause a null
        // call between the check and the call.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // The text arguments are not passed on; the handler receives only the signal that the
            // search text changed.
            handler.onTextChanged();
        }
    }
    // callback impl #2
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ru.zenmerex.sianie.dialogs.country_dialog.CountryDialog.ClickHandler handler = mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, a tap on the cancel label does nothing.
        if (handlerJavaLangObjectNull) {
            handler.onCancelClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
