/*
 * Declares the binding for the attachment preview layout. It holds typed references to its views
 * and two bindable variables: the file being previewed and a click handler. The abstract setters
 * are left to a concrete subclass, which must flag and rebind. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads hand the layout resource to ViewDataBinding's inflateInternal or bind.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.FileModel;
import ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivity;

/**
 * Subclasses fill the view fields from the mapped view array and implement setFile and
 * setOnItemClick, so that a new value marks the binding dirty and triggers a rebind.
 */
public abstract class ActivityPreviewAttacmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout attachmentLayout;

  @NonNull
  public final ImageButton buttonDeleteAttachment;

  @NonNull
  public final ImageView chatButtonAttach;

  @NonNull
  public final ImageView chatButtonAttachPlus;

  @NonNull
  public final ImageView chatButtonSend;

  @NonNull
  public final EditText chatTextInput;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imagePreviewAttachment;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final ImageView previewAttachmentBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvPreviewAttachment;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Read through getFile. Only the subclass setter writes it.
   */
  @Bindable
  protected FileModel mFile;

  /**
   * Holds the receiver for click events. Only the subclass setter writes it, and getOnItemClick
   * reads it.
   */
  @Bindable
  protected PreviewAttachmentActivity.ClickHandler mOnItemClick;

  /**
   * _localFieldCount is the number of observable fields the subclass may register. Every view
   * argument is stored unchanged in its matching final field.
   */
  protected ActivityPreviewAttacmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout attachmentLayout, ImageButton buttonDeleteAttachment,
      ImageView chatButtonAttach, ImageView chatButtonAttachPlus, ImageView chatButtonSend,
      EditText chatTextInput, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, ImageView imagePreviewAttachment,
      TextView mainToolbarTitle, ImageView previewAttachmentBack, ProgressBar progress,
      RecyclerView rvPreviewAttachment, ImageView videoPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentLayout = attachmentLayout;
    this.buttonDeleteAttachment = buttonDeleteAttachment;
    this.chatButtonAttach = chatButtonAttach;
    this.chatButtonAttachPlus = chatButtonAttachPlus;
    this.chatButtonSend = chatButtonSend;
    this.chatTextInput = chatTextInput;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.imagePreviewAttachment = imagePreviewAttachment;
    this.mainToolbarTitle = mainToolbarTitle;
    this.previewAttachmentBack = previewAttachmentBack;
    this.progress = progress;
    this.rvPreviewAttachment = rvPreviewAttachment;
    this.videoPlay = videoPlay;
  }

  /**
   * Implementations must store the value in mFile and request a rebind for the preview to reflect
   * it.
   */
  public abstract void setFile(@Nullable FileModel file);

  @Nullable
  public FileModel getFile() {
    return mFile;
  }

  /**
   * Implementations must store the value in mOnItemClick. Click routing reads it at the moment of
   * the click.
   */
  public abstract void setOnItemClick(
      @Nullable PreviewAttachmentActivity.ClickHandler onItemClick);

  @Nullable
  public PreviewAttachmentActivity.ClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * With attachToRoot false, the returned root is sized against root's layout params but is not
   * added to it.
   */
  @NonNull
  public static ActivityPreviewAttacmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewAttacmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_preview_attacment and returns the binding created for its root.
    return ViewDataBinding.<ActivityPreviewAttacmentBinding>inflateInternal(inflater, R.layout.activity_preview_attacment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewAttacmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, delegating to the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewAttacmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the root is created without parent layout params.
    return ViewDataBinding.<ActivityPreviewAttacmentBinding>inflateInternal(inflater, R.layout.activity_preview_attacment, null, false, component);
  }

  @NonNull
  public static ActivityPreviewAttacmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewAttacmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of R.layout.activity_preview_attacment.
    return (ActivityPreviewAttacmentBinding)bind(component, view, R.layout.activity_preview_attacment);
  }
}
