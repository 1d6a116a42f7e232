/*
 * Keeps one draft note string in MMKV under a fixed key. save overwrites it, query reads it back
 * and clean deletes it, each synchronized on the class.
 */
package com.synenix.sys.api.manager;

import com.app.library.util.MMKVUtil;

public class WriteNotesManager {

    public static final String KEY_WRITE_NOTE = "WRITE_NOTE";

    public static synchronized boolean save(String content) {
        return MMKVUtil.putString(KEY_WRITE_NOTE, content);
    }

    public static synchronized String query() {
        return MMKVUtil.getString(KEY_WRITE_NOTE);
    }

    public static synchronized void clean() {
        MMKVUtil.remove(KEY_WRITE_NOTE);
    }
}
