/*
 * Backs MediaStore with an in-memory list so that screens which browse or save pictures can run
 * under Robolectric. install() registers this provider under the MediaStore authority, which
 * creates it and calls onCreate, clearing the list. add and addVideo then append entries backed by
 * real files in the external cache directory. query answers collection URIs, choosing images or
 * video by a "/video/" path segment, and single-item URIs that end in an id. insert records a
 * picture an app saves.
 */
package com.synenix.sys;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The phone's media store for the tests: the pictures and videos on it, and the pictures apps save into it. */
public class PhoneMedia extends ContentProvider {
    /**
     * Slots are read by position: [0] a Long id, [1] a Boolean video flag, [2] the File, [3] a
     * Long duration.
     */
    public static final List<Object[]> files = new ArrayList<>(); // id, video?, file, duration in ms

    /** An empty media store, storage and camera access granted, and a camera app (the gallery then leads with its camera tile). */
    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        // A resolvable ACTION_IMAGE_CAPTURE activity is what makes the gallery lead with its
        // camera tile.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Puts a width x height picture (or a 3 s video file of one) on the phone. */
    public static File add(boolean video, int width, int height) throws IOException {
        // Files are named by list position, so the third entry gets m3.jpg or m3.mp4. A video
        // entry still holds JPEG bytes; only its extension and flag differ.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "m" + (files.size() + 1) + (video ? ".mp4" : ".jpg"));
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // The id is size()+1 taken before the add, so ids run 1, 2, 3 and match the number in the
        // file name.
        files.add(new Object[]{(long) files.size() + 1, video, file, 3000L});
        return file;
    }

    /** Puts a 2048-byte video file of that name and duration on the phone. */
    public static File addVideo(String name, long ms) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        files.add(new Object[]{(long) files.size() + 1, true, file, ms});
        return file;
    }

    @Override
    public boolean onCreate() {
        // The list is static, so entries from an earlier test are dropped here.
        files.clear();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] args, String sort) {
        boolean video = uri.getPath().contains("/video/");
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] f : files) {
            File file = (File) f[2];
            // A last path segment made of digits, such as .../media/3, selects only the entry with
            // that id, whatever its kind. Any other URI keeps the entries whose video flag matches
            // the path.
            boolean one = uri.getLastPathSegment().matches("\\d+");
            if (one ? !uri.getLastPathSegment().equals(String.valueOf(f[0])) : video != (boolean) f[1]) continue;
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Columns are filled by name; any column not listed here gets 0. date_added reuses
                // the id, so later entries count as newer.
                switch (columns[i]) {
                    case "_id": row[i] = f[0]; break;
                    case "_data": row[i] = file.getAbsolutePath(); break;
                    case "_display_name": row[i] = file.getName(); break;
                    case "_size": row[i] = file.length(); break;
                    case "duration": row[i] = f[3]; break;
                    case "date_added": row[i] = f[0]; break;
                    default: row[i] = 0;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        files.add(new Object[]{(long) files.size() + 1, false, file, 0L});
        // After the add, size() equals the new id, so the returned URI ends in it and query's
        // single-item branch finds the entry.
        Uri saved = ContentUris.withAppendedId(uri, files.size());
        // Writes the app makes to this URI go into the file that query reports in _data.
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(saved, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return saved;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
