/*
 * Holds the three views of the item_chat_unsubscribe layout, which are a subscribe button, an
 * image and a title, and offers static ways to inflate that layout or bind an existing view to it.
 * Every entry point ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_chat_unsubscribe. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public abstract class ItemChatUnsubscribeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSubscribe;

    @NonNull
    public final ImageView imageChat;

    @NonNull
    public final TextView titleChat;

    protected ItemChatUnsubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnSubscribe, ImageView imageChat, TextView titleChat) {
        // The view references are fixed once here; a subclass supplies them from its bindings
        // array.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubscribe = btnSubscribe;
        this.imageChat = imageChat;
        this.titleChat = titleChat;
    }

    @NonNull
    public static ItemChatUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatUnsubscribeBinding>inflateInternal(inflater, R.layout.item_chat_unsubscribe, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the layout is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemChatUnsubscribeBinding>inflateInternal(inflater, R.layout.item_chat_unsubscribe, null, false, component);
    }

    public static ItemChatUnsubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatUnsubscribeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_chat_unsubscribe.
        return (ItemChatUnsubscribeBinding)bind(component, view, R.layout.item_chat_unsubscribe);
    }
}
