/*
 * Wires the settings screen's views to a ClickHandler. The constructor resolves thirteen views
 * from the inflated tree, passes them to the ActivitySettingsBinding base and ends with
 * invalidateAll, so the first executeBindings pass attaches four click listeners. Each listener
 * has a fixed source id and calls back into _internalCallbackOnClick, which reads the current
 * handler at click time. A bit mask guarded by synchronized(this) records pending work: setters
 * and invalidateAll set bits and request a rebind, and executeBindings takes and clears the mask
 * in one step.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.generated.callback.OnClickListener;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no binding tag get slots 5 to 12. Slots 0 to 4 are filled from
        // view tags, so the length 13 passed to mapBindings covers index 12.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.settings_sound, 7);
        sViewsWithIds.put(R.id.settings_sound_title, 8);
        sViewsWithIds.put(R.id.settings_push, 9);
        sViewsWithIds.put(R.id.settings_push_title, 10);
        sViewsWithIds.put(R.id.settings_update, 11);
        sViewsWithIds.put(R.id.settings_update_title, 12);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback90;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. The casts pass slots to the base in its field order; for example, bindings[3] is
        // the only Switch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The tags only served to locate views for mapBindings. Clearing them frees each view's
        // tag, and setRootTag then links the root back to this binding.
        this.backButton.setTag(null);
        this.messageBar.setTag(null);
        this.settingsPushSwitch.setTag(null);
        this.settingsSoundButton.setTag(null);
        this.settingsUpdateButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        mCallback87 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback88 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        mCallback90 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones starting mask with the single 0x4 bit, which is the one bit that
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. That has no
                // effect, because executeBindings tests only 0x4.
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
        // Ids 2 and 7 go to the two setters. Any other id returns false, telling the caller this
        // layout does not declare that variable.
        if (2 == variableId) {
            setHandler((ru.zenmerex.sianie.ui.settings.SettingsActivity.ClickHandler) variable);
        }
        else if (7 == variableId) {
            setViewModel((ru.zenmerex.sianie.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable ru.zenmerex.sianie.ui.settings.SettingsActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new handler does not reattach
            // listeners. The callbacks read mHandler on every click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ru.zenmerex.sianie.viewmodel.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs at the same time sets
            // its bit in the fresh mask for another pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.ui.settings.SettingsActivity.ClickHandler handler = mHandler;
        // For example, after invalidateAll the mask is 0x4, so all four setOnClickListener calls
        // run. After only setHandler it is 0x1, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback87);
            this.settingsPushSwitch.setOnClickListener(mCallback89);
            this.settingsSoundButton.setOnClickListener(mCallback88);
            this.settingsUpdateButton.setOnClickListener(mCallback90);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.zenmerex.sianie.ui.settings.SettingsActivity.ClickHandler handler = mHandler;

        // Id 1 is the back button, 2 the sound button, 3 the push switch and 4 the update button,
        // matching the wiring in executeBindings. With a null handler every click does nothing.
        switch(sourceId) {
            case 1: {
                if((handler) != (null)) {
                    handler.onBackClick();
                }
                break;
            }
            case 2: {
                if((handler) != (null)) {
                    handler.onSoundClick();
                }
                break;
            }
            case 3: {
                if((handler) != (null)) {
                    handler.onPushClick();
                }
                break;
            }
            case 4: {
                if((handler) != (null)) {
                    handler.updateAppClick();
                }
                break;
            }
        }
    }
}
