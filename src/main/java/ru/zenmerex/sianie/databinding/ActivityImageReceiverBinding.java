/*
 * Holds the three views of R.layout.activity_image_receiver, a linear layout, a title and a
 * recycler view, with no bindable variables. It also supplies the static inflate and bind entry
 * points for that layout. Each overload without a component delegates to its deprecated
 * counterpart with DataBindingUtil's default component. Those counterparts call
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenmerex.sianie.R;

public abstract class ActivityImageReceiverBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final RecyclerView sortingChatRecyclerView;

  /**
   * Assigns the already located views in parameter order; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityImageReceiverBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout linearLayout,
      @NonNull TextView mainToolbarTitle, @NonNull RecyclerView sortingChatRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.mainToolbarTitle = mainToolbarTitle;
    this.sortingChatRecyclerView = sortingChatRecyclerView;
  }

  @NonNull
  public static ActivityImageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: the inflated hierarchy is added to root only when it is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageReceiverBinding>inflateInternal(inflater, R.layout.activity_image_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, as if null and false were passed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageReceiverBinding>inflateInternal(inflater, R.layout.activity_image_receiver, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from R.layout.activity_image_receiver.
   */
  public static ActivityImageReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityImageReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageReceiverBinding)bind(component, view, R.layout.activity_image_receiver);
  }
}
