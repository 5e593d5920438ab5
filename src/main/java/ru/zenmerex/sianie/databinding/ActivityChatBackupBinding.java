/*
 * Declares typed references to every view of the activity_chat_backup layout plus two bindable
 * variables, an AdminChat item and a ChatActivity click handler, while leaving their setters to a
 * concrete subclass. The static inflate and bind factories pass the layout id to ViewDataBinding,
 * which either inflates the hierarchy or binds an existing view and returns the concrete binding.
 * That subclass's constructor passes the located views here in one long parameter list, and each
 * is stored in its matching final field. Callers then read views directly and the variables
 * through the getters.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.customView.CustomEditText;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;

/**
 * Abstract because the variable setters, and with them the rebinding behaviour, are supplied by
 * the subclass that the factories return.
 */
public abstract class ActivityChatBackupBinding extends ViewDataBinding {
  /**
   * Every view field is final, assigned once in the constructor and declared non-null, so callers
   * can use the views without null checks.
   */
  @NonNull
  public final ConstraintLayout attachmentLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final ImageView buttonBan;

  @NonNull
  public final ImageView buttonBanFully;

  @NonNull
  public final ImageButton buttonOptions;

  @NonNull
  public final ConstraintLayout chatAdditionalMenu;

  @NonNull
  public final ImageView chatButtonAttach;

  @NonNull
  public final ImageView chatButtonSend;

  @NonNull
  public final ConstraintLayout chatContainerAttach;

  @NonNull
  public final FrameLayout chatContainerButtonSend;

  @NonNull
  public final TextView chatIndicator;

  @NonNull
  public final RecyclerView chatRvMessages;

  /**
   * The message input uses the project's own CustomEditText type instead of a plain EditText,
   * unlike searchInput below.
   */
  @NonNull
  public final CustomEditText chatTextInput;

  @NonNull
  public final ConstraintLayout chatToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout containerChat;

  @NonNull
  public final TextView countChosen;

  @NonNull
  public final TextView dataTextview;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final TextView editMessage;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final FloatingActionButton fabDown;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * imgChat is a circular image view from the circularimageview library, while imgChat1 is a plain
   * ImageView; both are separate views.
   */
  @NonNull
  public final CircularImageView imgChat;

  @NonNull
  public final ImageView imgChat1;

  @NonNull
  public final ConstraintLayout layoutAdmin;

  @NonNull
  public final ConstraintLayout layoutBack;

  @NonNull
  public final LinearLayout layoutOpt;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final LinearLayout messageBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressConverting;

  @NonNull
  public final TextView quotedMessage;

  @NonNull
  public final FrameLayout quotedMessageRemove;

  @NonNull
  public final ImageView quotedMessageRemoveImage;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final ImageButton search;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final ImageView searchDown;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ImageView searchUp;

  @NonNull
  public final TextView startMessage;

  @Bindable
  protected AdminChat mItem;

  /**
   * Holds the click handler set through setOnItemClick, also observable through its getter.
   */
  @Bindable
  protected ChatActivity.ClickHandler mOnItemClick;

