/*
 * Data binding class for the layout R.layout.activity_chat_new. It holds a final reference to each
 * view passed in at construction, plus two bindable variables: an AdminChat item and a
 * ChatActivity.ClickHandler. Callers get an instance only through the static inflate or bind
 * methods, which hand the layout id to ViewDataBinding. The library then builds a concrete
 * subclass that fills the fields through the protected constructor and implements both setters.
 * The getters only read back the protected fields that those setters write.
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
 * The class is abstract because the setters are left to the concrete binding, so each new value
 * can schedule its own expression updates. Code outside only sees this type.
 */
public abstract class ActivityChatNewBinding extends ViewDataBinding {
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

  @NonNull
  public final CustomEditText chatTextInput;

  @NonNull
  public final LinearLayout chatToolbar;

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

  /**
   * This is the stored item variable. It is exposed through getItem and written only by the
   * subclass's setItem, and it stays null until a caller sets it.
   */
  @Bindable
  protected AdminChat mItem;

  /**
   * This is the stored click handler variable, read by getOnItemClick. It stays null until
   * setOnItemClick runs, so layout expressions that use it must handle null.
   */
  @Bindable
  protected ChatActivity.ClickHandler mOnItemClick;

  /**
   * Only the binding subclass calls this constructor, after it has found the views in the inflated
   * hierarchy. Each view argument is copied into the field of the same name, in declaration order.
   * Because the fields are final, views that are swapped at runtime are not seen here.
   */
  protected ActivityChatNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attachmentLayout, ImageView backButton, ImageView buttonAdd,
      ImageView buttonBan, ImageView buttonBanFully, ImageButton buttonOptions,
      ConstraintLayout chatAdditionalMenu, ImageView chatButtonAttach, ImageView chatButtonSend,
      ConstraintLayout chatContainerAttach, FrameLayout chatContainerButtonSend,
      TextView chatIndicator, RecyclerView chatRvMessages, CustomEditText chatTextInput,
      LinearLayout chatToolbar, ConstraintLayout constraintLayout, RelativeLayout container,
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
    // ViewDataBinding keeps the root view and the binding component. _localFieldCount sizes its
    // table of observed variables, which are then tracked for changes.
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
   * The subclass stores the value in mItem, marks the bindings dirty and asks for a rebind.
   * Reading getItem right after this call returns the new value.
   */
  public abstract void setItem(@Nullable AdminChat item);

  /**
   * This returns whatever the last setItem stored, or null if it was never called. No view is
   * queried.
   */
  @Nullable
  public AdminChat getItem() {
    return mItem;
  }

  /**
   * This works like setItem but for the handler, so click expressions see the new handler after
   * the next pending bind.
   */
  public abstract void setOnItemClick(@Nullable ChatActivity.ClickHandler onItemClick);

  @Nullable
  public ChatActivity.ClickHandler getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * This inflates the layout under an optional parent with the app's default binding component.
   * attachToRoot follows LayoutInflater rules, so if it is true, root must not be null.
   */
  @NonNull
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the full form that the other inflate overloads call. The component argument is handed
   * as-is to the generated binding, which is why a null default component still works.
   */
  @NonNull
  @Deprecated
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_chat_new and binds the result. The generic cast
    // matches the subclass made for this layout.
    return ViewDataBinding.<ActivityChatNewBinding>inflateInternal(inflater, R.layout.activity_chat_new, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and no attachment, so the root's layout params are not resolved
   * until the caller adds the view.
   */
  @NonNull
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false matches the case without a parent in the four-argument form, just
    // with no parent to take params from.
    return ViewDataBinding.<ActivityChatNewBinding>inflateInternal(inflater, R.layout.activity_chat_new, null, false, component);
  }

  /**
   * This binds a view that is already inflated, such as one set through setContentView, instead of
   * inflating a new one. The view must be the root of activity_chat_new.
   */
  public static ActivityChatNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatNewBinding bind(@NonNull View view, @Nullable Object component) {
    // This uses the protected ViewDataBinding.bind helper with the layout id. The cast relies on
    // that id mapping to this class. A view from a different layout fails inside the helper before
    // it gets here.
    return (ActivityChatNewBinding)bind(component, view, R.layout.activity_chat_new);
  }
}
