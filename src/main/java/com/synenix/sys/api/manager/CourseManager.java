/*
 * Stores and reads a string of ids per user and per step tag in MMKV. The key joins KEY_COURSE,
 * the current user id from AuthManager.query() and the tag, so user 42 with TAG_STEP_1 uses
 * KEY_COURSE_42_TAG_STEP_1.
 */
package com.synenix.sys.api.manager;

import com.app.library.util.MMKVUtil;

/**
 * 课程
 */
public class CourseManager {

    public final static String KEY_COURSE = "KEY_COURSE";

    public final static String TAG_STEP_1 = "TAG_STEP_1";

    public synchronized static boolean save(String tag, String ids) {
        return MMKVUtil.putString(String.format("%s_%s_%s", KEY_COURSE, AuthManager.query().userId, tag), ids);
    }

    public synchronized static String query(String tag) {
        return MMKVUtil.getString(String.format("%s_%s_%s", KEY_COURSE, AuthManager.query().userId, tag));
    }

}
