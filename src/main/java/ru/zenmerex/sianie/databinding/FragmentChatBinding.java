/*
 * An abstract binding for the `fragment_chat` layout: it holds seven views, including a back
 * button, two recycler views, a favourite FAB, a progress bar, a swipe-refresh container and a
 * text view. It keeps a boolean `isVisible` flag and a click handler in `@Bindable` fields. The
 * setters are abstract and the getters return the stored fields. The static `inflate` and `bind`
 * methods pass `R.layout.fragment_chat` to `ViewDataBinding`, which builds the concrete subclass.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.ui.chats.NewChatFragment;

public abstract class FragmentChatBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnChatsBack;
    @NonNull
    public final RecyclerView chatRvChat;
    @NonNull
    public final FloatingActionButton fabFavourite;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView rvNewChat;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshChats;
    @NonNull
    public final TextView txtUnsubscribeChats;
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnChatsBack, RecyclerView chatRvChat,
        FloatingActionButton fabFavourite, ProgressBar progress, RecyclerView rvNewChat, SwipeRefreshLayout swipeRefreshChats, TextView
        txtUnsubscribeChats) {
        // The views come from the subclass and are stored as given, with no lookups here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChatsBack = btnChatsBack;
        this.chatRvChat = chatRvChat;
        this.fabFavourite = fabFavourite;
        this.progress = progress;
        this.rvNewChat = rvNewChat;
        this.swipeRefreshChats = swipeRefreshChats;
        this.txtUnsubscribeChats = txtUnsubscribeChats;
    }
    /**
     * Implemented by the subclass, which stores the value in `mIsVisible`.
     */
    public abstract void setIsVisible(boolean isVisible);
    public boolean getIsVisible() {
        // Returns false until a setter has stored another value, since that is the default for a
        // boolean field.
        return mIsVisible;
    }
    public abstract void setOnItemClick(@Nullable NewChatFragment.ClickHandler OnItemClick);
    @Nullable
    public NewChatFragment.ClickHandler getOnItemClick() {
        return mOnItemClick;
    }
    /**
     * These fields are written by the subclass setters and read by the getters.
     */
    @Bindable
    protected boolean mIsVisible;
    @Bindable
    @Nullable
    protected NewChatFragment.ClickHandler mOnItemClick;
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses `DataBindingUtil`'s default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
            component) {
        // Inflates `R.layout.fragment_chat`, and attaches it to `root` only when `attachToRoot` is
        // true.
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent, so the caller attaches the returned root.
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
    }
    @NonNull
    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when `view` is the root of a `fragment_chat` layout.
        return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
    }
}
