/*
 * Thin wrappers that open streams and descriptors on app-private files, assets and raw resources.
 * Asset and raw access goes through ResourceUtil's AssetManager and Resources. The caller owns
 * each returned stream or descriptor and must close it.
 */
package com.app.library.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

	public interface Mode {

		/**
		 * Same values as Context.MODE_PRIVATE and Context.MODE_APPEND, for openFileOutputStream:
		 * private overwrites the file, append writes after its end.
		 */
		public static final int MODE_PRIVATE = 0;
		public static final int MODE_APPEND = 32768;
	}

	public static FileInputStream openFileInputStream(Context context, String fileName) throws FileNotFoundException {
		return context.openFileInput(fileName);
	}

	public static FileOutputStream openFileOutputStream(Context context, String fileName, int mode)
			throws FileNotFoundException {
		return context.openFileOutput(fileName, mode);
	}

	public static InputStream getInputStream(Context context, String path) throws IOException {
		return ResourceUtil.getAssetManager(context).open(path);
	}

	public static AssetFileDescriptor getFileDescriptor(Context context, String fileName) throws IOException {
		// openFd works only for assets stored uncompressed in the APK and throws for compressed
		// ones.
		return ResourceUtil.getAssetManager(context).openFd(fileName);
	}

	/**
	 * The int overloads read raw resources; the String overloads read asset paths.
	 */
	public static InputStream getInputStream(Context context, int rawId) {
		return ResourceUtil.getResources(context).openRawResource(rawId);
	}

	public static AssetFileDescriptor getFileDescriptor(Context context, int rawId) {
		return ResourceUtil.getResources(context).openRawResourceFd(rawId);
	}
}
