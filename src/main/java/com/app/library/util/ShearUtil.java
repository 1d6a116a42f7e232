/*
 * Captures the full content of a NestedScrollView as a bitmap, saves it through BitmapUtil,
 * resolves the saved Uri to a file path, and then returns that file or first passes it to
 * Compressor. Results go to a CallBack, and onFinish follows each success or error.
 */
package com.app.library.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;

import androidx.core.widget.NestedScrollView;

import com.app.library.compress.Compressor;
import com.app.library.compress.IListener;

import java.io.File;

/**
 * @描述: ScrollView截屏工具类
 */
public class ShearUtil {

    /**
     * @return Bitmap
     * @描述: 截屏
     */
    private static Bitmap shotScrollView(NestedScrollView scrollView) {
        // The height is the sum of the children's heights, so content scrolled out of view is
        // drawn too: one 3000 px child in a 1000 px tall view gives a bitmap of the view's width
        // by 3000.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        scrollView.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void shotView(NestedScrollView scrollView,boolean compress,CallBack callBack){
        // Without a callback no capture is made, since the result would have nowhere to go.
        if (callBack ==null){
            return;
        }
        try {
            Bitmap bitmap = shotScrollView(scrollView);
            Uri uri = BitmapUtil.saveBitmap(scrollView.getContext(), bitmap);
            String filePath = UriUtil.getFilePathByUri(scrollView.getContext(), uri);
            if (filePath == null) {
                callBack.onError("文件保存失败");
                callBack.onFinish();
                return;
            }
            if (!compress) {
                callBack.onSuccess(new File(filePath));
                callBack.onFinish();
                return;
            }
            // onStart is reported only on this compressing path.
            new Compressor(scrollView.getContext()).setFile(new File(filePath)).setSize(32).compress(new IListener() {
                @Override
                public void onStart() {
                    callBack.onStart();
                }

                @Override
                public void onSuccess(File file) {
                    callBack.onSuccess(file);
                    callBack.onFinish();
                }

                @Override
                public void onError(Throwable e) {
                    callBack.onError(e.getMessage());
                    callBack.onFinish();
                }
            });
        } catch (Exception e) {
            // Failures while drawing, saving or starting compression are reported with the
            // exception's message, which may be null.
            callBack.onError(e.getMessage());
            callBack.onFinish();
        }
    }

    public interface CallBack{
        void onStart();
        void onSuccess(File file);
        void onError(String e);
        void onFinish();
    }
}
