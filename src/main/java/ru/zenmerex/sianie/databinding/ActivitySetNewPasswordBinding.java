/*
 * Declares the typed view fields and the handler slot for the set-new-password layout, plus static
 * factories that return a concrete binding. The inflate overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * inflateInternal with R.layout.activity_set_new_password. bind follows the same path for a view
 * that is already inflated. A subclass supplies setHandler and passes the views into the
 * constructor.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.ui.restore.SetNewPasswordActivity;

public abstract class ActivitySetNewPasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final EditText passwordField1;
    @NonNull
    public final Button regButtonFinish;
    @Bindable
    protected SetNewPasswordActivity.ClickHandler mHandler;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The three views are
     * stored once and never reassigned.
     */
    protected ActivitySetNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText passwordField, EditText passwordField1, Button regButtonFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordField = passwordField;
        this.passwordField1 = passwordField1;
        this.regButtonFinish = regButtonFinish;
    }

    public abstract void setHandler(@Nullable SetNewPasswordActivity.ClickHandler Handler);

    @NonNull
    public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic type argument tells inflateInternal which binding type to return for this
        // layout.
        return ViewDataBinding.<ActivitySetNewPasswordBinding>inflateInternal(inflater, R.layout.activity_set_new_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the new root is not added to any view group.
        return ViewDataBinding.<ActivitySetNewPasswordBinding>inflateInternal(inflater, R.layout.activity_set_new_password, null, false, component);
    }

    public static ActivitySetNewPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view's binding being of this layout's type.
        return (ActivitySetNewPasswordBinding)bind(component, view, R.layout.activity_set_new_password);
    }
}
