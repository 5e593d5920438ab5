/*
 * Binds the attachment preview layout to a FileModel and a ClickHandler. It shows the video-play
 * icon only when the file reports it is a video, and routes five clickable views to the handler.
 * Setters store the value, set a dirty bit, notify listeners and request a rebind. executeBindings
 * snapshots and clears the bits, updates the icon's visibility when the file or full-refresh bit
 * is set, and attaches the listeners only on a full refresh. Each listener carries a source id.
 * _internalCallbackOnClick switches on that id and reads the current handler at click time, so a
 * handler set after the listeners were attached still receives clicks.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.generated.callback.OnClickListener;

public class ActivityPreviewAttacmentBindingImpl extends ActivityPreviewAttacmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 through 16 are views looked up by id. Slots 0 through 6 are tagged views the
        // constructor handles itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 7);
        sViewsWithIds.put(R.id.main_toolbar_title, 8);
        sViewsWithIds.put(R.id.image_preview_attachment, 9);
        sViewsWithIds.put(R.id.attachment_layout, 10);
        sViewsWithIds.put(R.id.rv_preview_attachment, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.constraintLayout, 13);
        sViewsWithIds.put(R.id.chat_button_attach, 14);
        sViewsWithIds.put(R.id.chat_button_attach_plus, 15);
        sViewsWithIds.put(R.id.chat_text_input, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no public field in the parent class. It is kept only so a click listener can be attached
     * to it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Kept only so executeBindings can attach the attach-action listener to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    private final View.OnClickListener mCallback198;
    private final View.OnClickListener mCallback196;
    private final View.OnClickListener mCallback199;
    private final View.OnClickListener mCallback197;
    private final View.OnClickListener mCallback195;

    public ActivityPreviewAttacmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, 0 through 16, match the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewAttacmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            );
        // Tags are cleared on every view that was mapped by tag, so only this binding holds them.
        this.buttonDeleteAttachment.setTag(null);
        this.chatButtonSend.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.previewAttachmentBack.setTag(null);
        this.videoPlay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback198 = new OnClickListener(this, 4);
        mCallback196 = new OnClickListener(this, 2);
        mCallback199 = new OnClickListener(this, 5);
        mCallback197 = new OnClickListener(this, 3);
        mCallback195 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that re-attaches click listeners. It is also included in
                // the 0x6 mask that refreshes visibility.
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
        // Id 5 is onItemClick and id 1 is file. Any other id returns false.
        if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivity.ClickHandler) variable);
        }
        else if (1 == variableId) {
            setFile((ru.zenmerex.sianie.beans.FileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivity.ClickHandler OnItemClick) {
        // Sets only bit 0x1. No binding step tests that bit, because the callbacks read
        // mOnItemClick when a click happens.
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setFile(@Nullable ru.zenmerex.sianie.beans.FileModel File) {
        // Bit 0x2 falls in the 0x6 mask, so the next pass recomputes the play icon's visibility.
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivity.ClickHandler onItemClick = mOnItemClick;
        ru.zenmerex.sianie.beans.FileModel file = mFile;
        int videoPlayVisibility = 0;

        // 0x6 means either the file changed (0x2) or a full refresh is pending (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                    // read file.isVideo()
                    boolean fileIsVideo = false;
                    // A null file leaves fileIsVideo false.
                    if (file != null) {
                        fileIsVideo = file.isVideo();
                    }
                    if ((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= fileIsVideo ? 0x10L : 0x8L;
                    }
                    // read file.isVideo() ? View.VISIBLE : View.GONE
                    videoPlayVisibility = fileIsVideo ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.videoPlay.setVisibility(videoPlayVisibility);
        }
        // Listeners are attached only on a full refresh. Replacing the handler later needs no
        // re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonDeleteAttachment.setOnClickListener(mCallback197);
            this.chatButtonSend.setOnClickListener(mCallback199);
            this.mboundView2.setOnClickListener(mCallback196);
            this.mboundView5.setOnClickListener(mCallback198);
            this.previewAttachmentBack.setOnClickListener(mCallback195);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the OnClickListener in the constructor, so each case
        // matches one view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivity.ClickHandler onItemClick = mOnItemClick;



                // With no handler set, the click does nothing.
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivity.ClickHandler onItemClick = mOnItemClick;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    // Source 2, from mboundView2, leads to the same handler method as source 3,
                    // the delete button.
                    onItemClick.onDeleteClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivity.ClickHandler onItemClick = mOnItemClick;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onDeleteClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivity.ClickHandler onItemClick = mOnItemClick;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    // Only this case passes on the clicked view.
                    onItemClick.onAttachClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivity.ClickHandler onItemClick = mOnItemClick;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    // Source 5 comes from chatButtonSend.
                    onItemClick.onSendClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onItemClick
        flag 1 (0x2L): file
        flag 2 (0x4L): null
        flag 3 (0x8L): file.isVideo() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): file.isVideo() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
