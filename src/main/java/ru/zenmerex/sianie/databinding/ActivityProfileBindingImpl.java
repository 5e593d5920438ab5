/*
 * Wires the profile screen's inflated views into the fields of the ActivityProfileBinding base
 * class and runs the binding lifecycle for a layout with no bound variables. A static table gives
 * each view with an id a slot in the array that mapBindings fills. The private constructor casts
 * each slot to its widget type and hands it to the base constructor. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag word guarded by the instance lock:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it because no
 * expressions are bound.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id in the layout to its index in the bindings array. Indices run from 1
        // to 29; index 0, which the constructor reads as the ScrollView, is not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrapper_loader, 1);
        sViewsWithIds.put(R.id.wrapper_content, 2);
        sViewsWithIds.put(R.id.btn_profile_back, 3);
        sViewsWithIds.put(R.id.img_additional_avatar_stub, 4);
        sViewsWithIds.put(R.id.img_additional_avatar, 5);
        sViewsWithIds.put(R.id.wrapper_edit_profile, 6);
        sViewsWithIds.put(R.id.txt_profile_1, 7);
        sViewsWithIds.put(R.id.switch_profile_1, 8);
        sViewsWithIds.put(R.id.txt_profile_2, 9);
        sViewsWithIds.put(R.id.switch_profile_2, 10);
        sViewsWithIds.put(R.id.wrapper_edit_profile_last_name, 11);
        sViewsWithIds.put(R.id.profile_last_name_field, 12);
        sViewsWithIds.put(R.id.wrapper_edit_profile_name, 13);
        sViewsWithIds.put(R.id.profile_name_field, 14);
        sViewsWithIds.put(R.id.wrapper_edit_profile_middle_name, 15);
        sViewsWithIds.put(R.id.profile_middle_name_field, 16);
        sViewsWithIds.put(R.id.wrapper_edit_profile_phone, 17);
        sViewsWithIds.put(R.id.custom_county_code, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.profile_phone_field, 20);
        sViewsWithIds.put(R.id.reg_code_picker, 21);
        sViewsWithIds.put(R.id.countryCodePicker, 22);
        sViewsWithIds.put(R.id.wrapper_edit_profile_email, 23);
        sViewsWithIds.put(R.id.profile_email_field, 24);
        sViewsWithIds.put(R.id.wrapper_edit_profile_password, 25);
        sViewsWithIds.put(R.id.profile_password_field, 26);
        sViewsWithIds.put(R.id.wrapper_edit_profile_password_repeat, 27);
        sViewsWithIds.put(R.id.profile_password_repeat_field, 28);
        sViewsWithIds.put(R.id.btn_profile_save, 29);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor replaces the value with a single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 covers index 0 plus the 29 table entries. Adding a view to the table means
        // raising this count, or its index will not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields. Each cast must match the widget type at that index in
        // the layout, otherwise construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (ru.zenmerex.sianie.customView.CustomCountryCodeView) bindings[18]
            , (android.view.View) bindings[19]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the root view's tag, then tags the root with this binding so the binding can
        // later be found from the view.
        this.rootProfile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending; requestRebind then schedules
                // executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass. It makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
