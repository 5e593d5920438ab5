/*
 * Wires the phone-authentication screen: it locates thirteen views in the inflated hierarchy,
 * hands them to the superclass constructor, and routes four click sources and one text-change
 * source to the current ClickHandler. Each listener object carries a numeric source id and calls
 * back into this class, which switches on that id and forwards to a handler method only when
 * mHandler is non-null. Listeners are attached in executeBindings only when the 0x4 dirty bit set
 * by invalidateAll is present. Later handler changes need no reattachment because every callback
 * reads mHandler at the moment of the event. Dirty flags are always read and written under
 * synchronized(this).
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class ActivityAuthPhoneBindingImpl extends ActivityAuthPhoneBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener, ru.zenmerex.sianie.generated.callback.OnTextChanged.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots 6–12 of the bindings array, so these views are found by
        // id; slots 0–5 hold the root and the views located through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_auth, 6);
        sViewsWithIds.put(R.id.text_auth, 7);
        sViewsWithIds.put(R.id.text_reg_info, 8);
        sViewsWithIds.put(R.id.auth_phone_layout, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.code_picker_layout, 11);
        sViewsWithIds.put(R.id.auth_countryCodePicker, 12);
    }
    // views
    @Nullable
    private final android.widget.ScrollView mboundView0;
    /**
     * Bit 0x1 marks a handler change and bit 0x4 a full invalidation; any nonzero value means a
     * rebind is pending. The initial all-ones value is replaced by 4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityAuthPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each indexed view 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAuthPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the superclass parameter
        // order, for example slot 3 is the enter button and slot 12 the country picker
        // RecyclerView, so a slot and its parameter position must stay in step.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (ru.zenmerex.sianie.customView.CustomCountryCodeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared once the views have been located, and setRootTag then stores this
        // binding on the root view so it can be retrieved from there.
        this.authButtonEnter.setTag(null);
        this.authCustomView.setTag(null);
        this.authPhoneField.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.regFinishBack.setTag(null);
        this.textForgotPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback249 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 5);
        mCallback247 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        mCallback248 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 4);
        mCallback245 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback246 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 2);
        // Sets bit 0x4 and schedules executeBindings, which is the only place the listeners get
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is absorbed into the full rebind
                // that 0x4 triggers.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 2 selects the handler and id 7 the view model; any other id returns false, telling
        // the caller this binding has no such variable.
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((ru.zenmerex.sianie.ui.auth.AuthPhoneActivity.ClickHandler) variable);
        }
        else if (7 == variableId) {
            setViewModel((ru.zenmerex.sianie.ui.auth.AuthPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ru.zenmerex.sianie.ui.auth.AuthPhoneActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings never tests bit 0x1, since callbacks read mHandler when they fire;
            // notifyPropertyChanged(2) uses the same id that setVariable maps to the handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ru.zenmerex.sianie.ui.auth.AuthPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, no field change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter running concurrently sets bits for the
        // next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.ui.auth.AuthPhoneActivity.ClickHandler Handler = mHandler;
        // Runs only on full invalidation: after the constructor the flags are 4 and 4 & 4 is
        // nonzero, so listeners attach; after only setHandler the flags are 1 and 1 & 4 is 0, so
        // nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.authButtonEnter.setOnClickListener(mCallback247);
            this.authCustomView.setOnClickListener(mCallback245);
            // Only the on-text-changed callback is installed; the before, after and
            // inverse-binding listeners are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authPhoneField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback246, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.regFinishBack.setOnClickListener(mCallback249);
            this.textForgotPassword.setOnClickListener(mCallback248);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the country code view (onCountryCodeClick), 3 the enter button (onNextClick), 4
        // the forgot-password text (onPrivacyPoliticClick) and 5 the back button (onBackClick). Id
        // 2 belongs to the text listener, and any unmatched id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                ru.zenmerex.sianie.ui.auth.AuthPhoneActivity.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // The check uses the local copy read once above, so setHandler(null) on another
                // thread between check and call cannot cause a NullPointerException.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onCountryCodeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.auth.AuthPhoneActivity.ClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onNextClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                ru.zenmerex.sianie.ui.auth.AuthPhoneActivity.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onPrivacyPoliticClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.auth.AuthPhoneActivity.ClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onBackClick();
                }
                break;
            }
        }
    }
    /**
     * Only source id 2 reaches here, so sourceId is not inspected, and the text and position
     * arguments are dropped because onTextChanged takes none.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ru.zenmerex.sianie.ui.auth.AuthPhoneActivity.ClickHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onTextChanged();
        }
    }
    // Listeners
    // callback mCallback249
    private final android.view.View.OnClickListener mCallback249;
    // callback mCallback247
    private final android.view.View.OnClickListener mCallback247;
    // callback mCallback248
    private final android.view.View.OnClickListener mCallback248;
    // callback mCallback245
    private final android.view.View.OnClickListener mCallback245;
    // callback mCallback246
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback246;
}
