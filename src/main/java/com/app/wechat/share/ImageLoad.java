/*
 * Downloads an image over HTTP with OkHttp, shrinks it when it is large, saves it in the app's
 * external files directory, and hands back both the saved file and its bytes through CallBack.
 * download queues the request. On a successful response the body passes through compressBitmap,
 * getSaveFilePath, saveFile and readFileByBytes in that order, and any IOException along the way
 * reaches onFailure with its message. Callbacks run on OkHttp's background dispatcher thread, not
 * the main thread, and each call builds its own OkHttpClient, so calls share no state.
 */
package com.app.wechat.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class ImageLoad {
    public static void download(Context context, String imgUrl, CallBack callBack) {
        new OkHttpClient().newCall(new Request.Builder().url(imgUrl).build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack == null) {
                    return;
                }
                callBack.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // With a null callBack the response is dropped, and nothing is decoded or written
                // to disk.
                if (callBack == null) {
                    return;
                }
                if (!response.isSuccessful()) {
                    // A non-2xx status is reported as, for example, "HTTP 404", and the body is
                    // never read.
                    callBack.onFailure("HTTP " + response.code());
                    return;
                }
                InputStream inputStream = response.body().byteStream();
                try {
                    InputStream is = compressBitmap(inputStream);
                    // The name comes from the URL alone, so downloading the same URL again writes
                    // to the same file.
                    File file = getSaveFilePath(context, imgUrl);
                    file = saveFile(is, file);
                    // Reading the saved file back gives the caller exactly the bytes that were
                    // stored.
                    byte[] data = readFileByBytes(file);
                    callBack.onSuccess(file, data);
                } catch (IOException e) {
                    callBack.onFailure(e.getMessage());
                }
            }
        });
    }

    /**
     * Drains the whole file into an in-memory Buffer; the file source is closed in finally even
     * when the read fails.
     */
    private static byte[] readFileByBytes(File filePath) throws IOException {
        BufferedSource buf = Okio.buffer(Okio.source(filePath));
        Buffer buffer = new Buffer();
        try {
            buffer.writeAll(buf);
        } finally {
            buf.close();
        }
        byte[] data = buffer.readByteArray();
        buffer.flush();
        buffer.close();
        return data;
    }

    private static InputStream convertToInputStream(byte[] byteArrayOutputStream) {
        return new ByteArrayInputStream(byteArrayOutputStream);
    }

    // Re-encodes the image as JPEG with decreasing quality until it fits within the size limit
    private static InputStream compressBitmap(InputStream inputStream) throws IOException {
        // LIMIT is 128 * 1024 = 131072 bytes; data under it is returned as-is in its original
        // format, and only larger images are re-encoded as JPEG.
        final int LIMIT = 128 * 1024;
        final int MAX_QUALITY = 100;
        final int MIN_QUALITY = 10;
        ByteArrayOutputStream byteArrayOutputStream;
        Bitmap bitmap;
        int quality = MAX_QUALITY;
        Buffer buffer = new Buffer();
        // The whole stream is buffered so it can be both measured and decoded from the same bytes.
        buffer.writeAll(Okio.source(inputStream));
        if (buffer.size() < LIMIT) {
            return buffer.inputStream();
        }
        byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap = BitmapFactory.decodeStream(buffer.inputStream());
        // Bytes that BitmapFactory cannot decode become an IOException, which download reports
        // through onFailure.
        if (bitmap == null) {
            throw new IOException("Image could not be decoded");
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        buffer.flush();
        buffer.close();
        // Each pass re-encodes at the current quality and then lowers it by 10, so the qualities
        // tried are 100, 100, 90, …, 10. After the pass at 10, quality reaches 0 and the loop
        // stops, so an image still above LIMIT at quality 10 is returned at that size.
        while (byteArrayOutputStream.toByteArray().length > LIMIT) {
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            quality -= MIN_QUALITY;
            if (quality <= 0) {
                break;
            }
        }
        byte[] data = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.flush();
        byteArrayOutputStream.close();
        return convertToInputStream(data);
    }

    /**
     * Loads the entire input into memory, then writes it through a non-appending file sink, which
     * replaces any earlier file at that path.
     */
    private static File saveFile(InputStream inputStream, File filePath) throws IOException {
        Buffer buffer = new Buffer();
        buffer.readFrom(inputStream);
        BufferedSink bs = Okio.buffer(Okio.sink(filePath));
        bs.writeAll(buffer);
        bs.flush();
        bs.close();
        buffer.flush();
        buffer.close();
        return filePath;
    }

    private static File getSaveFilePath(Context context, String imgUrl) {
        String fileDir = getSaveFileDir(context);
        String fileName = getSaveFileName(imgUrl);
        return new File(fileDir, fileName);
    }

    private static String getSaveFileDir(Context context) {
        // The file goes in the root of the app-specific external files directory, because the type
        // argument is null.
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    private static String getSaveFileName(String imageUrl) {
        if (imageUrl.indexOf(File.separator) != -1) {
            return imageUrl.substring(imageUrl.lastIndexOf(File.separator) + 1);
        }
        return md5(imageUrl);
    }

    private static String md5(String str) {
        byte[] digest = null;
        try {
            // A null input is hashed from a random UUID, which gives a unique name instead of
            // throwing.
            if (str == null) {
                str = UUID.randomUUID().toString();
            }
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(str.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        }
        StringBuilder builder = new StringBuilder(2 * digest.length);
        for (final byte part : digest) {
            // Masking maps the signed byte to 0..255, and the padding keeps two hex digits per
            // byte, so 0x0a becomes "0a" and the result is always 32 lowercase characters.
            final int b = part & 0xff;
            if (b < 0x10) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(b));
        }
        return builder.toString();
    }

    public interface CallBack {
        void onSuccess(File filePath, byte[] data);

        void onFailure(String err);
    }
}
