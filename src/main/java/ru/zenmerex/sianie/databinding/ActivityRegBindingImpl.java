/*
 * Connects the registration screen's views to a RegistrationActivity.ClickHandler through the
 * androidx data binding library. The constructor does four things. It maps the inflated layout
 * into a 25-slot array and passes the typed views to ActivityRegBinding. It builds nine callback
 * wrappers, each holding this binding and a source id. It then calls invalidateAll. The first
 * executeBindings pass attaches those wrappers as click listeners and text watchers. When a view
 * fires, its wrapper reaches one of the three _internalCallback methods, which switch on the
 * source id and forward to whatever handler is set at that moment. mDirtyFlags, guarded by
 * synchronizing on this binding, records pending work.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

/**
 * One object acts as the Listener for all nine wrappers. Events are told apart only by the int
 * each wrapper was built with, not by which view fired.
 */
public class ActivityRegBindingImpl extends ActivityRegBinding implements ru.zenmerex.sianie.generated.callback.OnTextChanged.Listener, ru.zenmerex.sianie.generated.callback.OnClickListener.Listener, ru.zenmerex.sianie.generated.callback.AfterTextChanged.Listener {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the array that mapBindings fills. None of these
        // views gets a listener in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.image_auth, 11);
        sViewsWithIds.put(R.id.text_reg_step, 12);
        sViewsWithIds.put(R.id.text_auth, 13);
        sViewsWithIds.put(R.id.text_reg_info, 14);
        sViewsWithIds.put(R.id.reg_last_name_layout, 15);
        sViewsWithIds.put(R.id.reg_name_layout, 16);
        sViewsWithIds.put(R.id.reg_middle_name_layout, 17);
        sViewsWithIds.put(R.id.reg_phone_layout, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.reg_code_picker, 20);
        sViewsWithIds.put(R.id.countryCodePicker, 21);
        sViewsWithIds.put(R.id.reg_email_layout, 22);
        sViewsWithIds.put(R.id.reg_divider, 23);
        sViewsWithIds.put(R.id.progress, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback203;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback205;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback201;
    @Nullable
    private final android.view.View.OnClickListener mCallback207;
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback204;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback202;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback200;
    @Nullable
    private final android.view.View.OnClickListener mCallback208;
    /**
     * Bit 0x4 means every listener must be attached and bit 0x1 means the handler changed. The
     * starting value -1 lasts only until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 25 slots, indices 0 to 24, so the highest slot in sViewsWithIds (24) fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass expects and passes a local field count of 0,
     * so no observable fields are tracked. A layout whose view at a slot has another type fails
     * here with ClassCastException.
     */
    private ActivityRegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (ru.zenmerex.sianie.customView.CustomCountryCodeView) bindings[4]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Resets to null the tags of the root and of the nine views that receive listeners in
        // executeBindings.
        this.customView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.regButtonEnter.setTag(null);
        this.regEmailField.setTag(null);
        this.regLastNameField.setTag(null);
        this.regMiddleNameField.setTag(null);
        this.regNameField.setTag(null);
        this.regPhoneField.setTag(null);
        this.textForgotPassword.setTag(null);
        this.textRegister.setTag(null);
        // Links this binding to its root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback205 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 6);
        mCallback203 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 4);
        mCallback201 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 2);
        mCallback207 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 8);
        mCallback206 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 7);
        mCallback204 = new ru.zenmerex.sianie.generated.callback.AfterTextChanged(this, 5);
        mCallback202 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 3);
        mCallback200 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 1);
        mCallback208 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 9);
        // Comes last so every wrapper field is assigned before the first executeBindings pass
        // reads them.
        invalidateAll();
    }

    /**
     * Overwrites the flags with exactly 0x4, which drops a pending 0x1. executeBindings only tests
     * 0x4, and requestRebind schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between setHandler or invalidateAll and the next
     * executeBindings, which zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 goes to setHandler and 7 to setViewModel. Any other id returns false and
     * changes nothing. A value of the wrong type for id 2 or 7 throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler) variable);
        }
        else if (7 == variableId) {
            setViewModel((ru.zenmerex.sianie.ui.registration.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x1 and notifies property id 2, but reattaches nothing, because
     * each callback reads mHandler when its event fires. Example: flags 0 become 0x1;
     * executeBindings then finds 0x1 & 0x4 == 0 and does no work.
     */
    @Override
    public void setHandler(@Nullable ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Only stores the view model. It sets no dirty bit, requests no rebind, and nothing in this
     * class reads mViewModel.
     */
    @Override
    public void setViewModel(@Nullable ru.zenmerex.sianie.ui.registration.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Always false, since the constructor registered a local field count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives while binding sets
     * fresh bits for the next pass instead of being lost. All work hangs on bit 0x4, so listeners,
     * watchers and the country view style are applied on the first pass and after each
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;
        if ((dirtyFlags & 0x4L) != 0) {

            this.customView.setOnClickListener(mCallback203);
            // Sets the ROTATION animation style on the country code view through a static call,
            // once per full pass.
            ru.zenmerex.sianie.customView.CustomCountryCodeView.setStyle(this.customView, ru.zenmerex.sianie.customView.CustomCountryCodeView.ANIMATION_STYLE.ROTATION);
            this.regButtonEnter.setOnClickListener(mCallback206);
            // The email, last-name, middle-name and name fields get only an on-text-changed
            // watcher. The phone field instead gets only an after-text-changed watcher, whose
            // Editable reaches the handler.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEmailField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback205, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regLastNameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback200, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regMiddleNameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback202, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regNameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback201, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regPhoneField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback204, (androidx.databinding.InverseBindingListener)null);
            this.textForgotPassword.setOnClickListener(mCallback207);
            this.textRegister.setOnClickListener(mCallback208);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // mHandler is read once into a local, so the null check and the call use the same
                // reference even if setHandler runs in between. With no handler set, the event is
                // dropped.
                if (handlerJavaLangObjectNull) {
                    handler.onTextChanged();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onTextChanged();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onTextChanged();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onTextChanged();
                }
                break;
            }
        }
    }
    /**
     * Source 4 (country code view) calls onCountryCodeClick and 7 (regButtonEnter) calls
     * onNextClick. Source 8 (textForgotPassword) calls onPrivacyPoliticClick and 9 (textRegister)
     * calls onAuthClick. The clicked View is not passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onCountryCodeClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onNextClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onPrivacyPoliticClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onAuthClick();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because only the phone field's wrapper, source 5, reaches this
     * method. The Editable goes to the handler unchanged, and a null handler drops it.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.afterTextChanged(callbackArg_0);
        }
    }
}
