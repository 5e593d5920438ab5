/*
 * Holds typed references to every view with an id in the chat screen layout, plus two bindable
 * variables: an AdminChat item and a ChatActivity click handler. The static inflate and bind
 * methods resolve the layout resource and hand back an instance, with the single view references
 * filled in by the constructor. Getters read the protected fields directly. The setters are
 * abstract, so a concrete subclass decides how assigning a variable updates the views. Callers
 * reach views through the public final fields instead of looking them up by id.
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

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.customView.CustomEditText;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;

/**
 * Abstract because the two variable setters have no body here, so instances come only from the
 * inflate and bind factories below, which return a concrete subclass typed as this class.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, so it is assigned exactly once in the
   * constructor and stays fixed for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout activityChatRoot;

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
   * Typed as the project's CustomEditText rather than plain EditText, so callers can use that
   * class's members without casting.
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
  public final FloatingActionButton fabUp;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgChat;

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

  /**
   * The search field uses the platform EditText, unlike the message input above.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ImageView searchUp;

  @NonNull
  public final TextView startMessage;

  @NonNull
  public final TextView txtUserCounter;

  /**
   * Backing field for the item variable, returned unchanged by getItem; it stays null until
   * setItem is called with a value.
   */
  @Bindable
  protected AdminChat mItem;

  /**
   * Backing field for the click handler variable, returned by getOnItemClick; null until
   * setOnItemClick assigns it.
   */
  @Bindable
  protected ChatActivity.ClickHandler mOnItemClick;

  /**
   * Views arrive in the same order as the field declarations, and several share a type. Swapping
   * two ImageView or ConstraintLayout arguments would still compile but wire the wrong views to
   * the fields.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityChatRoot, ConstraintLayout attachmentLayout, ImageView backButton,
      ImageView buttonAdd, ImageView buttonBan, ImageView buttonBanFully,
      ImageButton buttonOptions, ConstraintLayout chatAdditionalMenu, ImageView chatButtonAttach,
      ImageView chatButtonSend, ConstraintLayout chatContainerAttach,
      FrameLayout chatContainerButtonSend, TextView chatIndicator, RecyclerView chatRvMessages,
      CustomEditText chatTextInput, ConstraintLayout chatToolbar, ConstraintLayout constraintLayout,
      RelativeLayout container, ConstraintLayout containerChat, TextView countChosen,
      TextView dataTextview, ConstraintLayout editLayout, TextView editMessage, TextView editTitle,
      FloatingActionButton fabDown, FloatingActionButton fabUp, ImageView imageView3,
      ImageView imageView4, ImageView imgChat, ConstraintLayout layoutAdmin,
      ConstraintLayout layoutBack, LinearLayout layoutOpt, TextView mainToolbarTitle,
      LinearLayout messageBar, ProgressBar progress, LinearLayout progressConverting,
      TextView quotedMessage, FrameLayout quotedMessageRemove, ImageView quotedMessageRemoveImage,
      RecyclerView rvAttachments, ImageButton search, ImageView searchBack, ConstraintLayout searchBar,
      ImageView searchDown, EditText searchInput, TextView searchText, ImageView searchUp,
      TextView startMessage, TextView txtUserCounter) {
    // The superclass must be initialised first; _localFieldCount tells ViewDataBinding how many
    // observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChatRoot = activityChatRoot;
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
    this.fabUp = fabUp;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imgChat = imgChat;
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
    this.txtUserCounter = txtUserCounter;
  }

  /**
   * Accepts null; the contract for refreshing the bound views lives in the implementing subclass.
   */
  public abstract void setItem(@Nullable AdminChat item);

  @Nullable
  public AdminChat getItem() {
    return mItem;
  }

  /**
   * Accepts null, which leaves the binding without a click handler.
   */
  public abstract void setOnItemClick(@Nullable ChatActivity.ClickHandler onItemClick);

  @Nullable
  public ChatActivity.ClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * Convenience overload that passes DataBindingUtil's default binding component to the
   * four-argument version.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_chat through inflateInternal. When attachToRoot is true the new
   * view is added to root; otherwise root only supplies layout parameters, and root may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  /**
   * Shortcut for inflating with no parent, again using the default component.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root view is detached and
   * the caller must add it to a hierarchy itself, for example via setContentView.
   */
  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_chat, using the default component.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the general ViewDataBinding type, hence the cast. It is tied to
    // R.layout.activity_chat, so the view passed in is expected to be the root of that layout.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
