/*
 * Wires the three buttons of the restore-password screen to a ClickHandler. The constructor
 * creates three click listeners numbered 1 to 3, and a binding pass attaches them whenever bit 0x2
 * is set. Each click then goes through _internalCallbackOnClick to whatever handler is current at
 * that moment. setHandler and setVariable only change the handler and request a rebind.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class ActivityRestorePasswordCallAdminBindingImpl extends ActivityRestorePasswordCallAdminBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 of the bindings array, in the order the base constructor takes its views.
        sViewsWithIds.put(R.id.buttonBackToEntrance, 1);
        sViewsWithIds.put(R.id.buttonBackToRegistration, 2);
        sViewsWithIds.put(R.id.buttonCallAdmin, 3);
        sViewsWithIds.put(R.id.imageLogo, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.restorePasswordInfoLabel, 6);
        sViewsWithIds.put(R.id.restorePasswordPhone, 7);
        sViewsWithIds.put(R.id.restorePasswordTitleLabel, 8);
        sViewsWithIds.put(R.id.returnLabel, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback250;
    @Nullable
    private final android.view.View.OnClickListener mCallback251;
    @Nullable
    private final android.view.View.OnClickListener mCallback252;

    public ActivityRestorePasswordCallAdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 10: the root at slot 0 plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRestorePasswordCallAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback250 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        // Like the listener above, each listener carries the number that _internalCallbackOnClick
        // receives as sourceId: 1 for call admin, 2 for back to registration, 3 for back to
        // entrance.
        mCallback251 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        mCallback252 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x2, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone, dropping a pending handler bit;
                // executeBindings acts only on 0x2 anyway.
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
        // Only variable id 2, the handler, is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (2 == variableId) {
            setHandler((ru.zenmerex.sianie.ui.restore.RestorePasswordCallAdminActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ru.zenmerex.sianie.ui.restore.RestorePasswordCallAdminActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 on its own triggers a pass that attaches nothing, because the listeners read
            // mHandler at click time rather than at bind time.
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
            // Takes and clears the flags under the lock, so changes made during the pass set new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listener numbers do not follow the layout order: buttonBackToEntrance gets listener
            // 3 and buttonCallAdmin gets listener 1.
            this.buttonBackToEntrance.setOnClickListener(mCallback252);
            this.buttonBackToRegistration.setOnClickListener(mCallback251);
            this.buttonCallAdmin.setOnClickListener(mCallback250);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        ru.zenmerex.sianie.ui.restore.RestorePasswordCallAdminActivity.ClickHandler handler = mHandler;
        // Clicks before a handler is set, or after it has been set to null, are ignored.
        if ((handler) != (null)) {
            switch(sourceId) {
                case 1: handler.callAdminClick(); break;
                case 2: handler.backToRegistrationClick(); break;
                case 3: handler.backToEntranceClick(); break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
