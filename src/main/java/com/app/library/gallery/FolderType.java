/*
 * Three media filters for the gallery, each pairing an int code sent through intents with a
 * display label.
 */
package com.app.library.gallery;

public enum FolderType {

    /**
     * 视频和图片
     */
    ALL(0, "图片和视频"),
    /**
     * 视频
     */
    VIDEO(1, "视频"),
    /**
     * 图片
     */
    PICTURE(2, "图片");

    public int code;
    public String name;

    private FolderType(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
