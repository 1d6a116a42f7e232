/*
 * Folder kinds coded 1 to 3 with Chinese labels; getType decodes a stored int.
 */
package com.synenix.sys.api.enums;

/**
 * 文件夹类型
 */
public enum FolderType {

    COACHING_COURSE(1,"课程"), //课程
    MY_TEMPLATES(2,"个人"), //个人
    FRIEND_SHARE(3,"分享"), //分享
    ;

    public int code;
    public String name;

    FolderType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * MY_TEMPLATES is the fallback, so code 2 and any unknown code, like 0 or 5, both map to it.
     */
    public static FolderType getType(int type) {
        if (type == COACHING_COURSE.code) {
            return COACHING_COURSE;
        } else if (type == FRIEND_SHARE.code) {
            return FRIEND_SHARE;
        } else {
            return MY_TEMPLATES;
        }
    }
}
