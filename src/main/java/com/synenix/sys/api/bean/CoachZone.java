/*
 * One coach curriculum listing with price, counts and approval state.
 */
package com.synenix.sys.api.bean;

public class CoachZone {

    public String coachImage;
    public int isCharge;
    public String createTime;
    public int curriculumCount;
    public String curriculumCoverImage;
    public String curriculumName;
    /**
     * A double, so prices are binary floating point.
     */
    public double curriculumPrice;
    public String curriculumProfiles;
    public String id;
    public int approveStatus;

    public String remarks;
    public String updateTime;
    public String userId;
    public int notPass;
}
