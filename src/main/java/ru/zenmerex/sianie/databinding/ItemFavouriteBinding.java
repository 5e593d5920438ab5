/*
 * Declares the view references and bindable variables for the item_favourite layout, which shows
 * one saved message with its author, location, date and time, an optional quoted reply and video
 * markers. The three variables are a visibility flag, the selected message and a click handler.
 * They live in protected fields that the getters read back, while the setters are left to
 * ItemFavouriteBindingImpl, which turns item and handler changes into dirty bits and a rebind.
 * Static inflate and bind methods create instances for R.layout.item_favourite, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.FavouriteMessageSelected;
import ru.zenmerex.sianie.ui.favourite.FavouritesPagedListAdapter;

public abstract class ItemFavouriteBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineMyMessage;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView messageDate;

    @NonNull
    public final TextView messageLocation;

    @NonNull
    public final TextView messageLocationReply;

    @NonNull
    public final TextView messageName;

    @NonNull
    public final TextView messageQuotedName;

    @NonNull
    public final TextView messageQuotedTime;

    @NonNull
    public final TextView messageReply;

    @NonNull
    public final View myMessageBackround;

    @NonNull
    public final TextView myMessageTime;

    /**
     * This root is a RelativeLayout inside the item, not the layout's top view; in
     * ItemFavouriteBindingImpl it sits in slot 1, while slot 0 is a FrameLayout.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView videoIndicator;

    @NonNull
    public final ImageView videoThumbnail;

    /**
     * Written only by setIsVisible in ItemFavouriteBindingImpl, which requests no rebind, and no
     * binding there reads it, so it serves as a stored value for getIsVisible.
     */
    @Bindable
    protected boolean mIsVisible;

    /**
     * The selected message whose fields fill the text views; setting it through setItem raises
     * dirty bit 0x1 and requests a rebind.
     */
    @Bindable
    protected FavouriteMessageSelected mItem;

    /**
     * The listeners in ItemFavouriteBindingImpl read this at click time, so a new handler applies
     * to the next click without rebinding any view; with null, clicks do nothing and long clicks
     * return false.
     */
    @Bindable
    protected FavouritesPagedListAdapter.FavouriteClickHandler mOnItemClick;

    protected ItemFavouriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guidelineMyMessage, TextView message, TextView messageDate,
        TextView messageLocation, TextView messageLocationReply, TextView messageName,
        TextView messageQuotedName, TextView messageQuotedTime, TextView messageReply,
        View myMessageBackround, TextView myMessageTime, RelativeLayout root,
        ImageView videoIndicator, ImageView videoThumbnail) {
        // _localFieldCount is the number of observable fields tracked; ItemFavouriteBindingImpl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineMyMessage = guidelineMyMessage;
        this.message = message;
        this.messageDate = messageDate;
        this.messageLocation = messageLocation;
        this.messageLocationReply = messageLocationReply;
        this.messageName = messageName;
        this.messageQuotedName = messageQuotedName;
        this.messageQuotedTime = messageQuotedTime;
        this.messageReply = messageReply;
        this.myMessageBackround = myMessageBackround;
        this.myMessageTime = myMessageTime;
        this.root = root;
        this.videoIndicator = videoIndicator;
        this.videoThumbnail = videoThumbnail;
    }

    /**
     * Abstract so the subclass decides whether a change triggers a rebind;
     * ItemFavouriteBindingImpl only stores this one.
     */
    public abstract void setIsVisible(boolean IsVisible);

    public boolean getIsVisible() {
        return mIsVisible;
    }

    public abstract void setItem(@Nullable FavouriteMessageSelected Item);

    @Nullable
    public FavouriteMessageSelected getItem() {
        return mItem;
    }

    public abstract void setOnItemClick(@Nullable FavouritesPagedListAdapter.FavouriteClickHandler OnItemClick);

    @Nullable
    public FavouritesPagedListAdapter.FavouriteClickHandler getOnItemClick() {
        return mOnItemClick;
    }

    @NonNull
    public static ItemFavouriteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFavouriteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed to inflateInternal unchanged; the non-deprecated overloads
        // supply the default component.
        return ViewDataBinding.<ItemFavouriteBinding>inflateInternal(inflater, R.layout.item_favourite, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFavouriteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemFavouriteBinding>inflateInternal(inflater, R.layout.item_favourite, null, false, component);
    }

    public static ItemFavouriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFavouriteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_favourite.
        return (ItemFavouriteBinding)bind(component, view, R.layout.item_favourite);
    }
}
