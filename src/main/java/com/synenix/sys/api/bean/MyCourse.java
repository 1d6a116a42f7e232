/*
 * Course summary with creator profile; subscribeCount is text, not a number.
 */
package com.synenix.sys.api.bean;

public class MyCourse {

    public String id;
    public String curriculumName;
    public String memberImageUrl;
    public String videoLength;
    public String curriculumCoverImage;
    public String nickName;
    public String certificateName;
    public String subscribeCount;
}
