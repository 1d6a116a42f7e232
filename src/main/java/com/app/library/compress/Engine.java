/*
 * Writes one output image file from an input image on a computation thread and delivers the result
 * on the Android main thread. compress wraps compressImage, which copies the input unchanged
 * unless needCompress says otherwise. When it does, the image is decoded subsampled by
 * computeSize, turned to match its EXIF orientation, and written as JPEG. All settings come from
 * the Builder passed in.
 */
package com.app.library.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

final class Engine {
    private final Builder builder;

    Engine(Builder builder) {
        this.builder = builder;
    }

    private boolean needCompress(String path) {
        // A maxSize of zero or less compresses every file; otherwise the shift by 10 multiplies by
        // 1024, so a limit of 100 compresses only files over 102400 bytes. A missing file returns
        // false and takes the copy path.
        if (builder.maxSize <= 0) {
            return true;
        }
        File file = new File(path);
        return file.exists() && file.length() > (builder.maxSize << 10);
    }

    private int computeSize(String srcImg) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(srcImg, options);

        int width = options.outWidth;
        int height = options.outHeight;
        // Odd sides are rounded up to even, then width becomes the longer side and height the
        // shorter, so scale is the short-to-long ratio.
        int thumbWidth = width % 2 == 1 ? width + 1 : width;
        int thumbHeight = height % 2 == 1 ? height + 1 : height;
        width = Math.max(thumbWidth, thumbHeight);
        height = Math.min(thumbWidth, thumbHeight);

        float scale = ((float) height / width);
        // A 4000 by 3000 photo gives scale 0.75 and width 4000, so it returns 2; a 1000 by 3000
        // image gives scale about 0.333 and ceil(3000 / 3840), which is 1.
        if (scale <= 1 && scale > 0.5625) {
            if (width < 1664) {
                return 1;
            } else if (width < 4990) {
                return 2;
            } else if (width > 4990 && width < 10240) {
                return 4;
            } else {
                return width / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return width / 1280 == 0 ? 1 : width / 1280;
        } else {
            return (int) Math.ceil(width / (1280.0 / scale));
        }
    }

    private int getOrientation(@NonNull String filePath) {
        int degrees = 0;
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(filePath);
        } catch (IOException e) {
            // An unreadable EXIF header leaves the image unrotated.
            return degrees;
        }
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                break;
        }

        return degrees;
    }

    private Bitmap rotatingImage(@NonNull String filePath, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(getOrientation(filePath));

        return Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private File compressImage() throws IOException {
        String filePath = builder.inputFile.getAbsolutePath();
        if (needCompress(filePath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = computeSize(filePath);
            Bitmap tagBitmap = BitmapFactory.decodeFile(filePath, options);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            tagBitmap = rotatingImage(filePath, tagBitmap);
            // Every compressed image becomes a quality-60 JPEG in memory, whatever the input
            // format, and the bitmap is recycled before the bytes are saved to outFile.
            tagBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            tagBitmap.recycle();

            FileOutputStream fileOutputStream = new FileOutputStream(builder.outFile);
            try {
                fileOutputStream.write(stream.toByteArray());
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            stream.close();

        } else {
            // Files within the limit are streamed byte for byte into outFile, and both Okio
            // streams are closed even when the copy fails.
            okio.Sink resultSink = Okio.sink(builder.outFile);
            BufferedSink bufferedSink = Okio.buffer(resultSink);
            try {
                BufferedSource bufferedSource = Okio.buffer(Okio.source(builder.inputFile));
                try {
                    bufferedSink.writeAll(bufferedSource);
                    bufferedSink.flush();
                } finally {
                    bufferedSource.close();
                }
            } finally {
                bufferedSink.close();
            }
        }
        return builder.outFile;
    }

    public Observable<File> compress() {
        // fromCallable waits until subscription and runs the work once for each subscriber; an
        // exception from compressImage reaches that subscriber's onError.
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compressImage();
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
