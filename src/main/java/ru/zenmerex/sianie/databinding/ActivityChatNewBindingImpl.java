/*
 * Binds the chat screen layout to two variables, an AdminChat item and a
 * ChatActivity.ClickHandler. The constructor locates the layout's views through mapBindings and
 * hands them to the parent. It then builds one callback object per interactive view, each tagged
 * with a numeric source id, and requests a first full bind. executeBindings attaches every
 * listener on a full rebind and refreshes the title, member count, chat image and options
 * visibility whenever the item changes. Clicks and text edits come back through the three
 * _internalCallback methods, which forward to whatever handler is set at that moment; mDirtyFlags,
 * guarded by this, records which parts still need binding.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class ActivityChatNewBindingImpl extends ActivityChatNewBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener, ru.zenmerex.sianie.generated.callback.AfterTextChanged.Listener, ru.zenmerex.sianie.generated.callback.OnTextChanged.Listener {

    /**
     * No included layouts, so mapBindings receives null for this table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that have an id but no bound value. Slots 27
     * to 49 are filled this way; for example the view with id container_chat lands in
     * bindings[39]. The lower slots are found by mapBindings from the views' own layout tags,
     * which the constructor clears afterwards.
     */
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
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image view in slot 19 that has no field in the parent; its click (source id 17) calls
     * clearEditMessage.
     */
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Text view in slot 7 that receives the member-count label built in executeBindings.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final ru.zenmerex.sianie.generated.callback.AfterTextChanged mCallback49;
    /**
     * Each callback field carries a source id equal to the number in its name minus 36; for
     * example mCallback43 carries id 7, which _internalCallbackOnClick routes to onSearchClick.
     */
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback43;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback55;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback44;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback59;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback50;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback60;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback56;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback52;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback40;
    /**
     * The only OnTextChanged callback (id 22); it is attached to the message input.
     */
    private final ru.zenmerex.sianie.generated.callback.OnTextChanged mCallback58;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback38;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback46;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback42;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback54;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback48;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback47;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback39;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback53;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback37;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback45;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback41;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback57;
    private final ru.zenmerex.sianie.generated.callback.OnClickListener mCallback51;

    /**
     * Finds all 50 slots in one pass over the view tree, using sViewsWithIds for the id-only
     * views, then lets the private constructor consume the array.
     */
    public ActivityChatNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable fields are tracked, which is why
     * onFieldChange returns false. Each cast assumes the slot holds the view type the layout
     * declares; a layout that differs fails here with ClassCastException.
     */
    private ActivityChatNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (android.widget.LinearLayout) bindings[28]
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
        // Clears the tags that mapBindings used to locate these views, so they don't stay on the
        // views after binding.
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
        // Views with no field in the parent are kept here so executeBindings can reach them. Slot
        // 0 is the root layout, slot 7 the member-count text and slot 19 the image that clears the
        // edited message.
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
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        // Every listener is created once and reused on each full rebind; the second argument is
        // the source id reported back when the view fires.
        mCallback47 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 11);
        mCallback59 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 23);
        mCallback43 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 7);
        mCallback55 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 19);
        mCallback42 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 6);
        mCallback50 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 14);
        mCallback48 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 12);
        mCallback56 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 20);
        mCallback44 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 8);
        mCallback51 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 15);
        // Id 13 is an after-text-changed watcher rather than a click listener; it goes on the
        // search input.
        mCallback49 = new ru.zenmerex.sianie.generated.callback.AfterTextChanged(this, 13);
        mCallback37 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback45 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 9);
        mCallback57 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 21);
        mCallback52 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 16);
        mCallback40 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 4);
        mCallback60 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 24);
        mCallback38 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        mCallback58 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 22);
        mCallback46 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 10);
        mCallback54 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 18);
        mCallback41 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 5);
        mCallback53 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 17);
        // Schedules the first full bind. Until it runs, no listeners are attached and no item
        // values are shown.
        invalidateAll();
    }

    /**
     * Assigns 0x4, the full-rebind bit, instead of ORing it in. The next executeBindings then
     * attaches every listener and refreshes the item-derived views. Because the constructor calls
     * this, the all-ones starting value of mDirtyFlags is overwritten here.
     */
    @Override
    public void invalidateAll() {
        // The lock is this, the same monitor used by every access to mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings, which zeroes the flags.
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
     * Generic entry point. Id 4 sets the item and id 5 the click handler; any other id returns
     * false to signal that this layout has no such variable. A value of the wrong type for id 4 or
     * 5 fails with ClassCastException, while null passes through to the setter.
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
     * Stores the item before setting bit 0x1, so the next pass sees the new value.
     * notifyPropertyChanged(4) informs property observers, and requestRebind schedules the pass. A
     * null item is accepted: the title and image are then bound as null and the count label falls
     * back to 1.
     */
    public void setItem(@Nullable ru.zenmerex.sianie.beans.AdminChat Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but executeBindings never tests that bit. The callbacks read mOnItemClick at
     * the moment of each event, so a new handler takes effect on the next click without rewiring
     * listeners. Setting null turns every click and text event into a no-op.
     */
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock before touching any view. A setter that runs
     * while views are being updated therefore sets fresh bits and triggers another pass instead of
     * being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works with one consistent item and handler.
        ru.zenmerex.sianie.beans.AdminChat item = mItem;
        ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
        java.lang.String itemChatImage = null;
        java.lang.String itemCountUsersJavaLangStringText = null;
        java.lang.String itemCountUsers = null;
        boolean itemCountUsersJavaLangObjectNull = false;
        java.lang.String itemTitle = null;

        // Mask 0x5 means item changed (0x1) or full rebind (0x4); only in those cases are the
        // item's values read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves title, image and count null. The count label is the fixed
                // prefix text plus the count, or plus "1" when the count is null: a count of "12"
                // gives prefix + "12", while a null item or null count gives prefix + "1".
                if (item != null) {
                    // read item.countUsers
                    itemCountUsers = item.getCountUsers();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.chatImage
                    itemChatImage = item.getChatImage();
                }


                // read item.countUsers == null
                itemCountUsersJavaLangObjectNull = (itemCountUsers) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemCountUsersJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read ("Кол-во участников: ") + (item.countUsers == null ? "1" : item.countUsers)
            itemCountUsersJavaLangStringText = ("Кол-во участников: ") + (itemCountUsersJavaLangObjectNull ? "1" : itemCountUsers);
        }
        // Bit 0x4 is set only by invalidateAll, so listeners are attached once per full rebind,
        // not on each item change. They need no re-attaching when the handler changes, because the
        // callbacks look up the handler when fired.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback44);
            this.buttonAdd.setOnClickListener(mCallback47);
            // The two ban buttons report ids 9 and 10; both call blockUserClick, with "show" and
            // "nothing" respectively.
            this.buttonBan.setOnClickListener(mCallback45);
            this.buttonBanFully.setOnClickListener(mCallback46);
            this.chatButtonAttach.setOnClickListener(mCallback57);
            this.chatButtonSend.setOnClickListener(mCallback60);
            this.chatContainerAttach.setOnClickListener(mCallback56);
            this.chatContainerButtonSend.setOnClickListener(mCallback59);
            // chatIndicator, imageView3, imgChat, imgChat1 and layoutBack (ids 3, 2, 4, 5, 1) all
            // lead to onBackClick.
            this.chatIndicator.setOnClickListener(mCallback39);
            // Only the on-text-changed slot is filled, so the handler hears of each edit of the
            // message input. The other watcher slots and the inverse listener are passed null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.chatTextInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback58, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.fabDown.setOnClickListener(mCallback52);
            this.imageView3.setOnClickListener(mCallback38);
            this.imgChat.setOnClickListener(mCallback40);
            this.imgChat1.setOnClickListener(mCallback41);
            this.layoutBack.setOnClickListener(mCallback37);
            this.mainToolbarTitle.setOnClickListener(mCallback42);
            // mboundView19 (id 17) clears the edited message, while the two quote-removal views
            // (ids 18 and 19) both call onRemoveQuoteClick.
            this.mboundView19.setOnClickListener(mCallback53);
            this.quotedMessageRemove.setOnClickListener(mCallback54);
            this.quotedMessageRemoveImage.setOnClickListener(mCallback55);
            this.search.setOnClickListener(mCallback43);
            this.searchBack.setOnClickListener(mCallback48);
            this.searchDown.setOnClickListener(mCallback51);
            // The search input uses the after-text-changed slot instead, which hands the handler
            // the resulting Editable.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback49, (androidx.databinding.InverseBindingListener)null);
            // searchUp and searchDown call onUpClick and onDownClick (ids 14 and 15).
            this.searchUp.setOnClickListener(mCallback50);
        }
        // Runs on item change or full rebind; the values computed above are pushed to the views
        // even when null.
        if ((dirtyFlags & 0x5L) != 0) {

            // The same image source goes to both chat image views.
            ru.zenmerex.sianie.CustomDataBindings.loadImage(this.imgChat, itemChatImage);
            ru.zenmerex.sianie.CustomDataBindings.loadImage(this.imgChat1, itemChatImage);
            // layoutOpt's visibility is decided from the whole item object, not from one of its
            // properties.
            ru.zenmerex.sianie.CustomDataBindings.isVisible(this.layoutOpt, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainToolbarTitle, itemTitle);
            // mboundView7 receives the member-count label computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemCountUsersJavaLangStringText);
        }
    }
    /**
     * Dispatches a click by the listener's source id. Each case null-checks the handler read once
     * at entry, so a click with no handler set is ignored, and an id without a case does nothing.
     * Several pairs or groups of views share one handler call: send (23, 24), attach (20, 21),
     * quote removal (18, 19) and back (1 to 5).
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;




        switch(sourceId) {
            case 23: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onSendClick();
                }

                    break;
            }
            case 24: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onSendClick();
                }

                    break;
            }
            // Ids 9 and 10 call the same handler method and differ only in the string they pass.
            case 9: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.blockUserClick("show");
                }

                    break;
            }
            case 10: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.blockUserClick("nothing");
                }

                    break;
            }
            case 11: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.addToFav();
                }

                    break;
            }
            case 12: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onClearSearchString();
                }

                    break;
            }
            case 14: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onUpClick();
                }

                    break;
            }
            case 15: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onDownClick();
                }

                    break;
            }
            case 16: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onFabClick();
                }

                    break;
            }
            case 17: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.clearEditMessage();
                }

                    break;
            }
            case 18: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onRemoveQuoteClick();
                }

                    break;
            }
            case 19: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onRemoveQuoteClick();
                }

                    break;
            }
            case 3: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onBackClick();
                }

                    break;
            }
            case 4: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onBackClick();
                }

                    break;
            }
            case 5: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onBackClick();
                }

                    break;
            }
            case 1: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onBackClick();
                }

                    break;
            }
            case 2: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onBackClick();
                }

                    break;
            }
            case 6: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onChatTitleClick();
                }

                    break;
            }
            case 7: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onSearchClick();
                }

                    break;
            }
            case 8: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onBackSelectedClick();
                }

                    break;
            }
            // The attach cases are the only click cases that forward an argument: they pass the
            // clicked view on to the handler.
            case 20: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onAttachClick(callbackArg_0);
                }

                    break;
            }
            case 21: {
                    onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onAttachClick(callbackArg_0);
                }

                    break;
            }
        }
    }
    /**
     * Only the search input's watcher (id 13) reports here, so sourceId is not consulted. The
     * Editable goes straight to onSearchTextChanged when a handler is set.
     */
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {




            onItemClick.onSearchTextChanged(callbackArg_0);
        }
    }
    /**
     * Only id 22, the message input, reports here. The text, start and count arguments are
     * dropped, and the handler is told only that the text changed.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {


            onItemClick.onTextChanged();
        }
    }
    // dirty flag
    // 0x1L: item, 0x2L: onItemClick, 0x4L: full rebind,
    // 0x8L / 0x10L: item.countUsers != null / == null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
