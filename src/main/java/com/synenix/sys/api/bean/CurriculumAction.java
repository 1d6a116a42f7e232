/*
 * Action of a course chapter with every field, including id and image, held as a string; it also
 * links actionId and actionRecordId.
 */
package com.synenix.sys.api.bean;

public class CurriculumAction {

    public String id;
    public String chapterId;
    public String actionId;
    public String curriculumActionPath;
    public String curriculumImage;
    public String actionEndTime;
    public String actionWeight;
    public String actionName;
    public String actionCount;
    public String actionRecordId;
    public String actionStartTime;
}
