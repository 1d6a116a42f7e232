package com.synenix.sys.api.bean;

/**
 * 个人信息
 */
public class PersonalInfo{

    /**
     * userHead is typed Object. The counts are ints, so unset ones read as 0.
     */
    public Object userHead;
    public String userId; // 用户id
    public String userName;
    public String userIntroduction; // 个人简介
    public int fansNum; // 粉丝数量
    public int focusNum; // 关注数量
    public int praiseNum; // 点赞数量
    public boolean isFocus; // 是否关注
    public boolean isCertification;   // 是否认证教练
}
