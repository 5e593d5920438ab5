/*
 * Connects the restore-password views to a ClickHandler and to the view model's smsChecked flag.
 * Setters and observable changes set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under a lock and updates only the affected views. The two
 * switches act as an opposite pair: the SMS switch mirrors smsChecked and the email switch shows
 * its negation, and user toggles are written back through inverse listeners. Clicks and text edits
 * arrive as numeric source ids and are dispatched to handler methods; they are ignored while no
 * handler is set.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.generated.callback.OnClickListener;
import ru.zenmerex.sianie.generated.callback.OnTextChanged;
import ru.zenmerex.sianie.ui.restore.RestorePasswordActivity;
import ru.zenmerex.sianie.ui.restore.RestorePasswordViewModel;

/**
 * Implements both callback listener interfaces so each click and text-change listener it creates
 * reports back here with a numeric source id.
 */
public class ActivityRestorePasswordBindingImpl extends ActivityRestorePasswordBinding implements OnClickListener.Listener, OnTextChanged.Listener {

    /**
     * No included sub-layouts, so null is passed to mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the 22-entry bindings array for views that have ids but no
        // bound expressions. Slots 0 to 10 belong to the views with expressions, so these start at
        // 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.text_restore, 12);
        sViewsWithIds.put(R.id.checkbox_layout, 13);
        sViewsWithIds.put(R.id.restore_guideline, 14);
        sViewsWithIds.put(R.id.linearLayout2, 15);
        sViewsWithIds.put(R.id.linearLayout, 16);
        sViewsWithIds.put(R.id.reg_phone_layout, 17);
        sViewsWithIds.put(R.id.email_phone_field, 18);
        sViewsWithIds.put(R.id.phone_frame_field, 19);
        sViewsWithIds.put(R.id.plus_phone_field, 20);
        sViewsWithIds.put(R.id.progressbar, 21);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    // listeners
    private final TextViewBindingAdapter.OnTextChanged mCallback5;
    /**
     * The numeric suffixes in these names do not match the source ids given at construction, and
     * routing goes by the id. For example, mCallback2 carries id 7 and reaches onRegClick.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final TextViewBindingAdapter.OnTextChanged mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers

        private InverseBindingListener emailSwitchCheckedChanged = new InverseBindingListener() {

            // Runs when the user toggles the email switch and writes the negation. Checking email
            // sets smsChecked false, and the next rebind unchecks the SMS switch. It does nothing
            // while the view model or its flag is null.
            @Override
            public void onChange() {
                // Inverse of !viewmodel.smsChecked.get()
                boolean checked = switchRestoreEmail.isChecked();
                // viewmodel
                RestorePasswordViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    // viewmodel.smsChecked
                    ObservableBoolean viewmodelSmsChecked = viewmodel.smsChecked;
                    if (viewmodelSmsChecked != null) {
                        viewmodelSmsChecked.set(!checked);
                    }
                }
            }
        };
        private InverseBindingListener smsSwitchCheckedChanged = new InverseBindingListener() {

            // Writes the SMS switch state straight into smsChecked. Because the email switch is
            // bound to the negation, the two switches end up opposite after rebinding.
            @Override
            public void onChange() {
                // Inverse of viewmodel.smsChecked.get()
                boolean checked = switchRestoreSms.isChecked();
                // viewmodel
                RestorePasswordViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    // viewmodel.smsChecked
                    ObservableBoolean viewmodelSmsChecked = viewmodel.smsChecked;
                    if (viewmodelSmsChecked != null) {
                        viewmodelSmsChecked.set(checked);
                    }
                }
            }
        };

    /**
     * Bit set of pending updates: 0x1 means smsChecked changed, 0x2 handler replaced, 0x4 view
     * model replaced, and 0x8 a full rebind. It starts with every bit set, but the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1;
    public ActivityRestorePasswordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 22 views of the inflated tree into an array before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityRestorePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for viewmodel.smsChecked. Each array index must
        // match the slot the view was mapped to.
        super(bindingComponent, root, 1
            , (TextView) bindings[9]
            , (Button) bindings[8]
            , (ConstraintLayout) bindings[13]
            , (AppCompatEditText) bindings[7]
            , (FrameLayout) bindings[18]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[15]
            , (AppCompatEditText) bindings[6]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (ProgressBar) bindings[21]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[3]
            , (Guideline) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (Switch) bindings[4]
            , (Switch) bindings[2]
            , (TextView) bindings[12]
            );
        // Once the references are stored, the tags on the bound views are cleared.
        this.backAuth.setTag(null);
        this.buttonEnter.setTag(null);
        this.emailField.setTag(null);
        // The root ScrollView is slot 0 and has no public field, so it is kept privately here.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.phoneField.setTag(null);
        this.phoneType.setTag(null);
        this.restoreEmail.setTag(null);
        this.restoreRegister.setTag(null);
        this.restoreSms.setTag(null);
        this.switchRestoreEmail.setTag(null);
        this.switchRestoreSms.setTag(null);
        // Ties this binding to the root view so the library can find it from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 7);
        mCallback5 = new OnTextChanged(this, 3);
        mCallback6 = new OnTextChanged(this, 4);
        mCallback4 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 2);
        // Schedules the first full pass, which attaches these listeners and sets the initial view
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than adding to them. 0x8 alone still passes every
                // check in executeBindings because mask 0xd includes it, so the full pass misses
                // nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 8 are the binding ids for handler and viewmodel. Any other id returns false so
        // the caller knows it was not used; a value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setHandler((RestorePasswordActivity.ClickHandler) variable);
        }
        else if (8 == variableId) {
            setViewmodel((RestorePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable RestorePasswordActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 lies outside every mask executeBindings checks, so no view is redrawn.
            // Callbacks read mHandler when they fire, so a new handler takes effect at once.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its handler property changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable RestorePasswordViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is inside mask 0xd, so the next pass rereads smsChecked from the new view model
            // and moves the observer onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the smsChecked observable registered in executeBindings, and no other slot is
        // used.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSmsChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSmsChecked(ObservableBoolean ViewmodelSmsChecked, int fieldId) {
        // Field id 0 means the whole observable changed, as when its value is set. Other ids
        // return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes arriving during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        RestorePasswordActivity.ClickHandler handler = mHandler;
        // viewmodel
        RestorePasswordViewModel viewmodel = mViewmodel;

        ObservableBoolean smsChecked = null;
        boolean viewmodelSmsChecked = false;
        boolean emailChecked = false;
        int restoreEmailColor = 0;
        int restoreSmsColor = 0;
        String phoneTypeText = null;

        // 0xd covers a smsChecked change, a view model change and a full rebind. A change to the
        // handler alone skips this whole block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.smsChecked
                    smsChecked = viewmodel.smsChecked;
                }
                // Moves the slot-0 observer onto the current flag and drops the old one. With a
                // null view model or flag the observer is removed, and the values below keep their
                // false defaults.
                updateRegistration(0, smsChecked);
                if (smsChecked != null) {
                    // read viewmodel.smsChecked.get()
                    viewmodelSmsChecked = smsChecked.get();
                }
            if ((dirtyFlags & 0xdL) != 0) {
                if(viewmodelSmsChecked) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            // Worked case: smsChecked true gives a green SMS label, a grey email label, the
            // phone-type string, the SMS switch on and the email switch off. False or null gives
            // the reverse, with the email-type string.
            if(viewmodelSmsChecked) {
                        restoreSmsColor = getColorFromResource(restoreSms, R.color.color_green);
            }
            else {
                        restoreSmsColor = getColorFromResource(restoreSms, R.color.color_grey);
            }

                // read !viewmodel.smsChecked
                emailChecked = !viewmodelSmsChecked;
                // read viewmodel.smsChecked ? restore_phone_type : restore_email_type
                phoneTypeText = phoneType.getResources().getString(viewmodelSmsChecked ? R.string.restore_phone_type : R.string.restore_email_type);
            if ((dirtyFlags & 0xdL) != 0) {
                if(emailChecked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if(emailChecked) {
                        restoreEmailColor = getColorFromResource(restoreEmail, R.color.color_green);
            }
            else {
                        restoreEmailColor = getColorFromResource(restoreEmail, R.color.color_grey);
            }
        }
        // Listeners are attached only on a full pass, because the callback objects never change
        // and read mHandler when they fire.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backAuth.setOnClickListener(mCallback3);
            this.buttonEnter.setOnClickListener(mCallback4);
            // Only the on-change slot is filled. Both fields lead to the same argument-free
            // onTextChanged call.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, mCallback6, null, null);
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, mCallback5, null, null);
            this.restoreRegister.setOnClickListener(mCallback2);
            this.switchRestoreEmail.setOnClickListener(mCallback1);
            // The plain checked listener is null. The inverse listener writes each toggle back to
            // smsChecked.
            CompoundButtonBindingAdapter.setListeners(this.switchRestoreEmail, null, emailSwitchCheckedChanged);
            this.switchRestoreSms.setOnClickListener(mCallback7);
            CompoundButtonBindingAdapter.setListeners(this.switchRestoreSms, null, smsSwitchCheckedChanged);
        }
        // Pushes the computed text, colours and checked states to the views.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.phoneType, phoneTypeText);
            this.restoreEmail.setTextColor(restoreEmailColor);
            this.restoreSms.setTextColor(restoreSmsColor);
            CompoundButtonBindingAdapter.setChecked(this.switchRestoreEmail, emailChecked);
            CompoundButtonBindingAdapter.setChecked(this.switchRestoreSms, viewmodelSmsChecked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids are set in the constructor: 1 is the SMS switch, 2 the email switch, 5 the
        // enter button, 6 the back-to-auth text and 7 the register text. Both switches call
        // onSwitchClick. Each case copies mHandler to a local so the null check and the call see
        // the same object.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                RestorePasswordActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onSwitchClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                RestorePasswordActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onSwitchClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler
                RestorePasswordActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onButtonClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler
                RestorePasswordActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onAuthClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler
                RestorePasswordActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onRegClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Id 4 is the email field and id 3 the phone field. Both reach onTextChanged, and the text
        // and position arguments are not passed on.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // handler
                RestorePasswordActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onTextChanged();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                RestorePasswordActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onTextChanged();
                }
                break;
            }
        }
    }
}
