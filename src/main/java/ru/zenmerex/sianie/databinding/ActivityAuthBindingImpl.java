/*
 * Concrete binding for the auth layout, backed by a 24-slot view array. On a full invalidation it
 * attaches seven generated callbacks. Four are click listeners, on the country-code view, the
 * enter button, the forgot-password text and the register text. Two are on-text-changed watchers,
 * on the email and password fields. One is an after-text-changed watcher, on the phone field. Each
 * callback carries a source id, and the three _internalCallback methods switch on that id and
 * forward to mHandler, read at event time; a null handler makes every event a no-op. Dirty
 * tracking uses bit 0x1 for the handler and 0x2 for a full invalidation, guarded by the instance
 * lock.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public class ActivityAuthBindingImpl extends ActivityAuthBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener, ru.zenmerex.sianie.generated.callback.OnTextChanged.Listener, ru.zenmerex.sianie.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 23 are views reached only by ID. Slots 0 to 7 hold the root and the seven
        // views with bindings: country-code view 1, phone 2, email 3, password 4, enter 5, forgot
        // 6 and register 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.image_auth, 9);
        sViewsWithIds.put(R.id.text_auth, 10);
        sViewsWithIds.put(R.id.auth_phone_type, 11);
        sViewsWithIds.put(R.id.authPhoneLayout, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.authCodePicker, 14);
        sViewsWithIds.put(R.id.authCountryCodePicker, 15);
        sViewsWithIds.put(R.id.passwordBorder, 16);
        sViewsWithIds.put(R.id.switchLayout, 17);
        sViewsWithIds.put(R.id.spaceStart, 18);
        sViewsWithIds.put(R.id.switchLabel, 19);
        sViewsWithIds.put(R.id.spaceEnd, 20);
        sViewsWithIds.put(R.id.authMailLayout, 21);
        sViewsWithIds.put(R.id.password_input_layout, 22);
        sViewsWithIds.put(R.id.progress, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The number in each field name is 232 more than its source id. For example, mCallback239 has
     * source id 7 and mCallback233 has source id 1.
     */
    private final View.OnClickListener mCallback239;
    private final View.OnClickListener mCallback237;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback235;
    private final View.OnClickListener mCallback233;
    private final View.OnClickListener mCallback238;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback236;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback234;

    public ActivityAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 covers slots 0 to 23. Each cast below must match the view type in that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // authCodePicker takes slot 14 and authEmailField takes slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (ru.zenmerex.sianie.customView.CustomCountryCodeView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[23]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags on the tagged views so they look like ordinary views after
        // mapping.
        this.authEmailField.setTag(null);
        this.authPhoneField.setTag(null);
        this.buttonEnter.setTag(null);
        this.customCountryCodeView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordField.setTag(null);
        this.textForgotPassword.setTag(null);
        this.textRegister.setTag(null);
        setRootTag(root);
        // listeners
        mCallback239 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 7);
        mCallback237 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 5);
        mCallback235 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 3);
        mCallback233 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback238 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 6);
        mCallback236 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 4);
        mCallback234 = new ru.zenmerex.sianie.generated.callback.AfterTextChanged(this, 2);
        // Sets the full-invalidation bit, so the first executeBindings attaches all seven
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because INVALIDATE_ALL already covers the handler bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for handler and is also passed to notifyPropertyChanged. Any other
        // id is rejected with false and stores nothing.
        if (2 == variableId) {
            setHandler((ru.zenmerex.sianie.ui.auth.AuthActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable ru.zenmerex.sianie.ui.auth.AuthActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit alone triggers no view work in executeBindings, because the
            // callbacks read mHandler when they fire.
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
            // Takes a snapshot and clears the mask under the lock, so changes made during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.ui.auth.AuthActivity.ClickHandler handler = mHandler;
        // Every listener and the style are applied only on a full invalidation. A snapshot of 0x1
        // from setHandler skips this whole block.
        if ((dirtyFlags & 0x2L) != 0) {

            // The email field gets only an on-text-changed callback (id 3). The before and after
            // callbacks and the inverse listener are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authEmailField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback235, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // The phone field gets only an after-text-changed callback (id 2), which passes on the
            // Editable.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authPhoneField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback234, (androidx.databinding.InverseBindingListener)null);
            this.buttonEnter.setOnClickListener(mCallback237);
            // A click on the country-code view arrives as source id 1.
            this.customCountryCodeView.setOnClickListener(mCallback233);
            // Applies a fixed ROTATION style through CustomCountryCodeView's static setStyle on
            // every full pass.
            ru.zenmerex.sianie.customView.CustomCountryCodeView.setStyle(this.customCountryCodeView, ru.zenmerex.sianie.customView.CustomCountryCodeView.ANIMATION_STYLE.ROTATION);
            // The password field gets only an on-text-changed callback (id 4).
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback236, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // Forgot-password text gets id 6 and register text gets id 7.
            this.textForgotPassword.setOnClickListener(mCallback238);
            this.textRegister.setOnClickListener(mCallback239);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        ru.zenmerex.sianie.ui.auth.AuthActivity.ClickHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;


        // Only ids 1, 5, 6 and 7 reach this method. Any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // Source id 1, the country-code view.
            handler.onCountryCodeClick();
        }
                break;
            }
            case 5: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // Source id 5, the enter button.
            handler.onEnterClick();
        }
                break;
            }
            case 6: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // Source id 6, the forgot-password text.
            handler.onForgotClick();
        }
                break;
            }
            case 7: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // Source id 7, the register text.
            handler.onRegClick();
        }
                break;
            }
        }
    }
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2,
    int callbackArg_3) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ru.zenmerex.sianie.ui.auth.AuthActivity.ClickHandler handler = mHandler;



        // Ids 3 (email) and 4 (password) both call the no-argument onTextChanged. The text and the
        // three positions are dropped, so the handler cannot tell which field changed.
        switch(sourceId) {
            case 3: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onTextChanged();
        }
                break;
            }
            case 4: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onTextChanged();
        }
                break;
            }
        }
    }
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // handler
        ru.zenmerex.sianie.ui.auth.AuthActivity.ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Only id 2 (the phone field) is routed here, so no switch is needed. A null handler drops
        // the event.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // Passes on the live Editable of the phone field, so the handler sees the text after
            // the change.
            handler.afterTextChanged(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): INVALIDATE_ALL
    flag mapping end*/
}
