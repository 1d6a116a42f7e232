/*
 * Video entry with duration, id and name; the url and cover are untyped Objects.
 */
package com.synenix.sys.api.bean;

public class CourseVideo {
    public long videoDuration;
    public Object videoUrl;
    public Object videoCover;
    public String videoId;
    public String videoName;
}
