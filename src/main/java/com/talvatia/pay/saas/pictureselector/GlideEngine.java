/*
 * Image loading engine for the picture selector, backed by Glide, with one shared instance created
 * lazily. Grid and folder thumbnails load at fixed sizes with center crop. A preview loads a
 * bitmap first so that its size decides whether it goes to the normal ImageView or to the
 * long-image view. The loading indicator is driven through the optional callback.
 */
package com.talvatia.pay.saas.pictureselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片选择器的 Glide 加载引擎
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * synchronized, so two threads calling at once still end up with a single instance.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览图片，长图用 SubsamplingScaleImageView 显示
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Loads as a Bitmap so the width and height are known before the view is chosen.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable android.graphics.drawable.Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The callback is optional; a null callback skips the loading indicator.
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // On failure only the indicator is hidden, and neither view changes.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // The indicator is hidden before the null check, so it is also cleared when no
                // bitmap arrives.
                if (callback != null) callback.onHideLoading();
                if (resource == null) return;
                boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                // longImageView is used for every bitmap, long or not, so it must not be null.
                // Exactly one of the two views is left visible.
                longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                if (isLongImg) {
                    // The initial view state passes scale 0, center (0,0) and orientation 0.
                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new android.graphics.PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded as still bitmaps at 180x180 and center-cropped.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells load at 200x200 with center crop, and Glide chooses the resource type.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
