/*
 * Chapter id, content, curriculum id and title.
 */
package com.synenix.sys.api.bean;

public class Chapter {

    public String id;
    public String curriculumContent;
    public String curriculumId;
    public String curriculumTitle;
}
