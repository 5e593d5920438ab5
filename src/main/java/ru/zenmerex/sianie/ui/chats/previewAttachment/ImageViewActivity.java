/*
 * Shows one image full screen in one of three views, chosen from the url, isLocal and isFromAvatar
 * fields. An avatar is loaded with Glide, a local image goes into a zoomable view, and a remote
 * image is loaded through Glide into a custom target.
 */
package ru.zenmerex.sianie.ui.chats.previewAttachment;

import activitystarter.Arg;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.databinding.ActivityImageViewBinding;
import ru.zenmerex.sianie.ui.BaseActivity;

public class ImageViewActivity extends BaseActivity<ActivityImageViewBinding> {

    @Arg
    boolean isFromAvatar;
    @Arg
    boolean isLocal;
    @Arg
    String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // isLocal must already be set here; the Glide loader for BigImageViewer is registered only
        // for non-local images, and before super.onCreate runs.
        if (!isLocal) {
            BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));
        }
        super.onCreate(savedInstanceState);
        showImage();
    }

    private void showImage() {
        // isFromAvatar is checked first, so an avatar that is also local still uses the Glide
        // avatar view.
        if (isFromAvatar) {
            binding.imgAvatar.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.GONE);
            binding.fromServer.setVisibility(View.GONE);

            Glide.with(this).load(url).into(binding.imgAvatar);
        } else if (isLocal) {
            binding.imgAvatar.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
            binding.fromServer.setVisibility(View.GONE);

            binding.imageView.setImage(ImageSource.uri(url));
            // A long press leaves the screen; returning false leaves the event unconsumed.
            binding.imageView.setOnLongClickListener(v -> {
                onBackPressed();
                return false;
            });
        } else {
            binding.imgAvatar.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.GONE);
            binding.fromServer.setVisibility(View.VISIBLE);

            // thumbnail(0.1f) first shows the image loaded at a tenth of its size, and the full
            // image then replaces it.
            Glide.with(this).load(url).thumbnail(0.1f).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    binding.fromServer.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_view;
    }
}
