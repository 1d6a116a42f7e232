/*
 * Coach certification record with certificate, identity and review fields.
 */
package com.synenix.sys.api.bean;

public class CoachAuth {

    public String authenticationTime;
    public String certificateCode;
    public String certificateImage;
    public String certificateName;
    public int certificateState;
    public String certificateType;
    public String createTime;
    public int id;
    public String identityCode;
    /**
     * isCoach is a String while the other state fields are int, so checks on it must compare
     * strings.
     */
    public String isCoach;
    public String reason;
    public String remarks;
    public int reviewState;
    public String reviewTime;
    public String updateTime;
    public int userId;
    public String userName;


}
