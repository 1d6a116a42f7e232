/*
 * Links a video path to action and chapter ids, along with creation time and weight text.
 */
package com.synenix.sys.api.bean;

public class Video {

    public String actionId;
    public String createTime;
    public String curriculumVideoPath;
    public String id;
    public String actionWeight;
    public String chapterId;
}
