/*
 * Binding for activity_search. It keeps the progress bar, the close icon, the search input, the
 * results RecyclerView and the search text as fields, and holds a bindable
 * SearchActivity.ClickHandler that is set through the abstract setHandler. The static inflate and
 * bind methods all pass R.layout.activity_search to ViewDataBinding, using DataBindingUtil's
 * default component when none is given.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.ui.chats.search.SearchActivity;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ImageView searchClose;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView searchRv;
    @NonNull
    public final TextView searchText;
    /**
     * Not assigned in this class; that is left to the setHandler implementation.
     */
    @Bindable
    protected SearchActivity.ClickHandler mHandler;

    /**
     * The five views are stored once and never reassigned, since the fields are final.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress, ImageView searchClose, EditText searchInput, RecyclerView searchRv, TextView searchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.searchClose = searchClose;
        this.searchInput = searchInput;
        this.searchRv = searchRv;
        this.searchText = searchText;
    }

    /**
     * Accepts null, as the annotation marks.
     */
    public abstract void setHandler(@Nullable SearchActivity.ClickHandler Handler);

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root; attachToRoot decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    /**
     * Wraps an already inflated activity_search view using the default component.
     */
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result for activity_search to this type.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
