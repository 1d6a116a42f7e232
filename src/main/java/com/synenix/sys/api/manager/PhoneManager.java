/*
 * Saves, reads and removes one phone number string in MMKV under the global key KEY_PHONE; only
 * clean is synchronized.
 */
package com.synenix.sys.api.manager;

import com.app.library.util.MMKVUtil;

import java.io.Serializable;

public class PhoneManager implements Serializable {

    public final static String KEY_PHONE = "KEY_PHONE";

    public static boolean save(String phone) {
        return MMKVUtil.putString(KEY_PHONE, phone);
    }

    public static String get() {
        return MMKVUtil.getString(KEY_PHONE);
    }

    public synchronized static void clean() {
        MMKVUtil.remove(KEY_PHONE);
    }

}
