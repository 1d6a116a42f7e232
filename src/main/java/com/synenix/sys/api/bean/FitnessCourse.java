/*
 * Course list entry with pricing; the charge and approval codes are ints that read 0 when unset.
 */
package com.synenix.sys.api.bean;

public class FitnessCourse {
    public String coachImage;

    public String curriculumCoverImage;
    public String curriculumName;
    public double curriculumPrice;
    public String curriculumProfiles;
    public String id;
    public int isCharge;
    public String videoLength;
    public String remarks;
    public String studyCount;
    public String userId;
    public int curriculumCount;

    public int notPass;
    public int approveStatus;
}
