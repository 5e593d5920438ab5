/*
 * Abstract binding for the item_group_chat row layout: it holds final references to the layout's
 * nine views and three bindable variables, which are the ChatSocket item, a
 * ChatsAdapter.ChatClickHandler and a visibility flag. A subclass implements the setters that
 * record changes and refresh the views. The static inflate overloads build an instance by
 * inflating R.layout.item_group_chat through ViewDataBinding.inflateInternal, and bind wraps a
 * view that is already inflated. The short overloads pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads that take an explicit component. Callers get an instance from one of
 * these factories, set the item and click handler, and reach the views through the public fields.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.ChatSocket;
import ru.zenmerex.sianie.ui.chats.ChatsAdapter;

public abstract class ItemGroupChatBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout imageChat;
    @NonNull
    public final CircularImageView imageChat1;
    @NonNull
    public final CircularImageView imageChat2;
    @NonNull
    public final CircularImageView imageChat3;
    @NonNull
    public final TextView indicatorChat;
    @NonNull
    public final TextView messageSocket;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView timeChat;
    @NonNull
    public final TextView titleChat;
    /**
     * Bindable flag returned by getIsVisible; only the abstract setter below writes it.
     */
    @Bindable
    protected boolean mIsVisible;
    /**
     * Row data. The subclass reads its adminChat to fill the title, time and unread indicator.
     */
    @Bindable
    protected ChatSocket mItem;
    /**
     * Receives the row's item when the root layout is tapped; a null handler makes the tap do
     * nothing.
     */
    @Bindable
    protected ChatsAdapter.ChatClickHandler mOnItemClick;

    /**
     * The subclass maps the layout and passes each view in this parameter order; _localFieldCount
     * is the number of observable fields the base class tracks.
     */
    protected ItemGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RelativeLayout imageChat, CircularImageView imageChat1,
                                   CircularImageView imageChat2, CircularImageView imageChat3,
                                   TextView indicatorChat, TextView messageSocket,
                                   ConstraintLayout root, TextView timeChat, TextView titleChat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageChat = imageChat;
        this.imageChat1 = imageChat1;
        this.imageChat2 = imageChat2;
        this.imageChat3 = imageChat3;
        this.indicatorChat = indicatorChat;
        this.messageSocket = messageSocket;
        this.root = root;
        this.timeChat = timeChat;
        this.titleChat = titleChat;
    }

    /**
     * The subclass stores the value; the getters here only read the protected fields.
     */
    public abstract void setIsVisible(boolean isVisible);

    public boolean getIsVisible() {
        return mIsVisible;
    }

    public abstract void setItem(@Nullable ChatSocket item);

    @Nullable
    public ChatSocket getItem() {
        return mItem;
    }

    public abstract void setOnItemClick(@Nullable ChatsAdapter.ChatClickHandler onItemClick);

    @Nullable
    public ChatsAdapter.ChatClickHandler getOnItemClick() {
        return mOnItemClick;
    }

    @NonNull
    public static ItemGroupChatBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Uses the default DataBindingComponent, so callers never have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGroupChatBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding registered for
        // R.layout.item_group_chat; with attachToRoot true the row is added to root at once.
        return (ItemGroupChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_chat,
                root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add binding.getRoot()
        // to a container itself.
        return (ItemGroupChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_chat,
                null, false, component);
    }

    @NonNull
    public static ItemGroupChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGroupChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument bind inherited from ViewDataBinding builds the binding for an
        // existing view of this layout; the view must come from item_group_chat for the cast to
        // succeed.
        return (ItemGroupChatBinding) bind(component, view, R.layout.item_group_chat);
    }
}
