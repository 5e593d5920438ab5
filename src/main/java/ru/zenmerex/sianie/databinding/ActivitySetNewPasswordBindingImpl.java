/*
 * Wires the set-new-password screen's two password fields and finish button to a handler. The
 * constructor maps tagged views, passes three of them to the base class, and creates one click
 * callback and two text-changed callbacks that call back into this instance. invalidateAll sets
 * bit 0x2, and executeBindings then attaches all three listeners. setHandler only stores the
 * handler and sets bit 0x1. Each callback reads the handler at event time, so a later setHandler
 * takes effect without re-attaching anything.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class ActivitySetNewPasswordBindingImpl extends ActivitySetNewPasswordBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener, ru.zenmerex.sianie.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers in the mapBindings array. Slot 0 is the root LinearLayout, so these must
        // match the casts at 1 to 3.
        sViewsWithIds.put(R.id.passwordField, 1);
        sViewsWithIds.put(R.id.passwordField1, 2);
        sViewsWithIds.put(R.id.regButtonFinish, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback255;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback256;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback257;

    public ActivitySetNewPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySetNewPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback255 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback256 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 2);
        mCallback257 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 3);
        // Runs after the field initializer and sets mDirtyFlags to 0x2, so the first pass attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, which is harmless because executeBindings checks
                // only 0x2.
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
        // Variable id 2 routes to setHandler. Any other id returns false and leaves the binding
        // untouched.
        if (2 == variableId) {
            setHandler((ru.zenmerex.sianie.ui.restore.SetNewPasswordActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ru.zenmerex.sianie.ui.restore.SetNewPasswordActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 only requests a rebind. The listener block is gated on 0x2, so it is not
            // re-run.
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
            // The flags are read and reset under the lock, so changes made during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are set only after invalidateAll, since that is the only place 0x2 is set.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the on-text-changed hook is supplied. The before and after hooks and the
            // inverse listener are null, so edits are not written back to any variable.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback256, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback257, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.regButtonFinish.setOnClickListener(mCallback255);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        ru.zenmerex.sianie.ui.restore.SetNewPasswordActivity.ClickHandler handler = mHandler;
        // A click on regButtonFinish reaches onNextClick only when a handler is set.
        if ((handler) != (null)) {
            handler.onNextClick();
        }
    }
    /**
     * Shared by both password fields, ids 2 and 3. sourceId and the text arguments are not
     * examined, so an edit in either field produces the same onPasswordChanged call with no hint
     * of which field changed.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // handler
        ru.zenmerex.sianie.ui.restore.SetNewPasswordActivity.ClickHandler handler = mHandler;
        if ((handler) != (null)) {
            handler.onPasswordChanged();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
