/*
 * Stores one boolean flag per course type id in MMKV under SCIENCE_RECORD_<id> and reads false
 * when no flag is stored. String.format turns a null id into the key SCIENCE_RECORD_null.
 */
package com.synenix.sys.api.manager;

import com.app.library.util.MMKVUtil;

public class ScienceRecordManager {

    public final static String KEY_SCIENCE_RECORD = "SCIENCE_RECORD";

    public static boolean save(String courseTypeId, boolean record) {
        return MMKVUtil.putBoolean(getKey(courseTypeId), record);
    }

    public static boolean get(String courseTypeId) {
        return MMKVUtil.getBoolean(getKey(courseTypeId), false);
    }

    private static String getKey(String courseTypeId) {
        return String.format("%s_%s", KEY_SCIENCE_RECORD, courseTypeId);
    }

}
