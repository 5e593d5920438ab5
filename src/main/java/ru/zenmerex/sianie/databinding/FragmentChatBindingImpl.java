/*
 * Concrete binding for the chat screen layout with the favourite button. The public constructor
 * maps the inflated view tree into eight slots, using the static id table, and passes the typed
 * views to the superclass. Dirty bits, guarded by this object's lock, record what must be rebound.
 * invalidateAll and setOnItemClick set bits and request a rebind, and executeBindings takes and
 * clears the bits before it touches any view. The favourite button gets one shared click callback
 * on the first binding pass. Its clicks go through _internalCallbackOnClick, which reads the
 * handler when the click happens, so a handler set later still receives them.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.generated.callback.OnClickListener;

public class FragmentChatBindingImpl extends FragmentChatBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with this object as its listener and source id 1. The same
     * instance is reattached on every pass that carries bit 0x4.
     */
    private final android.view.View.OnClickListener mCallback16;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root at 0, the favourite button at 1 and the six views from the
        // static id table at 2 to 7. The private constructor's casts depend on this layout of the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        // The favourite button and the root have no entry in the id table, so mapping finds them
        // by their tags. Those tags are cleared here so the views no longer carry binding markers.
        this.fabFavourite.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created after the superclass constructor and before invalidateAll, because the first
        // executeBindings pass attaches this exact listener.
        mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 requests the initial binding of the click listener
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a binding pass is still owed. The read happens under the same
            // lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 3 and 5 are accepted. Any other id returns false so the caller knows the
        // variable was not consumed. Passing null for id 3 throws NullPointerException when it is
        // unboxed to boolean.
        if (3 == variableId) {
            setIsVisible((boolean) variable);
        } else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.NewChatFragment.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsVisible(boolean IsVisible) {
        // Only stores the value. It sets no dirty bit and requests no rebind.
        this.mIsVisible = IsVisible;
    }

    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.NewChatFragment.ClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized (this) {
            // Bit 0x2 marks the handler as changed. The click callback reads mOnItemClick
            // directly, so the new handler answers the very next click.
            mDirtyFlags |= 0x2L;
        }
        // Uses property id 5, the same id setVariable maps to this handler.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so every call returns false and no field change ever
        // triggers a rebind.
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A bit set while this pass runs
        // therefore stays pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.ui.chats.NewChatFragment.ClickHandler onItemClick = mOnItemClick;
        // Example: the constructor's invalidateAll leaves the flags at 0x4, so the first pass
        // attaches the listener. A later setOnItemClick adds only 0x2, which skips this branch.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fabFavourite.setOnClickListener(mCallback16);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.zenmerex.sianie.ui.chats.NewChatFragment.ClickHandler onItemClick = mOnItemClick;
        boolean onItemClickJavaLangObjectNull = false;

        // With no handler set, a click on the favourite button does nothing.
        onItemClickJavaLangObjectNull = (onItemClick != null);
        if (onItemClickJavaLangObjectNull) {
            onItemClick.onFavouriteClick();
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Maps layout ids to slots 2 through 7, matching the slot indexes cast in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_chats_back, 2);
        sViewsWithIds.put(R.id.rv_new_chat, 3);
        sViewsWithIds.put(R.id.swipe_refresh_chats, 4);
        sViewsWithIds.put(R.id.chat_rv_chat, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.txt_unsubscribe_chats, 7);
    }

}