  /**
   * Parameters follow the alphabetical order of the field names. Many share a type, such as
   * ImageView or TextView, so passing two in the wrong order still compiles but binds the wrong
   * view. _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ActivityChatBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attachmentLayout, ImageView backButton, ImageView buttonAdd,
      ImageView buttonBan, ImageView buttonBanFully, ImageButton buttonOptions,
      ConstraintLayout chatAdditionalMenu, ImageView chatButtonAttach, ImageView chatButtonSend,
      ConstraintLayout chatContainerAttach, FrameLayout chatContainerButtonSend,
      TextView chatIndicator, RecyclerView chatRvMessages, CustomEditText chatTextInput,
      ConstraintLayout chatToolbar, ConstraintLayout constraintLayout, RelativeLayout container,
      ConstraintLayout containerChat, TextView countChosen, TextView dataTextview,
      ConstraintLayout editLayout, TextView editMessage, TextView editTitle,
      FloatingActionButton fabDown, ImageView imageView3, ImageView imageView4,
      CircularImageView imgChat, ImageView imgChat1, ConstraintLayout layoutAdmin,
      ConstraintLayout layoutBack, LinearLayout layoutOpt, TextView mainToolbarTitle,
      LinearLayout messageBar, ProgressBar progress, LinearLayout progressConverting,
      TextView quotedMessage, FrameLayout quotedMessageRemove, ImageView quotedMessageRemoveImage,
      RecyclerView rvAttachments, ImageButton search, ImageView searchBack,
      ConstraintLayout searchBar, ImageView searchDown, EditText searchInput, TextView searchText,
      ImageView searchUp, TextView startMessage) {
    // The superclass must be initialised first, before any field below can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentLayout = attachmentLayout;
    this.backButton = backButton;
    this.buttonAdd = buttonAdd;
    this.buttonBan = buttonBan;
    this.buttonBanFully = buttonBanFully;
    this.buttonOptions = buttonOptions;
    this.chatAdditionalMenu = chatAdditionalMenu;
    this.chatButtonAttach = chatButtonAttach;
    this.chatButtonSend = chatButtonSend;
    this.chatContainerAttach = chatContainerAttach;
    this.chatContainerButtonSend = chatContainerButtonSend;
    this.chatIndicator = chatIndicator;
    this.chatRvMessages = chatRvMessages;
    this.chatTextInput = chatTextInput;
    this.chatToolbar = chatToolbar;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.containerChat = containerChat;
    this.countChosen = countChosen;
    this.dataTextview = dataTextview;
    this.editLayout = editLayout;
    this.editMessage = editMessage;
    this.editTitle = editTitle;
    this.fabDown = fabDown;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imgChat = imgChat;
    this.imgChat1 = imgChat1;
    this.layoutAdmin = layoutAdmin;
    this.layoutBack = layoutBack;
    this.layoutOpt = layoutOpt;
    this.mainToolbarTitle = mainToolbarTitle;
    this.messageBar = messageBar;
    this.progress = progress;
    this.progressConverting = progressConverting;
    this.quotedMessage = quotedMessage;
    this.quotedMessageRemove = quotedMessageRemove;
    this.quotedMessageRemoveImage = quotedMessageRemoveImage;
    this.rvAttachments = rvAttachments;
    this.search = search;
    this.searchBack = searchBack;
    this.searchBar = searchBar;
    this.searchDown = searchDown;
    this.searchInput = searchInput;
    this.searchText = searchText;
    this.searchUp = searchUp;
    this.startMessage = startMessage;
  }

  /**
   * The subclass decides how storing the item marks the binding dirty and notifies observers.
   */
  public abstract void setItem(@Nullable AdminChat item);

  @Nullable
  public AdminChat getItem() {
    return mItem;
  }

  public abstract void setOnItemClick(@Nullable ChatActivity.ClickHandler onItemClick);

  @Nullable
  public ChatActivity.ClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * Uses the application-wide default binding component and delegates to the overload that accepts
   * an explicit component.
   */
  @NonNull
  public static ActivityChatBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_chat_backup into root, attaching it only when attachToRoot is
    // true, and returns the binding built for that hierarchy.
    return ViewDataBinding.<ActivityChatBackupBinding>inflateInternal(inflater, R.layout.activity_chat_backup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant without a parent: the layout is inflated detached, so the caller must add the
    // returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false leaves the inflated view unattached to any
    // parent.
    return ViewDataBinding.<ActivityChatBackupBinding>inflateInternal(inflater, R.layout.activity_chat_backup, null, false, component);
  }

  public static ActivityChatBackupBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_chat_backup hierarchy, because the layout id passed
    // here selects which binding class is built and the result is cast to this type.
    return (ActivityChatBackupBinding)bind(component, view, R.layout.activity_chat_backup);
  }
}
