/*
 * Builds a share sentence that carries a courseware id between two "¢" separators, keeps it in a
 * static field, and later cuts the id back out of pasted text with splitContent. The remaining
 * methods put plain text on the system clipboard and read the first plain-text item back from it,
 * so a sentence built here can be copied out and recognised when it is read back.
 */
package com.app.library.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 剪切版工具
 *
 */
public class ClipboardUtil {

    private static final String SEPARATOR = "¢";

    /**
     * Process-wide static state: null until saveCacheContent runs, and null again after
     * deleteCacheContent.
     */
    public static String cacheContent; //缓存内容

    public static void saveCacheContent(String coursewareId, String typeName) {
        // The id sits between the only two separators in the sentence, which is what lets
        // splitContent recover it. typeName goes outside them, inside the 【】 brackets.
        cacheContent = String.format("复制这段话到「修炼」App, %s%s%s，获取【%s】训练模版", SEPARATOR, coursewareId, SEPARATOR, typeName);
    }

    public static String queryCacheContent() {
        return cacheContent;
    }

    public static void deleteCacheContent() {
        cacheContent = null;
    }

    public static String splitContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        if (!content.contains(SEPARATOR)) {
            return content;
        }

        // Example: "a¢123¢b" gives start 2 and end 5, so "123" is returned. With one separator,
        // start is one past end.
        int start = content.indexOf(SEPARATOR) + 1;
        int end = content.lastIndexOf(SEPARATOR);
        // 只有一个分隔符时无法截取
        if (start > end) {
            return content;
        }

        return content.substring(start, end);
    }

    /**
     * 添加内容到剪切板
     *
     * @param c       context
     * @param content 内容
     */
    public static void setContentToClipboard(Context c, String content) {
        ClipboardManager clip = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and replaces whatever clip was there before.
        clip.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    /**
     * 获取剪切板内容
     *
     * @param context context
     * @return String 剪切板内容
     */
    public static String getClipboardContent(Context context) {
        String content = null;
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Null is returned when there is no clip, when it is not plain text, or when its text is
        // empty.
        if (!(manager.hasPrimaryClip()))
            return content;

        ClipDescription description = manager.getPrimaryClipDescription();
        if (!(description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)))
            return content;

        ClipData clip = manager.getPrimaryClip();
        // Only the first item of a multi-item clip is read.
        ClipData.Item item = clip.getItemAt(0);

        if (item.getText() == null || TextUtils.isEmpty(item.getText())) {
            return content;
        }

        content = String.valueOf(item.getText());
        return content;
    }
}
