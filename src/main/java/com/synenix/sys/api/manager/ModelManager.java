/*
 * Persists two global string settings in MMKV. The first is the timer mode, under KEY_TIMER, whose
 * named values are MODEL_DIALOG and MODEL_VIEW. The second is a progress string under
 * KEY_PROGRESS.
 */
package com.synenix.sys.api.manager;

import com.app.library.util.MMKVUtil;

public class ModelManager {

    public final static String KEY_TIMER = "KEY_TIMER";

    public final static String MODEL_DIALOG = "MODEL_DIALOG";

    public final static String MODEL_VIEW = "MODEL_VIEW";

    public final static String KEY_PROGRESS = "KEY_PROGRESS";

    public synchronized static void saveModel(String model) {
        MMKVUtil.putString(KEY_TIMER, model);
    }

    /**
     * MODEL_DIALOG is passed as the fallback, so dialog mode applies until another mode is saved,
     * and again after cleanModel.
     */
    public synchronized static String queryModel() {
        return MMKVUtil.getString(KEY_TIMER, MODEL_DIALOG);
    }

    public static void cleanModel() {
        MMKVUtil.remove(KEY_TIMER);
    }

    public synchronized static void saveProgress(String progress) {
        MMKVUtil.putString(KEY_PROGRESS, progress);
    }

    public synchronized static String queryProgress() {
        return MMKVUtil.getString(KEY_PROGRESS);
    }

    public static void cleanProgress() {
        MMKVUtil.remove(KEY_PROGRESS);
    }

}
