/*
 * Declares the typed binding for the item_sorting_chats layout. It holds direct references to the
 * title, the three images, and the root, clickable and sort-touch areas, and it has no bindable
 * variables. Callers get an instance from the inflate overloads, which all inflate that layout
 * through inflateInternal, or from bind on a view already inflated from it. Overloads without a
 * component use DataBindingUtil's default component. The subclass must supply the views in the
 * order the constructor lists them.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public abstract class ItemSortingChatsBinding extends ViewDataBinding {
    @NonNull
    public final TextView chatTitle;
    /**
     * Typed as plain View, so only View methods are available without a cast; sortTouchableArea
     * and rootLayout are the same.
     */
    @NonNull
    public final View clickableArea;
    @NonNull
    public final ImageView imageChat1;
    @NonNull
    public final ImageView imageChat2;
    @NonNull
    public final ImageView imageChat3;
    /**
     * A view carrying that id, separate from the binding's own root, which the subclass keeps as a
     * LinearLayout.
     */
    @NonNull
    public final View rootLayout;
    @NonNull
    public final View sortTouchableArea;

    /**
     * Each view argument is stored unchanged in its public final field; the subclass passes 0 for
     * _localFieldCount, so no observable fields are tracked.
     */
    protected ItemSortingChatsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chatTitle, View clickableArea, ImageView imageChat1, ImageView imageChat2, ImageView imageChat3, View rootLayout, View sortTouchableArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatTitle = chatTitle;
        this.clickableArea = clickableArea;
        this.imageChat1 = imageChat1;
        this.imageChat2 = imageChat2;
        this.imageChat3 = imageChat3;
        this.rootLayout = rootLayout;
        this.sortTouchableArea = sortTouchableArea;
    }

    @NonNull
    public static ItemSortingChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSortingChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSortingChatsBinding>inflateInternal(inflater, R.layout.item_sorting_chats, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSortingChatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSortingChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view is returned detached.
        return ViewDataBinding.<ItemSortingChatsBinding>inflateInternal(inflater, R.layout.item_sorting_chats, null, false, component);
    }

    public static ItemSortingChatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSortingChatsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_sorting_chats.
        return (ItemSortingChatsBinding)bind(component, view, R.layout.item_sorting_chats);
    }
}
