/*
 * Wires the favourites screen's chat and search controls to a FavouriteActivity.ClickHandler. The
 * constructor locates 21 views with mapBindings and creates nine click listeners and two
 * text-change listeners, each tagged with a source id. It then calls invalidateAll, so the first
 * executeBindings pass attaches them all under dirty flag 0x4. Events come back through
 * _internalCallbackOnClick and _internalCallbackOnTextChanged, which switch on that id and call
 * the matching method on mOnItemClick as read at that moment. Replacing the handler never
 * reattaches listeners; mDirtyFlags, guarded by synchronized(this), records work pending for the
 * next binding pass.
 */
package ru.zenmerex.sianie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class ActivityFavouriteBindingImpl extends ActivityFavouriteBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener, ru.zenmerex.sianie.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    static {
        sIncludes = null;
        // Slots 12 to 20 hold views reached by id only, and slots 0 to 11 hold the tagged views,
        // so mapBindings needs an array of 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_bar, 12);
        sViewsWithIds.put(R.id.chat_toolbar, 13);
        sViewsWithIds.put(R.id.main_toolbar_title, 14);
        sViewsWithIds.put(R.id.layout_fav, 15);
        sViewsWithIds.put(R.id.search_bar, 16);
        sViewsWithIds.put(R.id.chat_rv_favourites, 17);
        sViewsWithIds.put(R.id.attachment_layout, 18);
        sViewsWithIds.put(R.id.rv_attachments, 19);
        sViewsWithIds.put(R.id.constraintLayout, 20);
    }

    public ActivityFavouriteBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 must exceed the highest slot, which is 20 for constraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityFavouriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parameter order of ActivityFavouriteBinding's constructor; for example,
        // bindings[18] becomes attachmentLayout and bindings[3] becomes buttonFav.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.EditText) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the markers mapBindings used to find each tagged view.
        this.buttonFav.setTag(null);
        this.buttonSearch.setTag(null);
        this.chatButtonAttach.setTag(null);
        this.chatButtonSend.setTag(null);
        this.chatTextInput.setTag(null);
        this.fabDown.setTag(null);
        this.imageView3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchBack.setTag(null);
        this.searchDown.setTag(null);
        this.searchInput.setTag(null);
        this.searchUp.setTag(null);
        // Stores this binding on the root, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback27 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        // Source ids pair with the callback switches. Clicks are 1 back, 2 search, 3 deleteFav, 4
        // clear search, 6 up, 7 down, 8 FAB, 9 attach and 11 send; text changes are 5 for the
        // search input and 10 for the chat input. The id, not the field name, decides the action.
        mCallback35 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 10);
        mCallback33 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 8);
        mCallback29 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 4);
        mCallback30 = new ru.zenmerex.sianie.generated.callback.OnTextChanged(this, 5);
        mCallback28 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 3);
        mCallback36 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 11);
        mCallback26 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        mCallback34 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 9);
        mCallback32 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 7);
        mCallback31 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 6);
        // Raises flag 0x4 and schedules the pass that attaches all eleven listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping bits 0x1 and 0x2, which executeBindings does
                // not read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 4 and 5 belong to this layout; any other id is ignored and reported with false.
        if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.FavouriteMessageSelected) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.zenmerex.sianie.beans.FavouriteMessageSelected Item) {
        // Stores the item only; no dirty bit, notification or rebind follows.
        this.mItem = Item;
    }
    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // Bit 0x2 marks the change, but nothing needs rebinding, because every callback reads
            // mOnItemClick when its event fires.
            mDirtyFlags |= 0x2L;
        }
        // Property id 5 matches the id that setVariable routes here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing can report a
        // change.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setter racing with this pass raises new
            // bits and triggers a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler onItemClick = mOnItemClick;
        // Listeners are attached only when 0x4 is set, that is after invalidateAll; setOnItemClick
        // alone does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
                this.buttonFav.setOnClickListener(mCallback28);
                this.buttonSearch.setOnClickListener(mCallback27);
                this.chatButtonAttach.setOnClickListener(mCallback34);
                this.chatButtonSend.setOnClickListener(mCallback36);
            // Only the on-changed slot is filled for the chat input; with no inverse binding
            // listener, typed text is not written back to any variable.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.chatTextInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback35, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
                this.fabDown.setOnClickListener(mCallback33);
                this.imageView3.setOnClickListener(mCallback26);
                this.searchBack.setOnClickListener(mCallback29);
                this.searchDown.setOnClickListener(mCallback32);
            // The search input gets its own watcher with id 5, so search typing and chat typing
            // reach different handler methods.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback30, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
                this.searchUp.setOnClickListener(mCallback31);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown source ids fall through the switch with no effect. Each case checks for a null
        // handler, so events before setOnItemClick are dropped.
        switch(sourceId) {
            case 2: {
                // Reads the field once into a local, so the null check and the call use the same
                // reference.
                ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onSearchClick();
                }
                break;
            }
            case 8: {
                ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onFabClick();
                }
                break;
            }
            case 4: {
                ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onClearSearchString();
                }
                break;
            }
            case 3: {
                ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.deleteFav();
                }
                break;
            }
            case 9: {
                ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    // Only the attach case passes the clicked view on to the handler.
                    onItemClick.onAttachClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onSendClick();
                }
                break;
            }
            case 7: {
                ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onDownClick();
                }
                break;
            }
            case 6: {
                ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onUpClick();
                }
                break;
            }
            case 1: {
                ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onBackClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // None of the four event arguments is forwarded; handlers learn only that a change
        // happened.
        switch(sourceId) {
            // Id 10 is the chat input's watcher.
            case 10: {
                ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onTextChanged();
                }
                break;
            }
            // Id 5 is the search input's watcher.
            case 5: {
                ru.zenmerex.sianie.ui.favourite.FavouriteActivity.ClickHandler onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;
                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onSearchTextChanged();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onItemClick
        flag 2 (0x4L): null
    flag mapping end*/
}
