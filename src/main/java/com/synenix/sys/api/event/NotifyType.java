package com.synenix.sys.api.event;

/**
 * Folder notifications: adding a category, refreshing folders, or changing a folder cycle.
 */
public enum NotifyType {
    ADD_FOLDER, // 新建分类
    REFRESH_FOLDER, // 刷新目录
    MODIFY_FOLDER_CYCLE // 刷新周期
}
