/*
 * Abstract binding type for one attachment item. It exposes an image, a stub image, a progress
 * bar, a remove button and a video indicator, and binds a visibility flag, a FileModel and an
 * AttachmentAdapter click handler. Every static inflate and bind overload resolves to
 * item_attacment. The overloads without a component delegate with DataBindingUtil's default one.
 * Concrete subclasses supply the three abstract setters and decide how each change reaches the
 * views.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.FileModel;
import ru.zenmerex.sianie.ui.chats.previewAttachment.AttachmentAdapter;

/**
 * Callers such as an attachment list adapter hold this type, and inflate creates the concrete
 * subclass for item_attacment.
 */
public abstract class ItemAttacmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView attachmentImage;
    @NonNull
    public final ImageView attachmentImageStub;
    @NonNull
    public final ProgressBar attachmentProgressBar;
    @NonNull
    public final ImageView attachmentRemove;
    @NonNull
    public final ImageView videoIndicator;
    /**
     * Protected so subclass setters write them directly. Each getter returns the stored value with
     * no computation.
     */
    @Bindable
    protected boolean mIsVisible;
    @Bindable
    protected FileModel mItem;
    @Bindable
    protected AttachmentAdapter.AttachmentClickHandler mOnItemClick;

    /**
     * _localFieldCount sizes the superclass's field observation. The five views must come in the
     * order a subclass reads them from its mapped array.
     */
    protected ItemAttacmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView attachmentImage, ImageView attachmentImageStub, ProgressBar attachmentProgressBar,
                                   ImageView attachmentRemove, ImageView videoIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentImage = attachmentImage;
        this.attachmentImageStub = attachmentImageStub;
        this.attachmentProgressBar = attachmentProgressBar;
        this.attachmentRemove = attachmentRemove;
        this.videoIndicator = videoIndicator;
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("deprecation")
    public static ItemAttacmentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_attacment under root and attaches it only when attachToRoot is true. A
        // list item is typically inflated with its parent and false, so it gets the parent's
        // layout params without being added yet.
        return ViewDataBinding.<ItemAttacmentBinding>inflateInternal(inflater, R.layout.item_attacment,
                root, attachToRoot, component);
    }

    @NonNull
    public static ItemAttacmentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAttacmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below, which inflates without any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("deprecation")
    public static ItemAttacmentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // With a null root, the item's root view receives no layout params from a container.
        return ViewDataBinding.<ItemAttacmentBinding>inflateInternal(inflater, R.layout.item_attacment,
                null, false, component);
    }

    public static ItemAttacmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static ItemAttacmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast presumes the view was inflated from item_attacment.
        return (ItemAttacmentBinding) bind(component, view, R.layout.item_attacment);
    }

    public boolean getIsVisible() {
        return mIsVisible;
    }

    public abstract void setIsVisible(boolean IsVisible);

    public FileModel getItem() {
        return mItem;
    }

    /**
     * Null is accepted and clears the bound FileModel.
     */
    public abstract void setItem(@Nullable FileModel Item);

    public AttachmentAdapter.AttachmentClickHandler getOnItemClick() {
        return mOnItemClick;
    }

    /**
     * Accepts null, which leaves the item without a click handler.
     */
    public abstract void setOnItemClick(@Nullable AttachmentAdapter.AttachmentClickHandler OnItemClick);
}
