/*
 * Declares a binding for the support-mail layout with no view fields and no variables. The static
 * inflate and bind overloads either fetch DataBindingUtil's default component or take one, then
 * call inflateInternal or bind with R.layout.activity_support_mail. The concrete subclass is
 * created through those calls.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;

public abstract class ActivitySupportMailBinding extends ViewDataBinding {

    /**
     * The constructor forwards to ViewDataBinding only, since this layout exposes no views by ID.
     */
    protected ActivitySupportMailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySupportMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so that callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySupportMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are forwarded unchanged.
        return ViewDataBinding.<ActivitySupportMailBinding>inflateInternal(inflater, R.layout.activity_support_mail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySupportMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySupportMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated root is left unattached.
        return ViewDataBinding.<ActivitySupportMailBinding>inflateInternal(inflater, R.layout.activity_support_mail, null, false, component);
    }

    public static ActivitySupportMailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySupportMailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from activity_support_mail.
        return (ActivitySupportMailBinding)bind(component, view, R.layout.activity_support_mail);
    }
}
