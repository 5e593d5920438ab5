/*
 * Binds one attachment preview row. It pushes a file model's preview image, path image, loading
 * state, video state and video duration into the row's views, and it sends clicks on the row and
 * on its remove icon to a click handler. Setters record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose inputs changed. The two click listeners are attached on the pass that
 * follows invalidateAll, and they read the current item and handler only when a click arrives.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.CustomDataBindings;

public class ItemAttacmentBindingImpl extends ItemAttacmentBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because there are no included layouts and no extra id-only views for
        // mapBindings to look up.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemAttacmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of seven slots, indices 0 to 6, which the private constructor
        // casts by position to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAttacmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // mapBindings has already used these tags to find the views, so they are cleared here.
        // setRootTag then ties the root view to this binding.
        this.attachmentImage.setTag(null);
        this.attachmentImageStub.setTag(null);
        this.attachmentProgressBar.setTag(null);
        this.attachmentRemove.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.videoIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        mCallback77 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass with the full-rebind bit, so every view gets its
        // initial state and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 alone already passes every test in
                // executeBindings, each of which checks 0x8 or 0x9.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after any setter that marks a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4, 3 and 5 are the numeric variable ids that notifyPropertyChanged uses for item,
        // isVisible and onItemClick. Any other id returns false so the caller knows the variable
        // was not taken.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.FileModel) variable);
        }
        else if (3 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.previewAttachment.AttachmentAdapter.AttachmentClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenmerex.sianie.beans.FileModel Item) {
        // The field is written before the bit is set, so a bind pass that sees 0x1 reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(boolean IsVisible) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads mIsVisible.
        this.mIsVisible = IsVisible;
    }
    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.previewAttachment.AttachmentAdapter.AttachmentClickHandler OnItemClick) {
        // Bit 0x4 causes a rebind, but no view update depends on it. The new handler takes effect
        // because the click callbacks read mOnItemClick at click time.
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field reports changes
        // through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPath = null;
        ru.zenmerex.sianie.beans.FileModel item = mItem;
        ru.zenmerex.sianie.ui.chats.previewAttachment.AttachmentAdapter.AttachmentClickHandler onItemClick = mOnItemClick;
        int videoIndicatorJavaLangStringVisibilityGoneVideoIndicatorAndroidVisibilityVISIBLEVideoIndicatorAndroidVisibilityGONE = 0;
        boolean boolItemIsLoading = false;
        int attachmentProgressBarAndroidVisibilityInts2AttachmentProgressBarAndroidVisibilityInts1 = 0;
        java.lang.String itemImgPreview = null;
        java.lang.String itemDurationVideo = null;
        boolean boolItemIsVideo = false;

        // Mask 0x9 is true when the item changed (0x1) or a full rebind is pending (0x8).
        if ((dirtyFlags & 0x9L) != 0) {


                // A null item leaves every local at its default. Both images then get null, the
                // duration text is null, and the progress bar and the video indicator become GONE.
                if (item != null) {
                    // read item.path
                    itemPath = item.getPath();
                    // read item.isLoading()
                    boolItemIsLoading = item.isLoading();
                    // read item.isVideo()
                    boolItemIsVideo = item.isVideo();
                    // read item.imgPreview
                    itemImgPreview = item.getImgPreview();
                    // read item.durationVideo
                    itemDurationVideo = item.getDurationVideo();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(boolItemIsLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Example: an item that is loading and is not a video sets branch bits 0x80 and 0x10.
            // This gives the progress bar VISIBLE and the video indicator GONE.
            if((dirtyFlags & 0x9L) != 0) {
                if(boolItemIsVideo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.isLoading() ? View.VISIBLE : View.GONE
                attachmentProgressBarAndroidVisibilityInts2AttachmentProgressBarAndroidVisibilityInts1 = ((boolItemIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isVideo() ? View.VISIBLE : View.GONE
                videoIndicatorJavaLangStringVisibilityGoneVideoIndicatorAndroidVisibilityVISIBLEVideoIndicatorAndroidVisibilityGONE = ((boolItemIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are set only on a full-rebind pass, so a later change of item leaves them
            // as they are.
            this.attachmentRemove.setOnClickListener(mCallback78);
            this.mboundView0.setOnClickListener(mCallback77);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The preview image goes into attachmentImage and the file path goes into
            // attachmentImageStub, both through loadAttachmentRounded.
            CustomDataBindings.loadAttachmentRounded(this.attachmentImage, itemImgPreview);
            CustomDataBindings.loadAttachmentRounded(this.attachmentImageStub, itemPath);
            this.attachmentProgressBar.setVisibility(attachmentProgressBarAndroidVisibilityInts2AttachmentProgressBarAndroidVisibilityInts1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDurationVideo);
            this.videoIndicator.setVisibility(videoIndicatorJavaLangStringVisibilityGoneVideoIndicatorAndroidVisibilityVISIBLEVideoIndicatorAndroidVisibilityGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener wrapper in the constructor. An id other
        // than 1 or 2 does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ru.zenmerex.sianie.beans.FileModel item = mItem;
                ru.zenmerex.sianie.ui.chats.previewAttachment.AttachmentAdapter.AttachmentClickHandler onItemOnItemClick = mOnItemClick;
                // Item and handler are copied into locals when the click happens. A null handler
                // drops the click, and a null item is passed on as it is.
                if (onItemOnItemClick != null) {
                    onItemOnItemClick.clickRemoveAttachment(item);
                }
                break;
            }
            // Id 1 belongs to the row root and opens the attachment instead of removing it.
            case 1: {
                // localize variables for thread safety
                ru.zenmerex.sianie.beans.FileModel item = mItem;
                ru.zenmerex.sianie.ui.chats.previewAttachment.AttachmentAdapter.AttachmentClickHandler onItemOnItemClick = mOnItemClick;
                if (onItemOnItemClick != null) {
                    onItemOnItemClick.onClickAttachment(item);
                }
                break;
            }
        }
    }
}
