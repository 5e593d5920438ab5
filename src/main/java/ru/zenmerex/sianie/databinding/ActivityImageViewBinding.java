/*
 * Exposes the three image views of the activity_image_view layout (a TouchImageView, a
 * SubsamplingScaleImageView and a plain ImageView) as public final fields, and offers inflate and
 * bind factories for that layout. It declares no bindable variables, so an instance only gives
 * typed access to those views. Each factory ends in ViewDataBinding with the activity_image_view
 * resource.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ortiz.touchview.TouchImageView;

import ru.zenmerex.sianie.R;

public abstract class ActivityImageViewBinding extends ViewDataBinding {
  @NonNull
  public final TouchImageView fromServer;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * The view arguments arrive in the order fromServer, imageView, imgAvatar, which the subclass
   * takes from its mapped-bindings slots 2, 1 and 3.
   */
  protected ActivityImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchImageView fromServer, SubsamplingScaleImageView imageView, ImageView imgAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromServer = fromServer;
    this.imageView = imageView;
    this.imgAvatar = imgAvatar;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageViewBinding>inflateInternal(inflater, R.layout.activity_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageViewBinding>inflateInternal(inflater, R.layout.activity_image_view, null, false, component);
  }

  public static ActivityImageViewBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_image_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageViewBinding)bind(component, view, R.layout.activity_image_view);
  }
}
