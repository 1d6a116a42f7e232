package com.app.library.update.version;

/**
 * Result of a version check.
 */
public interface VersionCallback {
    /**
     * @param isNeed 是否需要更新
     * @param dialog 更新提示框, also passed when no update is needed; the callee decides whether to
     *               show it
     */
    void callBack(boolean isNeed, VersionDialog dialog);
}
