/*
 * Wires the registration layout's views to a click handler. The constructor maps the inflated
 * layout into an indexed array, hands the views to the parent binding and builds fourteen callback
 * wrappers, each tagged with a source id. A full binding pass, triggered by the all-bindings dirty
 * flag that invalidateAll sets, attaches those wrappers as click listeners and text watchers. When
 * a view fires, its wrapper calls one of the three _internalCallback methods with its id, and the
 * switch there forwards the event to the current handler, dropping it while none is set. Dirty
 * flags, read and written under synchronized(this), record what a pass must redo.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.generated.callback.AfterTextChanged;
import ru.zenmerex.sianie.generated.callback.OnClickListener;
import ru.zenmerex.sianie.generated.callback.OnTextChanged;

/**
 * Implements all three listener interfaces so every wrapper can call back into this one instance
 * with its source id.
 */
public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding implements AfterTextChanged.Listener, OnTextChanged.Listener, OnClickListener.Listener {

    /**
     * This layout nests no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view that is exposed as a field but not bound its slot in the bindings array,
        // 15 to 44. Slots 0 to 14 hold the root and the views that take part in bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 15);
        sViewsWithIds.put(R.id.imageAuth, 16);
        sViewsWithIds.put(R.id.greyDivider, 17);
        sViewsWithIds.put(R.id.registrationGreenDivider, 18);
        sViewsWithIds.put(R.id.entranceGreenDivider, 19);
        sViewsWithIds.put(R.id.textRegStep, 20);
        sViewsWithIds.put(R.id.text_reg_info, 21);
        sViewsWithIds.put(R.id.headerDivider, 22);
        sViewsWithIds.put(R.id.regLastNameLayout, 23);
        sViewsWithIds.put(R.id.regNameLayout, 24);
        sViewsWithIds.put(R.id.regMiddleNameLayout, 25);
        sViewsWithIds.put(R.id.regEnterHints, 26);
        sViewsWithIds.put(R.id.regHintCountry, 27);
        sViewsWithIds.put(R.id.regHintPhone, 28);
        sViewsWithIds.put(R.id.regPhoneLayout, 29);
        sViewsWithIds.put(R.id.regDivider, 30);
        sViewsWithIds.put(R.id.regCodePicker, 31);
        sViewsWithIds.put(R.id.countryCodePicker, 32);
        sViewsWithIds.put(R.id.authEnterHints, 33);
        sViewsWithIds.put(R.id.authHintCountry, 34);
        sViewsWithIds.put(R.id.authHintPhone, 35);
        sViewsWithIds.put(R.id.authPhoneLayout, 36);
        sViewsWithIds.put(R.id.divider, 37);
        sViewsWithIds.put(R.id.authCodePicker, 38);
        sViewsWithIds.put(R.id.authCountryCodePicker, 39);
        sViewsWithIds.put(R.id.passwordBorder, 40);
        sViewsWithIds.put(R.id.passwordInputLayout, 41);
        sViewsWithIds.put(R.id.dividerPasswordEnter, 42);
        sViewsWithIds.put(R.id.dividerEnterForget, 43);
        sViewsWithIds.put(R.id.progress, 44);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback148;
    /**
     * Wrapper fields are final and built once in the constructor, so every full binding pass
     * attaches the same instances.
     */
    private final TextViewBindingAdapter.OnTextChanged mCallback144;
    private final View.OnClickListener mCallback140;
    private final View.OnClickListener mCallback152;
    private final View.OnClickListener mCallback149;
    private final View.OnClickListener mCallback145;
    private final View.OnClickListener mCallback153;
    private final View.OnClickListener mCallback141;
    private final TextViewBindingAdapter.AfterTextChanged mCallback146;
    private final TextViewBindingAdapter.OnTextChanged mCallback142;
    private final TextViewBindingAdapter.AfterTextChanged mCallback150;
    private final View.OnClickListener mCallback147;
    private final TextViewBindingAdapter.OnTextChanged mCallback143;
    private final TextViewBindingAdapter.OnTextChanged mCallback151;

    /**
     * mapBindings walks root and fills a 45-slot array, one slot for each index from 0 to 44,
     * which the private constructor then unpacks.
     */
    public ActivityRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. Each slot is
        // cast into the parameter position the parent constructor expects; for example, slot 13
        // becomes buttonEnter, slot 11 authPhoneField and slot 0 stays here as the root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (ru.zenmerex.sianie.customView.CustomCountryCodeView) bindings[10]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[40]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.ProgressBar) bindings[44]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (ru.zenmerex.sianie.customView.CustomCountryCodeView) bindings[6]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tag on each view bound in executeBindings; mapping has already used it to
        // place the view in its slot.
        this.authPhoneField.setTag(null);
        this.buttonEnter.setTag(null);
        this.buttonForgotPassword.setTag(null);
        this.customCountryCodeView.setTag(null);
        this.entranceTitle.setTag(null);
        // The root ScrollView is held only here, because the parent declares no field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordField.setTag(null);
        this.regButtonEnter.setTag(null);
        this.regCustomView.setTag(null);
        this.regLastNameField.setTag(null);
        this.regMiddleNameField.setTag(null);
        this.regNameField.setTag(null);
        this.regPhoneField.setTag(null);
        this.registrationTitle.setTag(null);
        this.textPrivacyPolitic.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback148 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 9);
        // Source ids used: click wrappers carry 1, 2, 6, 8, 9, 10, 13 and 14; text-changed
        // wrappers carry 3, 4, 5 and 12; after-text wrappers carry 7 and 11. executeBindings
        // attaches each one to a single view, and the id picks the case in the matching
        // _internalCallback switch.
        mCallback144 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 5);
        mCallback140 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback152 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 13);
        mCallback149 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 10);
        mCallback145 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 6);
        mCallback153 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 14);
        mCallback141 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        mCallback146 = new ru.zenmerex.sianie.generated.callback.AfterTextChanged(this, 7);
        mCallback142 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 3);
        mCallback150 = new ru.zenmerex.sianie.generated.callback.AfterTextChanged(this, 11);
        mCallback147 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 8);
        mCallback143 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 4);
        mCallback151 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 12);
        // Sets the all-bindings flag and schedules the first pass, which attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. The 0x4 pass already covers everything, so a pending 0x1 bit,
        // or the all-ones starting value, adds nothing.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit alone, even though
            // executeBindings acts only on 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 2 goes to setHandler and 7 to setViewModel. Any other id returns
     * false, which tells the caller that this layout has no such variable.
     */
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
     * Stores the handler, sets dirty bit 0x1, notifies property observers with id 2 and schedules
     * a rebind. Listeners read mHandler when an event fires, so a new handler takes effect without
     * being reattached; the pass that follows with only 0x1 set just clears the flag.
     */
    public void setHandler(@Nullable ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Only stores the reference. executeBindings reads nothing from the view model, so this setter
     * sets no flag and requests no rebind.
     */
    public void setViewModel(@Nullable ru.zenmerex.sianie.ui.registration.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Returns false for every change, since no observable local fields were registered (the count
     * passed to the parent is 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs meanwhile leaves its
        // bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;
        // Only the all-bindings bit triggers work. Trace: after construction the flags are 0x4, so
        // this branch attaches every listener once. A later setHandler leaves only 0x1, which
        // fails this test, so nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            // authPhoneField reports only after-text changes, through the wrapper with id 11; the
            // name and password fields below report on-text changes instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authPhoneField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, this.mCallback150, (androidx.databinding.InverseBindingListener)null);
            this.buttonEnter.setOnClickListener(this.mCallback152);
            this.buttonForgotPassword.setOnClickListener(this.mCallback153);
            this.customCountryCodeView.setOnClickListener(this.mCallback149);
            // Both country-code views get the ROTATION animation style through
            // CustomCountryCodeView's static setStyle.
            ru.zenmerex.sianie.customView.CustomCountryCodeView.setStyle(this.customCountryCodeView, ru.zenmerex.sianie.customView.CustomCountryCodeView.ANIMATION_STYLE.ROTATION);
            this.entranceTitle.setOnClickListener(this.mCallback141);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback151, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.regButtonEnter.setOnClickListener(this.mCallback147);
            this.regCustomView.setOnClickListener(this.mCallback145);
            ru.zenmerex.sianie.customView.CustomCountryCodeView.setStyle(this.regCustomView, ru.zenmerex.sianie.customView.CustomCountryCodeView.ANIMATION_STYLE.ROTATION);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regLastNameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback142, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regMiddleNameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback144, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regNameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback143, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // regPhoneField uses the after-text wrapper with id 7. Together with id 11 on
            // authPhoneField, both phone fields reach handler.afterTextChanged with the edited
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regPhoneField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, this.mCallback146, (androidx.databinding.InverseBindingListener)null);
            this.registrationTitle.setOnClickListener(this.mCallback140);
            this.textPrivacyPolitic.setOnClickListener(this.mCallback148);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // handler
        ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Ids 7 and 11 share one branch, so the handler receives the Editable without learning
        // which phone field changed; any other id is ignored.
        switch(sourceId) {
            case 7:
            case 11: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.afterTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;



        // Each id stands for one view's click: 13 buttonEnter, 14 buttonForgotPassword, 1
        // registrationTitle, 2 entranceTitle, 6 regCustomView, 8 regButtonEnter, 9
        // textPrivacyPolitic and 10 customCountryCodeView. With no handler set, the click is
        // dropped.
        switch(sourceId) {
            case 13: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onEnterClick();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.registrationTitleClick();
                }
                break;
            }
            // Id 10 comes from customCountryCodeView, not the reg group's picker, and it calls a
            // different handler method from id 6.
            case 10: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onAuthCountryCodeClick();
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onCountryCodeClick();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.entranceTitleClick();
                }
                break;
            }
            case 9: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onPrivacyPoliticClick();
                }
                break;
            }
            case 14: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onForgotClick();
                }
                break;
            }
            case 8: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onNextClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // handler
        ru.zenmerex.sianie.ui.registration.RegistrationActivity.ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Ids 3, 4, 5 and 12 come from regLastNameField, regNameField, regMiddleNameField and
        // passwordField. The handler's onTextChanged takes no arguments, so the text, start,
        // before and count values are dropped and the handler cannot tell which field changed.
        switch(sourceId) {
            case 3:
            case 4:
            case 5:
            case 12: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onTextChanged();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
