/*
 * Binds the garden chat screen to a GardenChat item. The first section's image and title fill two
 * product image/title pairs, and the first button chat's image and title fill the chat button.
 * Setting item or onItemClick ORs in a dirty bit, notifies observers and requests a rebind.
 * executeBindings snapshots and clears the bits, then updates only the views those bits cover.
 * Both product images use OnClickListener wrappers that share one callback, which forwards the
 * first section's link to the handler. The listeners are attached only on a full invalidation.
 */
package ru.zenmerex.sianie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenmerex.sianie.R;

public class FragmentGardenBindingImpl extends FragmentGardenBinding implements ru.zenmerex.sianie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.guideline_garden_chat, 2);
        sViewsWithIds.put(R.id.imageButtonChats, 3);
        sViewsWithIds.put(R.id.image_products, 4);
        sViewsWithIds.put(R.id.imageProductsSingle, 5);
        sViewsWithIds.put(R.id.indicatorButtonChat, 6);
        sViewsWithIds.put(R.id.lytBack, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.rvChat, 9);
        sViewsWithIds.put(R.id.swipeRefreshChats, 10);
        sViewsWithIds.put(R.id.titleButtonChat, 11);
        sViewsWithIds.put(R.id.titleProduct, 12);
        sViewsWithIds.put(R.id.titleProductsSingle, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback259;
    @Nullable
    private final android.view.View.OnClickListener mCallback260;

    public FragmentGardenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentGardenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback259 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 come back as sourceId, but _internalCallbackOnClick does not read it, so
        // both listeners behave the same.
        mCallback260 = new ru.zenmerex.sianie.generated.callback.OnClickListener(this, 2);
        // Sets 0x4, so the first executeBindings both fills the views and attaches the two click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. It is part of the 0x5 mask, so a full invalidation
                // refreshes the item-derived views as well as the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged below: 4 for item and 5 for
        // onItemClick.
        if (3 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setItem((ru.zenmerex.sianie.beans.GardenChat) variable);
        }
        else if (5 == variableId) {
            setOnItemClick((ru.zenmerex.sianie.ui.chats.GardenFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(boolean IsVisible) {
        // Stores the value only. No dirty bit, notification or rebind follows, and executeBindings
        // never reads it.
        this.mIsVisible = IsVisible;
    }

    @Override
    public void setItem(@Nullable ru.zenmerex.sianie.beans.GardenChat Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item, and ORing keeps any other pending bits. Example: after
            // invalidateAll (0x4) and then setItem, the flags are 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setOnItemClick(@Nullable ru.zenmerex.sianie.ui.chats.GardenFragment.ClickHandler OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // Bit 0x2 is set, but executeBindings checks no mask for it alone, because the click
            // callback reads mOnItemClick when the click happens rather than at bind time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zenmerex.sianie.beans.GardenChat item = mItem;
        java.util.ArrayList<ru.zenmerex.sianie.beans.Section> itemSections = null;
        ru.zenmerex.sianie.beans.Section itemSections0 = null;
        java.lang.String itemSections0SectionImage = null;
        java.lang.String itemSections0Title = null;
        java.util.ArrayList<ru.zenmerex.sianie.beans.AdminChat> itemButtonChats = null;
        ru.zenmerex.sianie.beans.AdminChat itemButtonChats0 = null;
        java.lang.String itemButtonChats0ChatImage = null;
        java.lang.String itemButtonChats0Title = null;

        // 0x5 covers the item bit (0x1) and full invalidation (0x4). Example: a lone
        // setOnItemClick leaves the flags at 0x2; 0x2 & 0x5 is 0, so no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.sections
                    itemSections = item.getSections();
                    // read item.buttonChats
                    itemButtonChats = item.getButtonChats();
                }
                // read item.sections[0]
                itemSections0 = getFromList(itemSections, 0);
                // read item.buttonChats[0]
                itemButtonChats0 = getFromList(itemButtonChats, 0);
                // itemSections0 is null when the item is null or when getFromList finds no element
                // 0 (a null or empty list); in that case the image and title stay null.
                if (itemSections0 != null) {
                    itemSections0SectionImage = itemSections0.getSectionImage();
                    itemSections0Title = itemSections0.getTitle();
                }
                if (itemButtonChats0 != null) {
                    itemButtonChats0ChatImage = itemButtonChats0.getChatImage();
                    itemButtonChats0Title = itemButtonChats0.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Null values pass to the adapters unchanged when the item or its first entry is
            // missing.
            ru.zenmerex.sianie.CustomDataBindings.loadImageRounded(this.imageButtonChats, itemButtonChats0ChatImage);
            ru.zenmerex.sianie.CustomDataBindings.loadImageRounded(this.imageProducts, itemSections0SectionImage);
            // Both product images get the same first-section image, and the two product titles
            // below likewise get the same title.
            ru.zenmerex.sianie.CustomDataBindings.loadImageRounded(this.imageProductsSingle, itemSections0SectionImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleButtonChat, itemButtonChats0Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleProduct, itemSections0Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleProductsSingle, itemSections0Title);
        }
        // Only a full invalidation reattaches the listeners. They are final and never change, so
        // setItem does not need to.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageProducts.setOnClickListener(mCallback259);
            this.imageProductsSingle.setOnClickListener(mCallback260);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onItemClick
        ru.zenmerex.sianie.ui.chats.GardenFragment.ClickHandler onItemClick = mOnItemClick;
        // item
        ru.zenmerex.sianie.beans.GardenChat item = mItem;
        ru.zenmerex.sianie.beans.Section itemSections0 = null;
        java.lang.String itemSections0Link = null;
        // With no handler set, a click does nothing. With a handler, the click always fires,
        // passing null when there is no item or no first section.
        if ((onItemClick) != (null)) {
            if (item != null) {
                // read item.sections[0]
                itemSections0 = getFromList(item.getSections(), 0);
            }
            if (itemSections0 != null) {
                // read item.sections[0].link
                itemSections0Link = itemSections0.getLink();
            }
            // Example: a tap on imageProducts or on imageProductsSingle calls onSectionClick with
            // the link of sections[0].
            onItemClick.onSectionClick(itemSections0Link);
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
