/*
 * Binds a chat item layout made of a title, a frame of three circular images and two touch areas.
 * The static table gives each view that has an id a slot in the array that mapBindings fills, and
 * the private constructor hands those slots to the parent class. Only a click handler can be set,
 * and storing it marks nothing dirty, so executeBindings has no view to update and only clears the
 * flags that invalidateAll set.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.ui.chats.search.SearchMessageAdapter;

public class ItemChatInImageReceiverBindingImpl extends ItemChatInImageReceiverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // seven entries use slots 1 to 7 and mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_touchable_area, 1);
        sViewsWithIds.put(R.id.image_chat, 2);
        sViewsWithIds.put(R.id.image_chat_3, 3);
        sViewsWithIds.put(R.id.image_chat_2, 4);
        sViewsWithIds.put(R.id.image_chat_1, 5);
        sViewsWithIds.put(R.id.clickable_area, 6);
        sViewsWithIds.put(R.id.chat_title, 7);
    }

    public ItemChatInImageReceiverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatInImageReceiverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent constructor's view parameters, not in slot
        // order, so each cast must still match the view type in the layout; the 0 means no
        // observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[2]
            , (CircularImageView) bindings[5]
            , (CircularImageView) bindings[4]
            , (CircularImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            );
        // Clears the tag that mapBindings used to find this view, then stores this binding on the
        // root so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value of mDirtyFlags with the one bit this layout
                // uses, because the field initializer runs before the constructor body;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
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
        // 5 is the id of the click handler; any other id returns false so the caller knows it was
        // not taken, and a value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setOnItemClick((SearchMessageAdapter.SearchMessageClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClick(@Nullable SearchMessageAdapter.SearchMessageClickHandler OnItemClick) {
        // Only stores the handler: no dirty bit is set and no rebind is requested.
        this.mOnItemClick = OnItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables here, so a pass only resets the flags, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
