/*
 * Connects the check-phone screen's views to a CheckPhoneActivity.ClickHandler. The constructor
 * finds the views through mapBindings, clears their tags, creates one listener per interactive
 * view and calls invalidateAll to raise dirty flag 0x4. The next executeBindings pass sees that
 * flag and attaches the listeners once. At event time, _internalCallbackOnClick or
 * _internalCallbackOnTextChanged reads mHandler afresh, so a handler set later through setHandler
 * or setVariable takes effect without re-attaching anything. mDirtyFlags, guarded by
 * synchronized(this), carries pending work from the setters to the binding pass.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.viewmodel.CheckPhoneViewModel;

public class ActivityCheckPhoneBindingImpl extends ActivityCheckPhoneBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener, ru.zenmerex.sianie.generated.callback.OnTextChanged.Listener {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    static {
        sIncludes = null;
        // Views that carry only an id map to array slots 7 to 11, after the tagged views in slots
        // 0 to 6; mapBindings fills all of them from this table and the layout's tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_auth, 7);
        sViewsWithIds.put(R.id.text_auth, 8);
        sViewsWithIds.put(R.id.text_finish_info, 9);
        sViewsWithIds.put(R.id.text_forgot_password, 10);
        sViewsWithIds.put(R.id.progress_check_phone, 11);
    }

    public ActivityCheckPhoneBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot per indexed view, so it must exceed the
        // highest index in sViewsWithIds, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCheckPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 means no observable fields are watched. The cast views must
        // follow the parameter order of the ActivityCheckPhoneBinding constructor; for example,
        // bindings[5] becomes its first view argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (ru.zenmerex.sianie.customView.PinEntryEditText) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the markers mapBindings used to locate each tagged view, leaving the views' tags
        // free.
        this.backAuth.setTag(null);
        this.buttonEnter.setTag(null);
        this.imageButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pinEditText.setTag(null);
        this.restoreRegister.setTag(null);
        this.textRegister.setTag(null);
        // Stores this binding on the root view, so a later lookup or bind on the same root returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback69 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        // Each listener is created once with a source id. Id 1 is the PIN field's text watcher,
        // and ids 2 to 6 are clicks matched by the switch in _internalCallbackOnClick: 2 confirm,
        // 3 resend, 4 back, 5 auth and 6 register.
        mCallback68 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 1);
        mCallback72 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 5);
        mCallback73 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 6);
        mCallback70 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        mCallback71 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 4);
        // Requests the first binding pass; without it the listeners would never be attached,
        // because only flag 0x4 makes executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending handler bit 0x1 is dropped;
                // executeBindings acts on 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 2 and 7 are the only ones this layout accepts. Any other id leaves the
        // binding untouched and returns false, so the caller can tell the variable does not belong
        // here.
        if (2 == variableId) {
            setHandler((ru.zenmerex.sianie.ui.CheckPhoneActivity.ClickHandler) variable);
        }
        else if (7 == variableId) {
            setViewModel((CheckPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ru.zenmerex.sianie.ui.CheckPhoneActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 records the handler change, but executeBindings reattaches nothing for it;
            // the callbacks already read mHandler when an event fires.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2, the same id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CheckPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change can dirty
        // this binding.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // raises fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.ui.CheckPhoneActivity.ClickHandler handler = mHandler;
        // Bit 0x4 is raised only by invalidateAll, so the listeners and the PIN text watcher are
        // attached on the first pass and after each full invalidation, never on a handler change.
        if ((dirtyFlags & 0x4L) != 0) {
                this.backAuth.setOnClickListener(mCallback72);
                this.buttonEnter.setOnClickListener(mCallback69);
                this.imageButton.setOnClickListener(mCallback71);
            // Only the on-text-changed slot is filled; the before, after and inverse-binding slots
            // are null, so the PIN field reports changes but nothing is written back to a
            // variable.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback68, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
                this.restoreRegister.setOnClickListener(mCallback73);
                this.textRegister.setOnClickListener(mCallback70);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor; an id not listed here does nothing.
        switch(sourceId) {
            case 2: {
                // The handler is read at click time, so a click before any handler is set is
                // ignored.
                ru.zenmerex.sianie.ui.CheckPhoneActivity.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onConfirmClick();
                }
                break;
            }
            case 5: {
                ru.zenmerex.sianie.ui.CheckPhoneActivity.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onAuthClick();
                }
                break;
            }
            case 3: {
                ru.zenmerex.sianie.ui.CheckPhoneActivity.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onResendClick();
                }
                break;
            }
            case 6: {
                ru.zenmerex.sianie.ui.CheckPhoneActivity.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onRegClick();
                }
                break;
            }
            case 4: {
                ru.zenmerex.sianie.ui.CheckPhoneActivity.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onBackClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // sourceId is ignored because the PIN field's watcher, id 1, is the only text listener;
        // the changed text and positions are not passed on.
        ru.zenmerex.sianie.ui.CheckPhoneActivity.ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onTextChanged();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
