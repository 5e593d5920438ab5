/*
 * Abstract binding for the item_guide layout: it exposes the icon, image and title views and holds
 * a Guide item together with a GuidesAdapter.GuideClickHandler. A subclass implements the two
 * setters, which mark data for refresh. The static inflate overloads inflate R.layout.item_guide
 * through ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one.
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
import ru.zenmerex.sianie.beans.Guide;
import ru.zenmerex.sianie.ui.chats.GuidesAdapter;

public abstract class ItemGuideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView guideIcon;
    @NonNull
    public final ImageView guideImage;
    @NonNull
    public final TextView guideTitle;

    /**
     * Supplies the title text and the two image strings the subclass loads into guideIcon and
     * guideImage.
     */
    @Bindable
    protected Guide mItem;
    /**
     * Called with the current item when guideImage is tapped; when it is null, taps do nothing.
     */
    @Bindable
    protected GuidesAdapter.GuideClickHandler mOnItemClick;

    /**
     * The subclass passes the mapped views in this order; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ItemGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView guideIcon, ImageView guideImage, TextView guideTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideIcon = guideIcon;
        this.guideImage = guideImage;
        this.guideTitle = guideTitle;
    }

    public abstract void setItem(@Nullable Guide item);

    @Nullable
    public Guide getItem() {
        return mItem;
    }

    public abstract void setOnItemClick(@Nullable GuidesAdapter.GuideClickHandler onItemClick);

    @Nullable
    public GuidesAdapter.GuideClickHandler getOnItemClick() {
        return mOnItemClick;
    }

    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot true the row is added to root
        // straight away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot,
                                           @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for
        // R.layout.item_guide.
        return (ItemGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_guide,
                root, attachToRoot, component);
    }

    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds getRoot() to a container.
        return (ItemGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_guide,
                null, false, component);
    }

    @NonNull
    public static ItemGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_guide, or the result cannot be cast to this type.
        return (ItemGuideBinding) bind(component, view, R.layout.item_guide);
    }
}
