/*
 * A constraint layout that shows a country code's image next to its code text. Every constructor
 * calls init, which inflates the binding into this view, so setCountryCode and getCode can use it
 * right away. setCountryCode loads the image and writes the code. getCode reads the text back,
 * returning whatever was last set or the layout's initial text.
 */
package ru.zenmerex.sianie.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.CountryCode;
import ru.zenmerex.sianie.databinding.ViewCountryCodeCustomBinding;

public class CustomCountryCodeView extends ConstraintLayout {

    private ViewCountryCodeCustomBinding binding;
    private ANIMATION_STYLE animationStyle = ANIMATION_STYLE.ROTATION;

    public CustomCountryCodeView(Context context) {
        super(context);
        init();
    }

    public CustomCountryCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomCountryCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomCountryCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setCountryCode(CountryCode countryCode) {
        // Glide ties this load to the lifecycle of the view's host. The circle crop rounds the
        // image, and the white color shows while the image is loading.
        Glide.with(this)
                .load(countryCode.getImageUrl())
                .apply(RequestOptions.circleCropTransform().placeholder(R.color.color_white))
                .into(binding.cImage);
        binding.cCode.setText(countryCode.getCode());
    }

    public String getCode() {
        return binding.cCode.getText().toString();
    }

    public void init() {
        // Passing true for attachToParent adds the inflated layout as a child of this view, so no
        // separate addView call is needed.
        binding = ViewCountryCodeCustomBinding.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                this,
                true
        );
    }

    public void setStyle(ANIMATION_STYLE animationStyle) {
        this.animationStyle = animationStyle;
    }

    /**
     * Static form that forwards to the instance setter.
     */
    public static void setStyle(CustomCountryCodeView customIconView, ANIMATION_STYLE animationStyle) {
        customIconView.setStyle(animationStyle);
    }

    public enum ANIMATION_STYLE {
        ROTATION
    }
}
