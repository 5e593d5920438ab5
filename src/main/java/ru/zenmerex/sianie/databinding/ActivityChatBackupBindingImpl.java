/*
 * Binds a chat screen layout to an AdminChat item and a ChatActivity.ClickHandler. It shows the
 * chat title, a participant-count label and the chat images, sets the visibility of an options
 * layout, and routes taps and text edits on the screen's views to handler methods. Views are
 * collected from the inflated tree into one array by slot index and passed to the parent binding
 * as fields. setItem, setOnItemClick and invalidateAll set bits in a shared dirty mask under a
 * lock and ask for a rebind; executeBindings then takes and clears that mask and updates only the
 * views that the set bits cover. Each listener object carries a numeric source id and calls back
 * into this binding, which reads the current handler when the event arrives and does nothing while
 * that handler is null.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

/**
 * Implements all three callback listener interfaces itself. Every listener built in the
 * constructor is given this binding and a source id, and that id comes back as sourceId in the
 * matching _internalCallback method, so one switch on the id can serve all of them.
 */
public class ActivityChatBackupBindingImpl extends ActivityChatBackupBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener, ru.zenmerex.sianie.generated.callback.OnTextChanged.Listener, ru.zenmerex.sianie.generated.callback.AfterTextChanged.Listener {

    /**
     * Stays null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that have an id but no expressions, mapped to the array slots where
     * mapBindings stores them. Bound views use slots 0 to 26 and these use 27 to 49, which is why
     * the array has 50 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_bar, 27);
        sViewsWithIds.put(R.id.chat_toolbar, 28);
        sViewsWithIds.put(R.id.button_options, 29);
        sViewsWithIds.put(R.id.chat_additional_menu, 30);
        sViewsWithIds.put(R.id.count_chosen, 31);
        sViewsWithIds.put(R.id.layout_admin, 32);
        sViewsWithIds.put(R.id.search_bar, 33);
        sViewsWithIds.put(R.id.container, 34);
        sViewsWithIds.put(R.id.chat_rv_messages, 35);
        sViewsWithIds.put(R.id.search_text, 36);
        sViewsWithIds.put(R.id.data_textview, 37);
        sViewsWithIds.put(R.id.progress, 38);
        sViewsWithIds.put(R.id.container_chat, 39);
        sViewsWithIds.put(R.id.start_message, 40);
        sViewsWithIds.put(R.id.edit_layout, 41);
        sViewsWithIds.put(R.id.imageView4, 42);
        sViewsWithIds.put(R.id.edit_title, 43);
        sViewsWithIds.put(R.id.edit_message, 44);
        sViewsWithIds.put(R.id.attachment_layout, 45);
        sViewsWithIds.put(R.id.progress_converting, 46);
        sViewsWithIds.put(R.id.quoted_message, 47);
        sViewsWithIds.put(R.id.rv_attachments, 48);
        sViewsWithIds.put(R.id.constraintLayout, 49);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Held only here because the parent has no field for this view, but it still needs a click
     * listener; it comes from slot 19.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Receives the participant-count text; it is read from slot 7.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Each callback field's number is its source id plus 110; for example mCallback116 is built
     * with id 6, and mCallback128 with id 18.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback116;
    @NonNull
    private final android.view.View.OnClickListener mCallback124;
    @NonNull
    private final android.view.View.OnClickListener mCallback112;
    @NonNull
    private final android.view.View.OnClickListener mCallback120;
    /**
     * Text-change callback with source id 22, attached to chatTextInput.
     */
    @NonNull
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback132;
    @NonNull
    private final android.view.View.OnClickListener mCallback117;
    @NonNull
    private final android.view.View.OnClickListener mCallback129;
    @NonNull
    private final android.view.View.OnClickListener mCallback113;
    @NonNull
    private final android.view.View.OnClickListener mCallback125;
    @NonNull
    private final android.view.View.OnClickListener mCallback133;
    @NonNull
    private final android.view.View.OnClickListener mCallback121;
    @NonNull
    private final android.view.View.OnClickListener mCallback118;
    @NonNull
    private final android.view.View.OnClickListener mCallback126;
    @NonNull
    private final android.view.View.OnClickListener mCallback114;
    @NonNull
    private final android.view.View.OnClickListener mCallback122;
    @NonNull
    private final android.view.View.OnClickListener mCallback134;
    @NonNull
    private final android.view.View.OnClickListener mCallback130;
    @NonNull
    private final android.view.View.OnClickListener mCallback115;
    @NonNull
    private final android.view.View.OnClickListener mCallback127;
    @NonNull
    private final android.view.View.OnClickListener mCallback111;
    /**
     * After-text-change callback with source id 13, attached to searchInput.
     */
    @NonNull
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback123;
    @NonNull
    private final android.view.View.OnClickListener mCallback131;
    @NonNull
    private final android.view.View.OnClickListener mCallback119;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills an array of 50 slots, placing tagged views by
     * their binding index and id-only views by the slots in sViewsWithIds.
     */
    public ActivityChatBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means there are no observable fields to watch, which is why
     * onFieldChange can always return false.
     */
    private ActivityChatBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must stay in the parent constructor's parameter order, because each slot is
        // cast to that field's view type. A wrong slot would bind the wrong view or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageButton) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (ru.zenmerex.sianie.customView.CustomEditText) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[42]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[40]
            );
        // Clears the tags that mapBindings used to find the bound views, so the app can use each
        // view's tag freely after binding.
        this.backButton.setTag(null);
        this.buttonAdd.setTag(null);
        this.buttonBan.setTag(null);
        this.buttonBanFully.setTag(null);
        this.chatButtonAttach.setTag(null);
        this.chatButtonSend.setTag(null);
        this.chatContainerAttach.setTag(null);
        this.chatContainerButtonSend.setTag(null);
        this.chatIndicator.setTag(null);
        this.chatTextInput.setTag(null);
        this.fabDown.setTag(null);
        this.imageView3.setTag(null);
        this.imgChat.setTag(null);
        this.imgChat1.setTag(null);
        this.layoutBack.setTag(null);
        this.layoutOpt.setTag(null);
        this.mainToolbarTitle.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.quotedMessageRemove.setTag(null);
        this.quotedMessageRemoveImage.setTag(null);
        this.search.setTag(null);
        this.searchBack.setTag(null);
        this.searchDown.setTag(null);
        this.searchInput.setTag(null);
        this.searchUp.setTag(null);
        // Links this binding to the root view so the library can later look the binding up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback128 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 18);
        // Listeners are built only after every view field is assigned. Each one captures this
        // binding and is attached later, in executeBindings.
        mCallback116 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 6);
        mCallback124 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 14);
        mCallback112 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        mCallback120 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 10);
        mCallback132 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 22);
        mCallback117 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 7);
        mCallback129 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 19);
        mCallback113 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        mCallback125 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 15);
        mCallback133 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 23);
        mCallback121 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 11);
        mCallback118 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 8);
        mCallback126 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 16);
        mCallback114 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 4);
        mCallback122 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 12);
        mCallback134 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 24);
        mCallback130 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 20);
        mCallback115 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 5);
        mCallback127 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 17);
        mCallback111 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback123 = new ru.zenmerex.sianie.generated.callback.AfterTextChanged(this, 13);
        mCallback131 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 21);
        mCallback119 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 9);

        // Forces the first executeBindings pass to attach every listener and fill the item views.
        invalidateAll();
    }

    /**
     * Assigns the dirty mask rather than OR-ing into it, setting only bit 0x4, which stands for
     * the full rebind. The item views are refreshed too, because executeBindings tests them with
     * mask 0x5, and 0x5 includes 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it right away, so several setter calls made
        // together lead to a single pass.
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set. No nested bindings exist, so the mask
     * is the only thing to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 4 maps to setItem and id 5 to setOnItemClick, and false is returned for any
     * other id. An object of the wrong type fails in the cast with ClassCastException rather than
     * returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.AdminChat) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. With a null item, executeBindings passes null title and image values to the
     * views and shows the count as one.
     */
    @Override
    public void setItem(@Nullable ru.zenmerex.sianie.beans.AdminChat Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. executeBindings picks it up through mask 0x5 and
            // refreshes only the item-driven views, not the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Id 4 is the same id that setVariable routes to this setter, so observers of this binding
        // see the item change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no mask in executeBindings tests, so a new handler causes no view
     * updates. This works because every callback reads mOnItemClick when its event fires, so the
     * new handler takes effect on the next tap or edit.
     */
    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * There are no observable fields, so a field change never requires a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, and the views are then updated outside it. A
     * setter that runs during this pass sets fresh bits and so triggers another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfItemCountUsers = null;
        // item and onItemClick are read once into locals, so one pass uses one consistent pair of
        // values even if a setter runs on another thread.
        ru.zenmerex.sianie.beans.AdminChat item = mItem;
        java.lang.String itemCountUsers = null;
        java.lang.String stringTitleJavaLangStringChat = null;
        ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
        boolean javaLangStringValueOfItemCountUsers3 = false;
        java.lang.String itemChatImage = null;

        // Mask 0x5 matches either an item change (0x1) or a full invalidate (0x4). In both cases
        // the display strings are recomputed from the current item.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the title, count and image locals all stay null, so the count
                // falls through to the default of one below.
                if (item != null) {
                    // read item.countUsers
                    itemCountUsers = item.getCountUsers();
                    // read item.title
                    stringTitleJavaLangStringChat = item.getTitle();
                    // read item.chatImage
                    itemChatImage = item.getChatImage();
                }


                // read (item.countUsers) == null
                javaLangStringValueOfItemCountUsers3 = (itemCountUsers) == null;
                // a missing participant count is shown as one
                stringValueOfItemCountUsers = ("Кол-во участников: ") + ((javaLangStringValueOfItemCountUsers3) ? ("1"):(itemCountUsers));
            if((dirtyFlags & 0x5L) != 0) {
                if(javaLangStringValueOfItemCountUsers3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Only a full invalidate sets 0x4, so listeners and text watchers are attached once per
        // invalidateAll and are not attached again on setItem or setOnItemClick.
        if ((dirtyFlags & 0x4L) != 0) {

            // Trace for a view: backButton gets mCallback118, whose source id is 8, and a tap on
            // it reaches onBackSelectedClick on the handler.
            this.backButton.setOnClickListener(mCallback118);
            this.buttonAdd.setOnClickListener(mCallback121);
            this.buttonBan.setOnClickListener(mCallback119);
            this.buttonBanFully.setOnClickListener(mCallback120);
            this.chatButtonAttach.setOnClickListener(mCallback131);
            this.chatButtonSend.setOnClickListener(mCallback134);
            this.chatContainerAttach.setOnClickListener(mCallback130);
            this.chatContainerButtonSend.setOnClickListener(mCallback133);
            this.chatIndicator.setOnClickListener(mCallback113);
            // Only the on-change phase is given, so for chatTextInput the before-change and
            // after-change phases do nothing and no two-way binding listener is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.chatTextInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback132, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.fabDown.setOnClickListener(mCallback126);
            this.imageView3.setOnClickListener(mCallback112);
            this.imgChat.setOnClickListener(mCallback114);
            this.imgChat1.setOnClickListener(mCallback115);
            this.layoutBack.setOnClickListener(mCallback111);
            this.mainToolbarTitle.setOnClickListener(mCallback116);
            this.mboundView19.setOnClickListener(mCallback127);
            this.quotedMessageRemove.setOnClickListener(mCallback128);
            this.quotedMessageRemoveImage.setOnClickListener(mCallback129);
            this.search.setOnClickListener(mCallback117);
            this.searchBack.setOnClickListener(mCallback122);
            this.searchDown.setOnClickListener(mCallback125);
            // Mirrors the chatTextInput watcher, but only the after-change phase is given here, so
            // the handler receives the final Editable of the search field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback123, (androidx.databinding.InverseBindingListener)null);
            this.searchUp.setOnClickListener(mCallback124);
        }
        // Example: if countUsers is "12", the count view shows the label followed by 12; if it is
        // null, it shows the label followed by 1.
        if ((dirtyFlags & 0x5L) != 0) {

            // Both chat image views are loaded from the same image value, so either view can show
            // the chat picture.
            ru.zenmerex.sianie.CustomDataBindings.loadImage(this.imgChat, itemChatImage);
            ru.zenmerex.sianie.CustomDataBindings.loadImage(this.imgChat1, itemChatImage);
            // The whole item, which may be null, is passed in, and CustomDataBindings decides from
            // it whether layoutOpt is shown.
            ru.zenmerex.sianie.CustomDataBindings.isVisible(this.layoutOpt, item);
            // Sets the chat title as it comes from the item; with a null item, null is passed to
            // the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainToolbarTitle, stringTitleJavaLangStringChat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOfItemCountUsers);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;



        // Dispatches on the source id given to each listener. Several ids share one handler
        // method: ids 1 to 5 (layoutBack, imageView3, chatIndicator, imgChat, imgChat1) all call
        // onBackClick. With a null handler every tap is ignored, and ids 13 and 22 never arrive
        // here because they belong to the text callbacks.
        switch(sourceId) {
            // Id 2 comes from imageView3.
            case 2: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onBackClick();
                }
                break;
            }
            // Id 17 comes from mboundView19, the only view this binding keeps without a parent
            // field.
            case 17: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.clearEditMessage();
                }
                break;
            }
            // Id 16 comes from fabDown.
            case 16: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onFabClick();
                }
                break;
            }
            // Id 5 comes from imgChat1.
            case 5: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onBackClick();
                }
                break;
            }
            // Id 24 comes from chatButtonSend. Id 23, from chatContainerButtonSend, calls the same
            // method, so tapping either the button or its container sends.
            case 24: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onSendClick();
                }
                break;
            }
            case 1: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onBackClick();
                }
                break;
            }
            case 23: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onSendClick();
                }
                break;
            }
            // Ids 18 and 19 come from quotedMessageRemove and quotedMessageRemoveImage, and both
            // remove the quote.
            case 18: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onRemoveQuoteClick();
                }
                break;
            }
            // Id 8 comes from backButton, which leaves the selection state through
            // onBackSelectedClick rather than onBackClick.
            case 8: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onBackSelectedClick();
                }
                break;
            }
            case 15: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onDownClick();
                }
                break;
            }
            case 6: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onChatTitleClick();
                }
                break;
            }
            case 14: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onUpClick();
                }
                break;
            }
            case 7: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onSearchClick();
                }
                break;
            }
            case 3: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onBackClick();
                }
                break;
            }
            // Id 10 comes from buttonBanFully and id 9 from buttonBan. Both call blockUserClick
            // and differ only in the fixed string they pass.
            case 10: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.blockUserClick("nothing");
                }
                break;
            }
            // Id 11 comes from buttonAdd.
            case 11: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.addToFav();
                }
                break;
            }
            // Ids 20 and 21 come from chatContainerAttach and chatButtonAttach. Both pass the
            // tapped view, so the handler receives whichever of the two was touched.
            case 20: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onAttachClick(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from searchBack.
            case 12: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onClearSearchString();
                }
                break;
            }
            case 9: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.blockUserClick("show");
                }
                break;
            }
            case 21: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onAttachClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onBackClick();
                }
                break;
            }
            case 19: {
                // onItemClick != null
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // onItemClick != null
                if (onItemClickJavaLangObjectNull) {



                    onItemClick.onRemoveQuoteClick();
                }
                break;
            }
        }
    }
    /**
     * Reached only through source id 22 on chatTextInput. The text and the position arguments are
     * dropped, and the handler is just told that the text changed.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


        // onItemClick != null
        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        // The handler is checked in a local copy, so clearing it on another thread between the
        // check and the call cannot cause a NullPointerException.
        if (onItemClickJavaLangObjectNull) {


            onItemClick.onTextChanged();
        }
    }
    /**
     * Reached only through source id 13 on searchInput. Unlike the chat input, it passes the
     * Editable on, so the handler can read the search text.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;



        // onItemClick != null
        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        // A null handler means search edits are ignored, the same as taps on the other views.
        if (onItemClickJavaLangObjectNull) {


            onItemClick.onSearchTextChanged(callbackArg_0);
        }
    }
}
