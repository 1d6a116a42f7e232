/*
 * Loads images into ImageView widgets through Glide, with one method per display style: plain,
 * width-limited, staggered, circular, rounded, GIF and blurred, plus bitmap download and cache
 * clearing. A single instance, reached through getInstance, holds one RequestOptions set up in the
 * constructor that skips the memory cache, writes every decoded form to disk and raises priority.
 * The object-loading showImage and showImageWidth apply it, while the circle, rounded and GIF
 * loaders build their own options. Each loader builds a Glide request from the given context and
 * ends it with into, so loading and display happen asynchronously. Blurring is done by the nested
 * GlideBlur transformation, which center-crops and then blurs with RenderScript.
 */
package com.app.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.library.thread.MainThread;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.security.MessageDigest;

public class OldGlideUtil {
    /**
     * The constructor changes this object in place and it is then shared by every call that
     * applies it, so editing it changes all those loads at once.
     */
    private final RequestOptions options = new RequestOptions();

    private OldGlideUtil() {
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
    }

    public static OldGlideUtil getInstance() {
        // The instance is built once, when Holder is first loaded on the first call here, so
        // creation is deferred until needed without explicit locking.
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final OldGlideUtil INSTANCE = new OldGlideUtil();
    }
    /**
     * 加载普通图片
     *
     * @param context   上下文
     * @param imageView 需要展示图片的view
     * @param public_id   图片资源
     */
    public void showImage(final Context context, final ImageView imageView, byte[] public_id) {
        // Byte data skips the disk cache but keeps memory caching, and the shared options are not
        // applied, so nothing is written to disk for it.
        RequestBuilder<Drawable> rb = Glide.with(context).load(public_id).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false);
        rb.into(imageView);
    }

    /**
     * 加载普通图片 不需要图片资源传图片url String
     *
     * @param context   上下文
     * @param imageView 需要展示图片的view
     * @param public_id   图片id
     * @param res       默认加载中图片
     */
    public void showImage(final Context context, final ImageView imageView, Object public_id, int... res) {
        RequestBuilder<Drawable> rb = Glide.with(context).load(public_id);
        // Only res[0] is used, as both the loading placeholder and the failure image; further
        // values are ignored, and passing none leaves both unset.
        if (res != null && res.length > 0) {
            rb.placeholder(res[0]);
            rb.error(res[0]);
        }
        // The shared options set no placeholder or error image, so applying them keeps the ones
        // set above.
        rb.apply(options);
        rb.into(imageView);
    }

    /**
     * 加载图片指定宽度大小
     *
     * @param context   上下文
     * @param imageView 需要展示图片的view
     * @param public_id   图片id
     * @param width     宽度
     * @param res       默认加载中图片
     */
    public void showImageWidth(Context context, ImageView imageView, Object public_id, int width, int... res) {
        RequestBuilder<Drawable> rb = Glide.with(context).load(public_id);
        if (res != null && res.length > 0) {
            rb.placeholder(res[0]);
            rb.error(res[0]);
        }
        // override with one value makes the target a width by width square, and fitCenter scales
        // the image to fit inside it, so a 1000x500 image with width 300 comes out 300x150.
        rb.override(width);
        rb.fitCenter();
        rb.apply(options);
        rb.into(imageView);
    }

    /**
     * 加载瀑布流图片 图片宽度大小固定
     *
     * @param context   上下文
     * @param imageView 需要展示图片的view
     * @param url       图片url
     * @param width     图片总长
     * @param res       默认加载中图片
     */
    public void showStaggeredImage(Context context, final ImageView imageView, Object url, final int width, int... res) {
        // The bitmap goes to a custom target instead of the view, so the view's height can be set
        // from the image's aspect ratio before the bitmap is shown.
        RequestBuilder<Bitmap> rb = Glide.with(context).asBitmap().load(url);
        if (res != null && res.length > 0) {
            rb.placeholder(res[0]);
            rb.error(res[0]);
        }
        rb.override(width);
        rb.skipMemoryCache(true);
        rb.priority(Priority.HIGH);
        rb.diskCacheStrategy(DiskCacheStrategy.ALL);
        rb.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // 计算压缩比（原图宽-》要求宽，Math.round四舍五入取整数）
                float ratio = (float) width / (float) resource.getWidth();
                // Example: width 540 and a 1080x1920 bitmap give ratio 0.5 and resultH 960; the
                // top and bottom padding are then added so the image area keeps its proportions at
                // the requested width.
                int resultH = Math.round(resource.getHeight() * ratio);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = resultH + imageView.getPaddingTop() + imageView.getPaddingBottom();
                imageView.setLayoutParams(params);
                imageView.setImageBitmap(resource);
            }
        });
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param imageView 显示图片的控件
     * @param public_id   图片id
     * @param res       默认加载中图片
     */
    public void showCircleImage(Context context, ImageView imageView, Object public_id, int... res) {
        RequestOptions options = new RequestOptions();
        // These local options shadow the shared field: memory caching stays on here, and
        // circleCrop cuts the image to a circle.
        options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).circleCrop();
        RequestBuilder<Drawable> rb = Glide.with(context).load(public_id);
        if (res != null && res.length > 0) {
            rb.placeholder(res[0]);
            rb.error(res[0]);
        }
        rb.apply(options);
        rb.into(imageView);
    }

    /**
     * 加载圆角矩形图片(图片尺寸略大于控件时效果比较明显)
     *
     * @param context   上下文
     * @param imageView 需要展示图片的view
     * @param public_id   图片id
     * @param res       默认加载中图片
     */
    public void showRoundedImage(Context context, ImageView imageView, Object public_id, int pixels, int... res) {
        // pixels is taken as dp and converted. For example, 8 at density 2.0 gives a 16 px corner
        // radius. The image is center-cropped first, then its corners are rounded.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(dpToPx(context, pixels)));
        options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
        RequestBuilder<Drawable> rb = Glide.with(context).load(public_id);
        if (res != null && res.length > 0) {
            rb.placeholder(res[0]);
            rb.error(res[0]);
        }
        rb.apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * 加载动态图片
     *
     * @param context   上下文
     * @param imageView 需要展示图片的view
     * @param public_id   图片id
     */
    public void showGifImage(Context context, ImageView imageView, Object public_id) {
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).asGif().load(public_id).apply(options).into(imageView);
    }

    public void showBlurTransImage(Context context,ImageView iv, Object public_id) {
        // bitmapTransform replaces the default transformations with GlideBlur, so the image is
        // center-cropped to the view's size and then blurred at half that size.
        Glide.with(context).load(public_id).apply(RequestOptions.bitmapTransform(new GlideBlur(context))).into(iv);
    }
    /**
     * 下载图片
     *
     * @param context  上下文
     * @param public_id  图片id
     * @param callBack 下载回调
     */
    public void downloadBitmap(Context context, String public_id, final CallBack callBack) {
        // The target handles only a ready bitmap, so a failed load does not call back, and a null
        // callback simply drops the result.
        Glide.with(context).asBitmap().load(public_id).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callBack != null) {
                    callBack.onDownload(resource);
                }
            }

        });
    }

    public interface CallBack {
        void onDownload(Bitmap bitmap);
    }

    /**
     * 清除内存中缓存的图片
     *
     * @param context 上下文
     */
    public void clearMemory(Context context) {
        // Clears both the memory cache, which Glide clears only on the main thread, and the disk
        // cache, which it clears only off it.
        new MainThread(() -> Glide.get(context).clearMemory());
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }
    /**
     * dp转px
     *
     * @param context  上下文
     * @param dpValue  dp值
     * @return px值
     */
    private static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Glide transformation that center-crops to the target size and then blurs the result. Its
     * cache key, equals and hashCode depend only on the class, so any two instances count as the
     * same transformation regardless of their context.
     */
    public static class GlideBlur extends CenterCrop {
        private static final String ID = "com.app.library.util.OldGlideUtil.GlideBlur";
        private final Context context;
        public GlideBlur(Context context) {
            this.context = context;
        }
        // Its own key, so blurred and plainly center-cropped copies of one image are cached apart.
        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(CHARSET));
        }
        @Override
        public boolean equals(Object o) {
            return o instanceof GlideBlur;
        }
        @Override
        public int hashCode() {
            return ID.hashCode();
        }
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The center-crop fills outWidth by outHeight first; the blur then works at half of
            // each side, so a 400x300 target is blurred and returned at 200x150.
            Bitmap transform = super.transform( pool, toTransform, outWidth, outHeight);
            return blurBitmap(context,transform, 25f, (int)(0.5 * outWidth), (int)(0.5 * outHeight));
        }
        public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int w, int h) {
            // Scaling down before blurring cuts the pixels RenderScript has to process.
            Bitmap outBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
            // A separate bitmap of the same size receives the output, so the input and output
            // allocations are backed by different bitmaps.
            bitmap = Bitmap.createBitmap(outBitmap);
            RenderScript rs = RenderScript.create(context);
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation allIn = Allocation.createFromBitmap(rs, outBitmap);
            Allocation allOut = Allocation.createFromBitmap(rs, bitmap);
            //液化模糊程度
            if (Build.VERSION.SDK_INT >= 17) {
                blurScript.setRadius(radius);
            }
            blurScript.setInput(allIn);
            blurScript.forEach(allOut);
            // The blurred pixels are copied into bitmap before the allocations, script and
            // RenderScript context are destroyed, so the returned bitmap holds the result once
            // their native memory is released.
            allOut.copyTo(bitmap);
            allIn.destroy();
            allOut.destroy();
            blurScript.destroy();
            rs.destroy();
            return bitmap;
        }
    }

    public interface Listener{
        void onResult(Integer key, ViewGroup.LayoutParams params, Bitmap resource);
    }
}
