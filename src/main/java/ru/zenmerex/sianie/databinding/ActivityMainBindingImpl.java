/*
 * Binds the main screen layout to a MainViewModel and keeps a progress bar in step with the view
 * model's progressLiveData. Setting the view model marks a dirty bit and requests a rebind.
 * executeBindings then reads the LiveData, registers it as observed field 0 and pushes its unboxed
 * value into progressCityDialog. Each later LiveData change reaches onFieldChange, which sets its
 * own bit so the next pass re-reads the value. All three dirty bits lead to the same work, so any
 * change re-runs the whole read-and-set path.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.viewmodel.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings-array slots. Slot 0 is the root, and slot 1 has no id entry
        // here, so mapBindings finds it by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.toolbar_chat, 3);
        sViewsWithIds.put(R.id.home_menu, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.main_toolbar_title, 6);
        sViewsWithIds.put(R.id.search_menu, 7);
        sViewsWithIds.put(R.id.tablayout, 8);
        sViewsWithIds.put(R.id.main_pager, 9);
        sViewsWithIds.put(R.id.nv, 10);
        sViewsWithIds.put(R.id.progress, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, the tagged progress bar and the ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields this binding watches, the progressLiveData
        // registered at local id 0.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.navigation.NavigationView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The progress bar is the one view that receives a bound value, so its binding tag is
        // cleared along with the root's.
        this.progressCityDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x4, which the 0x7 mask in executeBindings
                // includes, so the first pass reads the LiveData.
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
        // 7 is the id that setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (7 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // The old view model's LiveData stays registered until the next executeBindings replaces
        // it through updateLiveDataRegistration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered field, the slot passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressLiveData((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressLiveData(MutableLiveData<java.lang.Integer> ViewModelProgressLiveData, int fieldId) {
        // fieldId 0 is the id used for a change to the observed object as a whole. Returning true
        // tells the library to schedule a rebind.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        int progress = 0;
        MutableLiveData<java.lang.Integer> viewModelProgressLiveData = null;
        java.lang.Integer viewModelProgressLiveDataValue = null;

        // 0x7 is the union of all three bits, so this block runs whatever caused the binding to be
        // dirty.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressLiveData
                    viewModelProgressLiveData = viewModel.progressLiveData;
                }
                // Passing null unregisters whatever was observed at slot 0, so a cleared view
                // model stops LiveData updates from reaching this binding.
                updateLiveDataRegistration(0, viewModelProgressLiveData);

                if (viewModelProgressLiveData != null) {
                    // read viewModel.progressLiveData.getValue()
                    viewModelProgressLiveDataValue = viewModelProgressLiveData.getValue();
                }

            // read safeUnbox(viewModel.progressLiveData.getValue())
            progress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressLiveDataValue);
        }
        // Example: with no view model, the LiveData and its value stay null, safeUnbox yields 0
        // and the bar is set to 0. With a LiveData value of 42, the bar is set to 42.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressCityDialog.setProgress(progress);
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
