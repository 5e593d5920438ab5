/*
 * Binds a drawer-based screen to a MainViewModel and keeps one progress bar in step with the view
 * model's integer progress LiveData. The constructor maps the view tree into an array indexed by
 * the slot numbers in the static table, hands the typed views to the superclass and marks the
 * binding dirty. The view-model setter and LiveData changes each set a bit in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits and pushes the current progress
 * value to the bar. Every read or write of mDirtyFlags is synchronized on the instance.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public class ActivityMainCopyBindingImpl extends ActivityMainCopyBinding {

    /**
     * Null because the layout has no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here: they
        // hold the drawer root and the progress bar, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_chat, 2);
        sViewsWithIds.put(R.id.home_menu, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.main_toolbar_title, 5);
        sViewsWithIds.put(R.id.search_menu, 6);
        sViewsWithIds.put(R.id.tablayout, 7);
        sViewsWithIds.put(R.id.main_pager, 8);
        sViewsWithIds.put(R.id.nv, 9);
    }

    public ActivityMainCopyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 through 9, match the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainCopyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed field, id 0, which is the progress
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[9]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the tags once the views are mapped, so only this binding holds them.
        this.drawerLayout.setTag(null);
        this.progressCityDialog.setTag(null);
        setRootTag(root);
        // Sets the dirty bits so the first binding pass pushes initial values even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 falls inside the 0x7 mask tested in
                // executeBindings, so it alone forces a full update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter, a LiveData change or invalidateAll, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the viewModel variable. Any other id returns false, telling the caller
        // this layout does not declare it.
        if (7 == variableId) {
            setViewModel((ru.zenmerex.sianie.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.zenmerex.sianie.viewmodel.MainViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered on this binding under the same id 7 used in setVariable.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, the LiveData registered under that id in
        // executeBindings. Changes to any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressLiveData, int fieldId) {
        // A fieldId of 0 means the LiveData value as a whole changed. Setting bit 0x1 and
        // returning true lets the base class schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock. A change that arrives after this point sets
        // bits again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.viewmodel.MainViewModel viewModel = mViewModel;
        int viewModelProgressLiveDataGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressLiveData = null;

        // 0x7 covers the LiveData, view-model and full-refresh bits, so a change to any of them
        // re-reads the progress.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.progressLiveData
                    viewModelProgressLiveData = (viewModel != null) ? viewModel.progressLiveData : null;
                    // Moves observation to the current LiveData. With a null view model, null is
                    // passed and no LiveData stays observed.
                    updateLiveDataRegistration(0, viewModelProgressLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressLiveData.getValue())
                    viewModelProgressLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelProgressLiveData != null) ? viewModelProgressLiveData.getValue() : null);
        }
        // Same mask as above, so the progress bar is written whenever the value was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressCityDialog.setProgress(viewModelProgressLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
