/*
 * Declares the typed binding for the item_search layout. It exposes the messageChat TextView and
 * holds the bindable item and click handler that a concrete subclass reads when it binds or
 * handles a click. Every inflate overload ends in inflateInternal with that layout, and the bind
 * overloads attach to a view that is already inflated. Variants without a component fall back to
 * DataBindingUtil's default component. Concrete subclasses supply setItem and setOnItemClick.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.MessageSelected;
import ru.zenmerex.sianie.ui.chats.search.SearchMessageAdapter;

public abstract class ItemSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageChat;
    /**
     * Read by the subclass both when it rebinds the text and when the row is clicked.
     */
    @Bindable
    protected MessageSelected mItem;
    @Bindable
    protected SearchMessageAdapter.SearchMessageClickHandler mOnItemClick;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ItemSearchBindingImpl passes 0.
     */
    protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageChat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageChat = messageChat;
    }

    public abstract void setItem(@Nullable MessageSelected Item);

    public abstract void setOnItemClick(@Nullable SearchMessageAdapter.SearchMessageClickHandler OnItemClick);

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component, so inflation follows one
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated detached and without layout
        // params from a parent.
        return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
    }

    public static ItemSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_search, since the binding is resolved
        // by that layout id.
        return (ItemSearchBinding)bind(component, view, R.layout.item_search);
    }
}
