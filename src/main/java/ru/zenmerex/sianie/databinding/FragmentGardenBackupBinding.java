/*
 * Abstract binding type for the garden backup layout. It exposes thirteen views as non-null final
 * fields and three bindable variables: a visibility flag, a GardenChat item and a click handler,
 * whose setters a concrete subclass must supply. All inflate and bind factories resolve to the
 * fragment_garden_backup resource. The overloads without a component argument fill in
 * DataBindingUtil's default component and then delegate to the ones that take it.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.GardenChat;
import ru.zenmerex.sianie.ui.chats.GardenFragment;

/**
 * Callers hold this abstract type. The library creates the concrete subclass for the layout
 * resource when inflating or binding.
 */
public abstract class FragmentGardenBackupBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final Guideline guidelineGardenChat;
    @NonNull
    public final ImageView imageButtonChats;
    @NonNull
    public final ImageView imageProducts;
    @NonNull
    public final ImageView imageProductsSingle;
    @NonNull
    public final TextView indicatorButtonChat;
    @NonNull
    public final LinearLayout lytBack;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView rvChat;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshChats;
    @NonNull
    public final TextView titleButtonChat;
    @NonNull
    public final TextView titleProduct;
    @NonNull
    public final TextView titleProductsSingle;
    /**
     * These fields are protected so subclass setters can write them. The getters below return them
     * as they are, with no recomputation.
     */
    @Bindable
    protected boolean mIsVisible;
    @Bindable
    protected GardenChat mItem;
    @Bindable
    protected GardenFragment.ClickHandler mOnItemClick;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
     * fields. The view arguments must arrive in this order because a subclass passes them
     * positionally from its mapped view array.
     */
    protected FragmentGardenBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout containerLayout, Guideline guidelineGardenChat, ImageView imageButtonChats,
                                          ImageView imageProducts, ImageView imageProductsSingle, TextView indicatorButtonChat,
                                          LinearLayout lytBack, ProgressBar progress, RecyclerView rvChat,
                                          SwipeRefreshLayout swipeRefreshChats, TextView titleButtonChat, TextView titleProduct,
                                          TextView titleProductsSingle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.guidelineGardenChat = guidelineGardenChat;
        this.imageButtonChats = imageButtonChats;
        this.imageProducts = imageProducts;
        this.imageProductsSingle = imageProductsSingle;
        this.indicatorButtonChat = indicatorButtonChat;
        this.lytBack = lytBack;
        this.progress = progress;
        this.rvChat = rvChat;
        this.swipeRefreshChats = swipeRefreshChats;
        this.titleButtonChat = titleButtonChat;
        this.titleProduct = titleProduct;
        this.titleProductsSingle = titleProductsSingle;
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentGardenBackupBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_garden_backup into root, attaching it when
        // attachToRoot is true, and returns the binding created for that layout.
        return ViewDataBinding.<FragmentGardenBackupBinding>inflateInternal(inflater, R.layout.fragment_garden_backup,
                root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGardenBackupBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGardenBackupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the overload below, so the result is detached and gets
        // no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentGardenBackupBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // The null root and false attach flag mean the returned root view must be added to a
        // parent by the caller.
        return ViewDataBinding.<FragmentGardenBackupBinding>inflateInternal(inflater, R.layout.fragment_garden_backup,
                null, false, component);
    }

    public static FragmentGardenBackupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentGardenBackupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_garden_backup. A view from another
        // layout yields a binding of a different type.
        return (FragmentGardenBackupBinding) bind(component, view, R.layout.fragment_garden_backup);
    }

    public boolean getIsVisible() {
        return mIsVisible;
    }

    /**
     * Left abstract so the subclass decides which dirty bits a change sets and whether it triggers
     * a rebind.
     */
    public abstract void setIsVisible(boolean IsVisible);

    public GardenChat getItem() {
        return mItem;
    }

    /**
     * Null is accepted here and is passed to the subclass as it is.
     */
    public abstract void setItem(@Nullable GardenChat Item);

    public GardenFragment.ClickHandler getOnItemClick() {
        return mOnItemClick;
    }

    /**
     * The handler type is GardenFragment.ClickHandler, so only that fragment's handler type can be
     * bound here.
     */
    public abstract void setOnItemClick(@Nullable GardenFragment.ClickHandler OnItemClick);
}
