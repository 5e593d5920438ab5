/*
 * Binds the chat screen layout to an AdminChat item and a ChatActivity.ClickHandler. The
 * constructor resolves 50 view slots, clears their tags, creates 24 numbered callback objects that
 * point back to this class, and marks the binding dirty. Each setter stores its value, sets a
 * dirty bit and asks for a rebind. executeBindings later consumes those bits: it pushes the item's
 * image, title, user counter and options visibility into views, and on a full invalidation it
 * attaches every listener. Each user event comes back through one of the three _internalCallback
 * methods with a source id; that id picks the handler method, which is read from mOnItemClick when
 * the event fires and skipped if null.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.generated.callback.AfterTextChanged;
import ru.zenmerex.sianie.generated.callback.OnClickListener;
import ru.zenmerex.sianie.generated.callback.OnTextChanged;

/**
 * Implements the three Listener interfaces so that this instance can be handed to each callback
 * object together with an id; the overridden _internalCallback methods receive that id as
 * sourceId.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding implements OnClickListener.Listener, OnTextChanged.Listener, AfterTextChanged.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 27–49 of the bindings array; these views are found by id, while
     * slots 0–26 are found through their tags, which the constructor later clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must match the index the constructor reads for that view; for
        // example R.id.chat_rv_messages goes to slot 35, which is then cast to RecyclerView in the
        // super call.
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
        // Slot 49 is the highest index, which is why mapBindings is asked for an array of 50.
        sViewsWithIds.put(R.id.constraintLayout, 49);
    }
    // views
    private final ImageView mboundView19;
    /**
     * Each mCallbackN is created with source id N minus 170, so mCallback171 carries id 1 and
     * mCallback194 carries id 24; the click ids are dispatched in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback171;
    private final android.view.View.OnClickListener mCallback172;
    private final android.view.View.OnClickListener mCallback173;
    private final android.view.View.OnClickListener mCallback174;
    private final android.view.View.OnClickListener mCallback175;
    private final android.view.View.OnClickListener mCallback176;
    private final android.view.View.OnClickListener mCallback177;
    private final android.view.View.OnClickListener mCallback178;
    private final android.view.View.OnClickListener mCallback179;
    private final android.view.View.OnClickListener mCallback180;
    private final android.view.View.OnClickListener mCallback181;
    /**
     * The only after-text-changed callback, id 12; it is attached to searchInput.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback182;
    private final android.view.View.OnClickListener mCallback183;
    private final android.view.View.OnClickListener mCallback184;
    private final android.view.View.OnClickListener mCallback185;
    private final android.view.View.OnClickListener mCallback186;
    private final android.view.View.OnClickListener mCallback187;
    private final android.view.View.OnClickListener mCallback188;
    private final android.view.View.OnClickListener mCallback189;
    private final android.view.View.OnClickListener mCallback190;
    private final android.view.View.OnClickListener mCallback191;
    /**
     * The only on-text-changed callback, id 22; it is attached to chatTextInput.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback192;
    private final android.view.View.OnClickListener mCallback193;
    private final android.view.View.OnClickListener mCallback194;

    /**
     * mapBindings walks the root's hierarchy into a 50-slot array, using sViewsWithIds for the
     * id-found views, and the private constructor then unpacks that array.
     */
    public ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type of the matching constructor parameter, in parameter order;
        // if a slot index disagrees with sViewsWithIds or the tagged indices, the binding gets the
        // wrong view or a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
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
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the 27 views located by tag (slots 0–26), so that the values used to
        // find them during mapping are not left on the views.
        this.activityChatRoot.setTag(null);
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
        this.fabUp.setTag(null);
        this.imageView3.setTag(null);
        this.imgChat.setTag(null);
        this.layoutBack.setTag(null);
        this.layoutOpt.setTag(null);
        this.mainToolbarTitle.setTag(null);
        // Slot 19 is kept in this class's own field rather than passed to the super constructor;
        // its click later calls clearEditMessage.
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.quotedMessageRemove.setTag(null);
        this.quotedMessageRemoveImage.setTag(null);
        this.search.setTag(null);
        this.searchBack.setTag(null);
        this.searchDown.setTag(null);
        this.searchInput.setTag(null);
        this.searchUp.setTag(null);
        this.txtUserCounter.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // listeners
        mCallback188 = new OnClickListener(this, 18);
        // The id given to each callback is the sourceId that the matching _internalCallback method
        // switches on; for example mCallback188 carries 18, which dispatches to
        // onRemoveQuoteClick.
        mCallback176 = new OnClickListener(this, 6);
        mCallback184 = new OnClickListener(this, 14);
        mCallback172 = new OnClickListener(this, 2);
        mCallback180 = new OnClickListener(this, 10);
        // Id 22 is a text-changed callback, so it is handled by _internalCallbackOnTextChanged and
        // never reaches the click switch.
        mCallback192 = new OnTextChanged(this, 22);
        mCallback177 = new OnClickListener(this, 7);
        mCallback189 = new OnClickListener(this, 19);
        mCallback173 = new OnClickListener(this, 3);
        mCallback185 = new OnClickListener(this, 15);
        mCallback193 = new OnClickListener(this, 23);
        mCallback181 = new OnClickListener(this, 11);
        mCallback178 = new OnClickListener(this, 8);
        mCallback186 = new OnClickListener(this, 16);
        mCallback174 = new OnClickListener(this, 4);
        // Id 12 is an after-text-changed callback and goes to _internalCallbackAfterTextChanged
        // instead of the click switch.
        mCallback182 = new AfterTextChanged(this, 12);
        mCallback194 = new OnClickListener(this, 24);
        mCallback179 = new OnClickListener(this, 9);
        mCallback175 = new OnClickListener(this, 5);
        mCallback187 = new OnClickListener(this, 17);
        mCallback171 = new OnClickListener(this, 1);
        mCallback183 = new OnClickListener(this, 13);
        mCallback191 = new OnClickListener(this, 21);
        mCallback190 = new OnClickListener(this, 20);
        // Sets the flags to the full-invalidation bit 0x4 and schedules the first pass; the item
        // section also runs on that bit, so the item views are bound with a null item until
        // setItem is called.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing into them, which drops any pending 0x1 or 0x2 bit;
     * nothing is lost, because 0x4 alone makes executeBindings run both the item section and the
     * listener section.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including 0x2 from setOnItemClick, even
     * though that bit alone changes no view.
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
     * Routes a variable id to its typed setter: 4 goes to setItem and 5 to setOnItemClick, the
     * same ids those setters notify. Any other id returns false to signal that this layout has no
     * such variable, and a value of the wrong type for id 4 or 5 throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
     * Stores the item, sets bit 0x1 under the lock, notifies id 4 and requests a rebind; the views
     * change later, when executeBindings runs, not inside this call.
     */
    @Override
    public void setItem(ru.zenmerex.sianie.beans.AdminChat Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is outside both masks that executeBindings tests, so changing the handler redraws
     * nothing; the new handler still takes effect, because every callback reads mOnItemClick at
     * the moment the event fires.
     */
    @Override
    public void setOnItemClick(ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The binding observes no fields, so a field change never marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so that a setter running during this
        // pass sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item and handler are read once into locals, so the whole pass works from one
        // consistent value even if a setter runs meanwhile.
        ru.zenmerex.sianie.beans.AdminChat item = mItem;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemCountUsers = null;
        java.lang.String itemTitle = null;
        ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
        boolean itemCountUsersJavaLangObjectNull = false;
        java.lang.String javaLangStringHasChatCountUsersChatCounter = null;
        java.lang.String itemGetChatImageImageUrlToString = null;

        // Mask 0x5 is true when the item changed (0x1) or on a full invalidation (0x4). For
        // example, flags of 0x4 from the constructor pass it, 0x1 after setItem passes it, and 0x2
        // alone does not.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the title, count and image stay null, so the title text is
                // cleared, the counter shows its fallback and loadImage receives null; with a
                // count of "12" the counter label becomes the fixed prefix followed by 12.
                if (item != null) {
                    // read item.countUsers
                    androidXDatabindingViewDataBindingSafeUnboxItemCountUsers = item.getCountUsers();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.chatImage
                    itemGetChatImageImageUrlToString = item.getChatImage();
                }


                // read item.countUsers == null
                itemCountUsersJavaLangObjectNull = (androidXDatabindingViewDataBindingSafeUnboxItemCountUsers) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemCountUsersJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // participant counter label, "1" when the count is unknown
                javaLangStringHasChatCountUsersChatCounter = "\u041a\u043e\u043b-\u0432\u043e \u0443\u0447\u0430\u0441\u0442\u043d\u0438\u043a\u043e\u0432: "
                        + (itemCountUsersJavaLangObjectNull ? "1" : androidXDatabindingViewDataBindingSafeUnboxItemCountUsers);
        }
        // Applies the item-derived values: CustomDataBindings.loadImage gets the image string for
        // imgChat, isVisible gets the whole item (possibly null) for layoutOpt, and the two text
        // views get the title and the counter label.
        if ((dirtyFlags & 0x5L) != 0) {

            ru.zenmerex.sianie.CustomDataBindings.loadImage(this.imgChat, itemGetChatImageImageUrlToString);
            ru.zenmerex.sianie.CustomDataBindings.isVisible(this.layoutOpt, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainToolbarTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserCounter, javaLangStringHasChatCountUsersChatCounter);
        }
        // Listeners are attached only when bit 0x4 is set, which happens after construction or
        // invalidateAll; passes triggered by setItem leave them in place, and the callback fields
        // are final, so they are never swapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback177);
            this.buttonAdd.setOnClickListener(mCallback180);
            this.buttonBan.setOnClickListener(mCallback178);
            this.buttonBanFully.setOnClickListener(mCallback179);
            this.chatButtonAttach.setOnClickListener(mCallback191);
            this.chatButtonSend.setOnClickListener(mCallback194);
            this.chatContainerAttach.setOnClickListener(mCallback190);
            this.chatContainerButtonSend.setOnClickListener(mCallback193);
            this.chatIndicator.setOnClickListener(mCallback173);
            // Only the on-change slot of the watcher is filled for chatTextInput; the
            // before-change, after-change and attribute-change slots are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.chatTextInput, null, mCallback192, null, null);
            this.fabDown.setOnClickListener(mCallback185);
            this.fabUp.setOnClickListener(mCallback186);
            this.imageView3.setOnClickListener(mCallback172);
            this.imgChat.setOnClickListener(mCallback174);
            this.layoutBack.setOnClickListener(mCallback171);
            this.mainToolbarTitle.setOnClickListener(mCallback175);
            this.mboundView19.setOnClickListener(mCallback187);
            this.quotedMessageRemove.setOnClickListener(mCallback188);
            this.quotedMessageRemoveImage.setOnClickListener(mCallback189);
            this.search.setOnClickListener(mCallback176);
            this.searchBack.setOnClickListener(mCallback181);
            this.searchDown.setOnClickListener(mCallback184);
            // For searchInput only the after-change slot is filled, so the search handler receives
            // the field's Editable once per edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, mCallback182, null);
            this.searchUp.setOnClickListener(mCallback183);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id. Ids 12 and 22 belong to text callbacks and have no case
        // here, so any id without a case does nothing. Several ids share a handler method: for
        // example 18 and 19, the two quote-remove views, both call onRemoveQuoteClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;



                // If the handler is null when the click arrives, the event is dropped instead of
                // causing a NullPointerException.
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onBackClick();
                }
                break;
            }
            // Id 2 comes from imageView3 and calls the same method as id 1, which comes from
            // layoutBack.
            case 2: {
                // localize variables for thread safety
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick != null



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onBackClick();
                }
                break;
            }
            // Id 3 comes from chatIndicator.
            case 3: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onBackClick();
                }
                break;
            }
            // Id 4 comes from imgChat.
            case 4: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onBackClick();
                }
                break;
            }
            // Id 5 comes from a tap on mainToolbarTitle.
            case 5: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onChatTitleClick();
                }
                break;
            }
            // Id 6 comes from the search view.
            case 6: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onSearchClick();
                }
                break;
            }
            // Id 7 comes from backButton and calls onBackSelectedClick, not onBackClick.
            case 7: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onBackSelectedClick();
                }
                break;
            }
            // buttonBan (id 8) passes the literal "show" and buttonBanFully (id 9) passes
            // "nothing"; both buttons share blockUserClick and differ only in that argument.
            case 8: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.blockUserClick("show");
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.blockUserClick("nothing");
                }
                break;
            }
            // Id 10 comes from buttonAdd.
            case 10: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.addToFav();
                }
                break;
            }
            // Id 11 comes from searchBack and calls onClearSearchString.
            case 11: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onClearSearchString();
                }
                break;
            }
            // Id 13 comes from searchUp and id 14 from searchDown; each maps to its own handler
            // method.
            case 13: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onUpClick();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onDownClick();
                }
                break;
            }
            // Id 15 comes from fabDown and calls onFabClick, while id 16 from fabUp calls
            // onFabUpClick.
            case 15: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onFabClick();
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onFabUpClick();
                }
                break;
            }
            // Id 17 comes from mboundView19, the view held in this class's own field.
            case 17: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.clearEditMessage();
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick != null



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onRemoveQuoteClick();
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onRemoveQuoteClick();
                }
                break;
            }
            // Ids 20 (chatContainerAttach) and 21 (chatButtonAttach) both pass the clicked view,
            // so the handler receives the exact view that was tapped.
            case 20: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onAttachClick(callbackArg_0);
                }
                break;
            }
            case 21: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onAttachClick(callbackArg_0);
                }
                break;
            }
            // Ids 23 (chatContainerButtonSend) and 24 (chatButtonSend) both call onSendClick with
            // no argument, so the handler cannot tell which of the two was tapped.
            case 23: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onSendClick();
                }
                break;
            }
            case 24: {
                // localize variables for thread safety
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                // onItemClick
                ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {




                    onItemClick.onSendClick();
                }
                break;
            }
        }
    }
    /**
     * Only chatTextInput (id 22) uses this callback, so sourceId is not checked; the text and the
     * three int values are passed to the handler unchanged, in the order they arrive.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;
        // onItemClick
        ru.zenmerex.sianie.ui.chats.chat.ChatActivity.ClickHandler onItemClick = mOnItemClick;


        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {




            onItemClick.onTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    /**
     * Only searchInput (id 12) uses this callback, so sourceId is ignored; the handler receives
     * the Editable that the text watcher reports, and nothing runs if the handler is null.
     */
    @Override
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: onItemClick
        0x4L: null
        0x8L: item.countUsers != null
        0x10L: item.countUsers == null
    flag mapping end*/
}
