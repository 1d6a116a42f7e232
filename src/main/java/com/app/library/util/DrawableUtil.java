/*
 * Tints drawables through DrawableCompat and converts between resource ids, ImageViews, Bitmaps
 * and BitmapDrawables.
 */
package com.app.library.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtil {

    //对imageView 指定的setDrawable 着色
    public static void setTint(ImageView imageView, @ColorInt int tintColor) {
        Drawable drawable = imageView.getDrawable();
        // The tint is applied to the wrapped drawable, so it has to be set back on the view for
        // the tint to show.
        drawable = DrawableCompat.wrap(drawable);//兼容处理
        DrawableCompat.setTint(drawable, tintColor);
        imageView.setImageDrawable(drawable);
    }

    //对Drawable着色
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int tintColor) {
        // Callers must use the returned wrapper, since that is the object that carries the tint.
        Drawable tintDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(tintDrawable, tintColor);
        return tintDrawable;
    }

    //对Drawable着色
    public static Drawable tintListDrawable(Drawable drawable, ColorStateList tint) {
        // The color chosen from the list follows the drawable's current state.
        Drawable tintDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(tintDrawable, tint);
        return tintDrawable;
    }


    //getResourceId --> Drawable
    public static Drawable getDrawable(Context context, int imageId) {
        // ContextCompat resolves the drawable using the context's resources and theme.
        return ContextCompat.getDrawable(context, imageId);
    }

    //imageView --> Drawable
    public static BitmapDrawable getDrawable(ImageView imageView) {
        // The view's drawable must be a BitmapDrawable or null, because any other type makes this
        // cast throw ClassCastException.
        return (BitmapDrawable) imageView.getDrawable();
    }

    //Drawable --> bitmap
    public static Bitmap getBitmap(BitmapDrawable drawable) {
        return drawable.getBitmap();
    }

    //bitmap --> Drawable
    public static BitmapDrawable bitmapToDrawable(Context context, Bitmap bitmap) {
        // Passing the context's resources lets the drawable scale the bitmap for the screen
        // density.
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
