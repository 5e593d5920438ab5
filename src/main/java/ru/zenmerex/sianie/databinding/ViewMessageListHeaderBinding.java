/*
 * Declares the typed binding for the view_message_list_header layout, which exposes no child views
 * and one bindable item of type Message. The inflate overloads inflate that layout through
 * inflateInternal, and the bind overloads wrap an existing view of it. Variants without a
 * component use DataBindingUtil's default. Concrete subclasses implement setItem.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.Message;

public abstract class ViewMessageListHeaderBinding extends ViewDataBinding {
    /**
     * Holds the message passed to setItem.
     */
    @Bindable
    protected Message mItem;

    /**
     * Only the root is passed, since the layout has no id-tagged views.
     */
    protected ViewMessageListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable Message Item);

    @NonNull
    public static ViewMessageListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, keeping one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMessageListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and with attachToRoot true it also becomes the parent.
        return ViewDataBinding.<ViewMessageListHeaderBinding>inflateInternal(inflater, R.layout.view_message_list_header, root, attachToRoot, component);
    }

    @NonNull
    public static ViewMessageListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMessageListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a detached view.
        return ViewDataBinding.<ViewMessageListHeaderBinding>inflateInternal(inflater, R.layout.view_message_list_header, null, false, component);
    }

    public static ViewMessageListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMessageListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from view_message_list_header.
        return (ViewMessageListHeaderBinding)bind(component, view, R.layout.view_message_list_header);
    }
}
