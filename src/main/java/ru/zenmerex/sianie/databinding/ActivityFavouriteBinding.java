/*
 * Declares the views of the favourites screen as public final fields, along with two bindable
 * variables, item and onItemClick, which a concrete subclass stores through the abstract setters.
 * The static inflate overloads load R.layout.activity_favourite through
 * ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view already inflated
 * from that layout. Both fall back to DataBindingUtil's default component when none is given. The
 * constructor receives every view already located and only assigns it, so a subclass must pass
 * them in parameter order.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.FavouriteMessageSelected;
import ru.zenmerex.sianie.ui.favourite.FavouriteActivity;

public abstract class ActivityFavouriteBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and, being final, refers to the same view
   * for the binding's whole life.
   */
  @NonNull
  public final ConstraintLayout attachmentLayout;

  @NonNull
  public final ImageView buttonFav;

  @NonNull
  public final ImageButton buttonSearch;

  @NonNull
  public final ImageView chatButtonAttach;

  @NonNull
  public final ImageView chatButtonSend;

  @NonNull
  public final RecyclerView chatRvFavourites;

  @NonNull
  public final EditText chatTextInput;

  @NonNull
  public final ConstraintLayout chatToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FloatingActionButton fabDown;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout layoutFav;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final LinearLayout messageBar;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final ImageView searchDown;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchUp;

  /**
   * Written by the subclass's setItem; getItem returns whatever was stored last, or null before
   * any set.
   */
  @Bindable
  protected FavouriteMessageSelected mItem;

  /**
   * Read by the subclass's click and text callbacks at event time, so replacing it changes the
   * target of all later events.
   */
  @Bindable
  protected FavouriteActivity.ClickHandler mOnItemClick;

  /**
   * Views are taken in this parameter order, so swapping two arguments of the same type would bind
   * a field to the wrong view with no cast error. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityFavouriteBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout attachmentLayout,
      @NonNull ImageView buttonFav, @NonNull ImageButton buttonSearch,
      @NonNull ImageView chatButtonAttach, @NonNull ImageView chatButtonSend,
      @NonNull RecyclerView chatRvFavourites, @NonNull EditText chatTextInput,
      @NonNull ConstraintLayout chatToolbar, @NonNull ConstraintLayout constraintLayout,
      @NonNull FloatingActionButton fabDown, @NonNull ImageView imageView3,
      @NonNull LinearLayout layoutFav, @NonNull TextView mainToolbarTitle,
      @NonNull LinearLayout messageBar, @NonNull RecyclerView rvAttachments,
      @NonNull ImageView searchBack, @NonNull ConstraintLayout searchBar,
      @NonNull ImageView searchDown, @NonNull EditText searchInput, @NonNull ImageView searchUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentLayout = attachmentLayout;
    this.buttonFav = buttonFav;
    this.buttonSearch = buttonSearch;
    this.chatButtonAttach = chatButtonAttach;
    this.chatButtonSend = chatButtonSend;
    this.chatRvFavourites = chatRvFavourites;
    this.chatTextInput = chatTextInput;
    this.chatToolbar = chatToolbar;
    this.constraintLayout = constraintLayout;
    this.fabDown = fabDown;
    this.imageView3 = imageView3;
    this.layoutFav = layoutFav;
    this.mainToolbarTitle = mainToolbarTitle;
    this.messageBar = messageBar;
    this.rvAttachments = rvAttachments;
    this.searchBack = searchBack;
    this.searchBar = searchBar;
    this.searchDown = searchDown;
    this.searchInput = searchInput;
    this.searchUp = searchUp;
  }

  /**
   * Implemented by the subclass, which decides whether a change raises a dirty flag or notifies
   * observers.
   */
  public abstract void setItem(@Nullable FavouriteMessageSelected item);

  @Nullable
  public FavouriteMessageSelected getItem() {
    return mItem;
  }

  public abstract void setOnItemClick(@Nullable FavouriteActivity.ClickHandler onItemClick);

  @Nullable
  public FavouriteActivity.ClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. attachToRoot follows
    // LayoutInflater, adding the new hierarchy to root only when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFavouriteBinding>inflateInternal(inflater, R.layout.activity_favourite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFavouriteBinding>inflateInternal(inflater, R.layout.activity_favourite, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from R.layout.activity_favourite; the default
   * component is used.
   */
  public static ActivityFavouriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFavouriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being an ActivityFavouriteBinding.
    return (ActivityFavouriteBinding)bind(component, view, R.layout.activity_favourite);
  }
}
