/*
 * Abstract data-binding class for the about screen's layout. It keeps final references to five
 * views from that layout and one bindable click-handler variable. Its static factories either
 * inflate the layout or attach to a view that is already inflated, and they hand the work to
 * ViewDataBinding so the concrete subclass for the layout is built. Subclasses provide the setter
 * and decide how the handler reaches the views.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.ui.about.AboutActivity;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView mailText;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webViewPost;

  /**
   * Protected so the subclass setter can write it directly. getOnItemClick returns whatever was
   * last stored, which is null before any setter call.
   */
  @Bindable
  protected AboutActivity.ClickHandler mOnItemClick;

  /**
   * Each view arrives already resolved by the subclass, so every field is final and assigned once
   * here. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView mailText, ConstraintLayout toolbar, TextView toolbarTitle,
      WebView webViewPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.mailText = mailText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webViewPost = webViewPost;
  }

  /**
   * Abstract because storing the handler must also mark the binding dirty and schedule a rebind,
   * and that logic lives in the subclass.
   */
  public abstract void setOnItemClick(@Nullable AboutActivity.ClickHandler onItemClick);

  @Nullable
  public AboutActivity.ClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_about. Attachment to root follows attachToRoot.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated. The base bind checks it against
    // R.layout.activity_about, and the result is cast to this type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
