/*
 * Connects the registration password screen's two password fields and four clickable views to a
 * RegistrationPasswordActivity.ClickHandler. The constructor maps the layout into 13 slots and
 * stores the views through ActivityRegPasswordBinding. It then creates six callback wrappers with
 * source ids 1 to 6 and calls invalidateAll, so the first executeBindings attaches them. Events
 * return through _internalCallbackOnTextChanged and _internalCallbackOnClick. Both switch on the
 * source id and call the handler current at that moment. mDirtyFlags, guarded by synchronizing on
 * this binding, tracks pending work.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.generated.callback.OnClickListener;
import ru.zenmerex.sianie.generated.callback.OnTextChanged;

/**
 * One object is the Listener for all six wrappers, and the source id alone tells the events apart.
 */
public class ActivityRegPasswordBindingImpl extends ActivityRegPasswordBinding implements OnTextChanged.Listener, OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 12 hold views located by id only, and none of them gets a listener. Slot 12
        // is the reason for the array size of 13 used below.
        sViewsWithIds.put(R.id.image_auth, 7);
        sViewsWithIds.put(R.id.text_reg_step, 8);
        sViewsWithIds.put(R.id.text_reg_finish, 9);
        sViewsWithIds.put(R.id.reg_password_divider, 10);
        sViewsWithIds.put(R.id.password_input_layout1, 11);
        sViewsWithIds.put(R.id.password_input_layout2, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback12;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Here bit 0x2 means attach every listener and bit 0x1 means the handler changed. The value -1
     * lasts only until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 6 is passwordField and slot 5 is passwordField1. Slots 1 to 4 are regButtonFinish,
     * regFinishBack, regFinishPrivacyPolicy and textFinishAuth. The local field count is 0, so no
     * observable fields are tracked.
     */
    private ActivityRegPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (android.widget.Button) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
        );
        // Resets to null the tags of the root and of the six views that receive listeners in
        // executeBindings.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordField.setTag(null);
        this.passwordField1.setTag(null);
        this.regButtonFinish.setTag(null);
        this.regFinishBack.setTag(null);
        this.regFinishPrivacyPolicy.setTag(null);
        this.textFinishAuth.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnTextChanged(this, 5);
        mCallback13 = new OnTextChanged(this, 6);
        mCallback10 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 4);
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        // Comes last so all six wrappers exist before the first executeBindings pass attaches
        // them.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, overwriting any pending 0x1. Only 0x2 is tested in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No listener is reattached, because every callback reads mHandler when it fires. Example:
     * flags 0 become 0x1; executeBindings then finds 0x1 & 0x2 == 0 and does no work.
     */
    @Override
    public void setHandler(@Nullable ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false, since no observable fields were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so bits set during binding survive for the next
     * pass. Bit 0x2 installs both on-text-changed watchers and the four click listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity.ClickHandler handler = mHandler;
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, mCallback13, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, mCallback12, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            this.regButtonFinish.setOnClickListener(mCallback8);
            this.regFinishBack.setOnClickListener(mCallback9);
            this.regFinishPrivacyPolicy.setOnClickListener(mCallback10);
            this.textFinishAuth.setOnClickListener(mCallback11);
        }
    }
    // callback impls

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Both sources call onPasswordChanged() with no arguments, so the handler cannot tell
        // which field changed, and the text and positions are dropped.
        switch (sourceId) {
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // The handler is read once into a local, so the check and the call see the same
                // reference. A null handler drops the event.
                if (handlerJavaLangObjectNull) {
                    handler.onPasswordChanged();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onPasswordChanged();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 (finish button) calls onNextClick and 2 (back button) calls onBackClick. Source
        // 3 (privacy text) calls onPrivacyPoliticClick and 4 (auth text) calls onAuthClick. An id
        // with no case is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onNextClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onBackClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onPrivacyPoliticClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onAuthClick();
                }
                break;
            }
        }
    }
}
