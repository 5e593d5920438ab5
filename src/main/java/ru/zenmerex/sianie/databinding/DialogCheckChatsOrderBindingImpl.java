/*
 * Wires the dialog_check_chats_order layout to its binding class by locating fifteen views by id
 * and taking the root from slot 0. It has no variables or expressions, so binding passes have
 * nothing to push into views and only clear the dirty flag. Callers work with the view fields of
 * the parent class directly.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class DialogCheckChatsOrderBindingImpl extends DialogCheckChatsOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its own slot from 1 to 15, in the order the views appear in the layout;
        // slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.unread_chats_container, 3);
        sViewsWithIds.put(R.id.check_box_unread_chats, 4);
        sViewsWithIds.put(R.id.icon_tip_unread_chats_container, 5);
        sViewsWithIds.put(R.id.icon_tip_unread_chats, 6);
        sViewsWithIds.put(R.id.sort_last_message_container, 7);
        sViewsWithIds.put(R.id.check_box_sort_last_message, 8);
        sViewsWithIds.put(R.id.icon_tip_sort_last_message_container, 9);
        sViewsWithIds.put(R.id.icon_tip_sort_last_message, 10);
        sViewsWithIds.put(R.id.input_by_user_elements_container, 11);
        sViewsWithIds.put(R.id.check_box_input_by_user, 12);
        sViewsWithIds.put(R.id.button_set_order, 13);
        sViewsWithIds.put(R.id.icon_tip_custom_order_container, 14);
        sViewsWithIds.put(R.id.icon_tip_custom_order, 15);
    }

    public DialogCheckChatsOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogCheckChatsOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here to fit the parent's alphabetical parameter list, such as slot
        // 13 for buttonSetOrder first and slot 0 for rootLayout thirteenth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Only the root had a binding tag to clear; the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so the value is not stored anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to update in any view; clearing the flag is all a pass does, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
