/*
 * Concrete binding for the questioning layout that forwards clicks on three views to the handler
 * held in the base class. Each listener is a generated OnClickListener carrying a source id: 1 for
 * the garden layout, 2 for the enter button and 3 for the back button. It calls back into
 * _internalCallbackOnClick, which reads mHandler at click time and skips the call when it is null.
 * Listeners are attached in executeBindings only when the invalidate bit is set, which happens
 * through invalidateAll in the constructor. Later handler changes need no reattachment, because
 * the callbacks look up the handler on each click.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public class ActivityQuestioningBindingImpl extends ActivityQuestioningBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 4 to 12 come from this table. Indices 1 to 3 hold the garden layout, the enter
        // button and the back button, whose tags the constructor clears, and index 0 is the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_auth, 4);
        sViewsWithIds.put(R.id.text_quest, 5);
        sViewsWithIds.put(R.id.quest_country_layout, 6);
        sViewsWithIds.put(R.id.quest_country, 7);
        sViewsWithIds.put(R.id.quest_region_layout, 8);
        sViewsWithIds.put(R.id.quest_region, 9);
        sViewsWithIds.put(R.id.quest_city_layout, 10);
        sViewsWithIds.put(R.id.quest_city, 11);
        sViewsWithIds.put(R.id.quest_garden, 12);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    public ActivityQuestioningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 13 slots: the root, three tagged views and nine table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityQuestioningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and the three clickable views are cleared after mapping; the root is
        // then tagged with this binding.
        this.mboundView0.setTag(null);
        this.questButtonEnter.setTag(null);
        this.questGardenLayout.setTag(null);
        this.regFinishBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        mCallback74 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback75 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit executeBindings tests before attaching listeners; 0x1 is the
                // handler bit.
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
        // Variable id 2 routes to setHandler and id 7 to setViewModel. Any other id returns false,
        // and a value of the wrong type for these ids throws a ClassCastException.
        if (2 == variableId) {
            setHandler((ru.zenmerex.sianie.ui.QuestioningActivity.ClickHandler) variable);
        }
        else if (7 == variableId) {
            setViewModel((ru.zenmerex.sianie.viewmodel.QuestioningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable ru.zenmerex.sianie.ui.QuestioningActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets only the handler bit. After setHandler alone, dirtyFlags is 0x1 and 0x1 & 0x4
            // is 0, so executeBindings leaves the listeners as they are. The new handler still
            // takes effect because each click rereads mHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ru.zenmerex.sianie.viewmodel.QuestioningViewModel ViewModel) {
        // Stores the view model without a dirty bit or a change notification, so this setter
        // triggers no rebind.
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
            // Copies and clears the flags under the lock, so a setter running during this pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.ui.QuestioningActivity.ClickHandler handler = mHandler;
        // Example: after invalidateAll the copy is 0x4, so the test passes and all three listeners
        // are set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.questButtonEnter.setOnClickListener(mCallback75);
            this.questGardenLayout.setOnClickListener(mCallback74);
            this.regFinishBack.setOnClickListener(mCallback76);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.QuestioningActivity.ClickHandler handler = mHandler;


                // With a null handler, a click on the back view does nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onBackClick();
                }
                break;
            }
            case 1: {
                // handler
                ru.zenmerex.sianie.ui.QuestioningActivity.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onGardenClick();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ru.zenmerex.sianie.ui.QuestioningActivity.ClickHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onButtonClick();
                }
                break;
            }
        }
    }
}
