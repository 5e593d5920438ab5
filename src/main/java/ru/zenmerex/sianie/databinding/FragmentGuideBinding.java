/*
 * Abstract binding type for the guide list layout. It holds a progress bar, a RecyclerView of
 * guides and a SwipeRefreshLayout, and declares no bindable variables. Its static inflate and bind
 * overloads all target fragment_guide. Those without a component argument supply DataBindingUtil's
 * default component.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.zenmerex.sianie.R;

public abstract class FragmentGuideBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView rvGuides;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The three views are stored in the order a subclass passes them from its mapped array.
     */
    protected FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ProgressBar progress, RecyclerView rvGuides, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.rvGuides = rvGuides;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_guide into root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide,
                root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the overload below, so the result has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // Passes a null root and false, so the caller must place the returned root view itself.
        return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide,
                null, false, component);
    }

    public static FragmentGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_guide.
        return (FragmentGuideBinding) bind(component, view, R.layout.fragment_guide);
    }
}
