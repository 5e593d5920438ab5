/*
 * An abstract binding for the `dialog_subscribe` layout: it holds one image view and five text
 * views, and keeps a `NewChat` item and a click handler in `@Bindable` fields. The static
 * `inflate` and `bind` methods pass the layout id to `ViewDataBinding`, which builds the concrete
 * subclass. That subclass implements the abstract setters, marks its dirty bits and requests a
 * rebind, while the getters here just return the stored fields.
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
import ru.zenmerex.sianie.ui.chats.NewChatFragment;

public abstract class DialogSubscribeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView newChatImage;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    /**
     * The subclass passes in views it has already cast from its bindings array, and this
     * constructor only stores the references.
     */
    protected DialogSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView newChatImage, TextView textView,
        TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newChatImage = newChatImage;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }
    public abstract void setItem(@Nullable NewChat item);
    @Nullable
    public NewChat getItem() {
        // Returns the last value the subclass setter stored, or null before any call.
        return mItem;
    }
    public abstract void setOnItemClick(@Nullable NewChatFragment.ClickHandler OnItemClick);
    @Nullable
    public NewChatFragment.ClickHandler getOnItemClick() {
        return mOnItemClick;
    }
    /**
     * These fields are written only by the subclass setters and read by the getters and by the
     * subclass binding code.
     */
    @Bindable
    @Nullable
    protected NewChatFragment.ClickHandler mOnItemClick;
    @Bindable
    @Nullable
    protected NewChat mItem;
    @NonNull
    public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use `DataBindingUtil`'s default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
            component) {
        // Inflates `R.layout.dialog_subscribe` into `root`. It attaches the view only when
        // `attachToRoot` is true.
        return ViewDataBinding.<DialogSubscribeBinding>inflateInternal(inflater, R.layout.dialog_subscribe, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<DialogSubscribeBinding>inflateInternal(inflater, R.layout.dialog_subscribe, null, false, component);
    }
    @NonNull
    public static DialogSubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when `view` is the root of a `dialog_subscribe` layout.
        return (DialogSubscribeBinding)bind(component, view, R.layout.dialog_subscribe);
    }
}
