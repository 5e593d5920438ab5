/*
 * Declares the unsubscribe screen's binding with four public view references: a RecyclerView, a
 * back arrow, a progress bar and an empty-state text. It has no bindable variables. Static
 * factories inflate or bind R.layout.activity_unsubscribe, and the overloads without a component
 * fetch DataBindingUtil's default component before forwarding. A subclass passes the mapped views
 * to the constructor in parameter order.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenmerex.sianie.R;

public abstract class ActivityUnsubscribeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView chatRvChat;
    @NonNull
    public final ImageView imgArrowBack;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView txtNoChats;

    /**
     * Parameter order must match the order in which the subclass casts its mapped views, or views
     * get stored in the wrong fields.
     */
    protected ActivityUnsubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView chatRvChat, ImageView imgArrowBack, ProgressBar progress, TextView txtNoChats) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRvChat = chatRvChat;
        this.imgArrowBack = imgArrowBack;
        this.progress = progress;
        this.txtNoChats = txtNoChats;
    }

    @NonNull
    public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument tells inflateInternal which binding type to return.
        return ViewDataBinding.<ActivityUnsubscribeBinding>inflateInternal(inflater, R.layout.activity_unsubscribe, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller decides where the root goes.
        return ViewDataBinding.<ActivityUnsubscribeBinding>inflateInternal(inflater, R.layout.activity_unsubscribe, null, false, component);
    }

    public static ActivityUnsubscribeBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUnsubscribeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from activity_unsubscribe.
        return (ActivityUnsubscribeBinding)bind(component, view, R.layout.activity_unsubscribe);
    }
}
