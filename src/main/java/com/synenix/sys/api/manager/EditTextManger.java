/*
 * Holds a single record id in MMKV under one global key, and builds text with a light orange
 * background for highlighting.
 */
package com.synenix.sys.api.manager;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;

import com.app.library.util.MMKVUtil;
import com.synenix.sys.comm.utils.ValueUtil;

public class EditTextManger {

    public final static String KEY_RECORD_ID = "KEY_RECORD_ID";

    public synchronized static boolean save(String id) {
        return MMKVUtil.putString(KEY_RECORD_ID, id);
    }

    public synchronized static String query() {
        return MMKVUtil.getString(KEY_RECORD_ID);
    }

    public synchronized static void clean() {
        MMKVUtil.remove(KEY_RECORD_ID);
    }

    /**
     * The span runs from 0 to the full length of the normalized string, so the whole text is
     * highlighted. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
     * highlight.
     */
    public static SpannableString getTextFontBackgroundColor(String str) {
        SpannableString string = new SpannableString(ValueUtil.toString(str));
        BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#FFCC99"));
        string.setSpan(span, 0, ValueUtil.toString(str).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
}
