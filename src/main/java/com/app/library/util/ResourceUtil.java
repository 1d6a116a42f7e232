/*
 * Thin helpers that return a context's Resources and, through them, its AssetManager.
 */
package com.app.library.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

public class ResourceUtil {

    public static Resources getResources(Context context){
       return context.getResources();
    }

    public static AssetManager getAssetManager(Context context) {
        return getResources(context).getAssets();
    }
}
