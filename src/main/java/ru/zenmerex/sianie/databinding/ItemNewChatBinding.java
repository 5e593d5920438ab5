/*
 * Declares the three view fields and the two bindable variables, item and click handler, for the
 * item_new_chat row layout, and offers inflate and bind factories that return the concrete
 * binding. Subclasses store the variables and schedule rebinds in setItem and setOnItemClick; the
 * getters here only return the stored values.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.NewChat;
import ru.zenmerex.sianie.ui.chats.NewChatsAdapter;

public abstract class ItemNewChatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView newChatImage;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @Bindable
    protected NewChat mItem;
    @Bindable
    protected NewChatsAdapter.NewChatClickHandler mOnItemClick;

    protected ItemNewChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView newChatImage
        , TextView textView
        , TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newChatImage = newChatImage;
        this.textView = textView;
        this.textView2 = textView2;
    }
    public abstract void setItem(@Nullable NewChat item);
    @Nullable
    public NewChat getItem() {
        return mItem;
    }
    public abstract void setOnItemClick(@Nullable NewChatsAdapter.NewChatClickHandler onItemClick);
    @Nullable
    public NewChatsAdapter.NewChatClickHandler getOnItemClick() {
        return mOnItemClick;
    }
    /**
     * Uses the app-wide default binding component; the overloads that take an explicit component
     * are deprecated.
     */
    @NonNull
    public static ItemNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates item_new_chat and returns its binding, which is cast to this
        // type.
        return (ItemNewChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_new_chat, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNewChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the row is inflated detached, so the caller attaches it to a parent
        // itself.
        return (ItemNewChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_new_chat, null, false, component);
    }
    @NonNull
    public static ItemNewChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNewChatBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the view to be the root of an already inflated item_new_chat layout.
        return (ItemNewChatBinding)bind(component, view, R.layout.item_new_chat);
    }
}
