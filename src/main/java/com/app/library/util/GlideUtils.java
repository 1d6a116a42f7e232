package com.app.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;

/**
 * Glide图片加载工具类
 * <p>
 * with(...) binds the loads to the lifecycle of the view's or context's screen; the static
 * options methods return a new RequestOptions on every call, so callers may chain onto them.
 */
public class GlideUtils {

    private final RequestManager requestManager;

    private GlideUtils(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Loads stop with the fragment or activity that holds the view.
     */
    public static GlideUtils with(View view) {
        return new GlideUtils(Glide.with(view));
    }

    /**
     * Loads stop with the activity when context is one, otherwise they follow the application.
     */
    public static GlideUtils with(Context context) {
        return new GlideUtils(Glide.with(context));
    }

    /**
     * 空配置
     */
    public static RequestOptions emptyOptions() {
        return new RequestOptions();
    }

    /**
     * 默认配置: every size of the image is kept in the disk cache.
     */
    public static RequestOptions defaultOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 默认配置, 加载中和加载失败时显示resId
     */
    public static RequestOptions getLoadResOptions(int resId) {
        return defaultOptions().placeholder(resId).error(resId);
    }

    /**
     * 圆角配置
     * <p>
     * Applied onto other options it replaces their bitmap transformation (e.g. centerCrop).
     *
     * @param radius 圆角, px
     */
    public static RequestOptions emptyRoundedCornersOptions(int radius) {
        return RequestOptions.bitmapTransform(new RoundedCorners(radius));
    }

    /**
     * 加载图片
     *
     * @param model url, 文件路径, Uri 或资源id
     */
    public void displayImage(ImageView imageView, Object model) {
        requestManager.load(model).into(imageView);
    }

    /**
     * 加载图片
     *
     * @param model url, 文件路径, Uri 或资源id
     */
    public void displayImage(ImageView imageView, Object model, RequestOptions options) {
        requestManager.load(model).apply(options).into(imageView);
    }

    /**
     * 加载gif动图, the model must point at a gif
     */
    public void displayImageToGif(ImageView imageView, Object model, RequestOptions options) {
        requestManager.asGif().load(model).apply(options).into(imageView);
    }

    /**
     * 加载Bitmap到target, e.g. a frame of a video file
     */
    public void loadImageBitmap(Object model, CustomTarget<Bitmap> target) {
        requestManager.asBitmap().load(model).into(target);
    }

    /**
     * 加载Drawable到target
     */
    public void loadImageDrawable(Object model, CustomTarget<Drawable> target, RequestOptions options) {
        requestManager.load(model).apply(options).into(target);
    }
}
