/*
 * An abstract binding for the `dialog_subscribe_new` layout: it holds references to an image view
 * and five text views (chat name, title, confirm, dismiss, member count). It declares no bindable
 * variables, so callers fill and wire the views directly. The static `inflate` and `bind` methods
 * pass the layout id to `ViewDataBinding`, which builds the concrete subclass.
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

public abstract class DialogSubscribeNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView newChatImage;
    @NonNull
    public final TextView txtChatName;
    @NonNull
    public final TextView txtChatTitle;
    @NonNull
    public final TextView txtConfirm;
    @NonNull
    public final TextView txtDismiss;
    @NonNull
    public final TextView txtMembersNumber;
    /**
     * The subclass passes in views already cast from its bindings array, and they are stored as
     * given.
     */
    protected DialogSubscribeNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView newChatImage, TextView txtChatName,
        TextView txtChatTitle, TextView txtConfirm, TextView txtDismiss, TextView txtMembersNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newChatImage = newChatImage;
        this.txtChatName = txtChatName;
        this.txtChatTitle = txtChatTitle;
        this.txtConfirm = txtConfirm;
        this.txtDismiss = txtDismiss;
        this.txtMembersNumber = txtMembersNumber;
    }
    @NonNull
    public static DialogSubscribeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses `DataBindingUtil`'s default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSubscribeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable
            Object component) {
        // The view joins `root` only when `attachToRoot` is true.
        return ViewDataBinding.<DialogSubscribeNewBinding>inflateInternal(inflater, R.layout.dialog_subscribe_new, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSubscribeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSubscribeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<DialogSubscribeNewBinding>inflateInternal(inflater, R.layout.dialog_subscribe_new, null, false, component);
    }
    @NonNull
    public static DialogSubscribeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSubscribeNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when `view` is the root of a `dialog_subscribe_new` layout.
        return (DialogSubscribeNewBinding)bind(component, view, R.layout.dialog_subscribe_new);
    }
}
