/*
 * Describes one course: price and charge flag, creator profile fields, and its chapters. Each
 * Chapter carries three separate lists, text-and-image intro blocks, videos and actions, which
 * point back to it through chapterId. Every class here implements Serializable, so a whole course
 * graph can be serialized at once. That only succeeds if the runtime value held in
 * CurriculumAction.curriculumImage is itself serializable.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;
import java.util.List;

public class CourseDetails implements Serializable {

    public String id;
    public String curriculumName;
    public String curriculumCoverImage;
    /**
     * Price is a double while salesPrice is kept as text, so the two need converting before any
     * arithmetic.
     */
    public double curriculumPrice;
    public String videoLength;
    public String salesPrice;
    /**
     * An unset value stays 0, which matches neither documented code.
     */
    public int isCharge; //是否收费（1是,2否） integer
    public String curriculumProfiles;
    public String studyCount;
    public String salesCount;
    public String userId;
    public String certificateName;

    public String nickName;

    public String memberImageUrl;

    public List<Chapter> sportCoachCurriculumChapterList;

    public static class Chapter implements Serializable {

        public String id;
        public String curriculumId;
        public String curriculumTitle;
        public String curriculumContent;
        public int approveStatus; //审批状态：（1待审批，2已通过，3未通过） integer
        public String remarks;
        public String createTime;
        public String studyCount;

        public List<CurriculumDetails> sportCoachCurriculumDetailsList;
        public List<CurriculumVideo> sportCoachCurriculumVideoList;
        public List<CurriculumAction> sportCoachCurriculumActionList;
    }

    public static class CurriculumDetails implements Serializable {
        /**
         * Ids are ints here, but Chapter.id and the chapterId of videos and actions are strings,
         * so matching them needs a conversion.
         */
        public int id;
        public int chapterId;
        public String introduceFonts;
        public String introduceImages;
        public int sort;
        public String createTime;
    }

    public static class CurriculumVideo implements Serializable {
        public int id;
        public String chapterId;
        public String curriculumVideoPath;
        public String videoLength;
        public String createTime;
    }

    public static class CurriculumAction implements Serializable {
        public int id;
        public String chapterId;
        public String actionName;
        public String actionWeight;
        public String weightUnit;
        public String actionCount;
        public String curriculumActionPath;
        /**
         * Typed as Object, so callers must check its runtime type before use.
         */
        public Object curriculumImage;
        public boolean isComplete;
        public String createTime;
        public String actionStartTime;
        public String actionEndTime;
    }

    public static class EvaluationItem implements Serializable {
        public String userName; //用户名字 string
        public String userImage; //用户头像 string
        public String evaluateContent; //评论内容 string
        public String evaluateTime; //评论时间 string
    }

    public static class ViewAction implements Serializable {
        public Chapter chapter;
        public String actionContent;
        public String videoLength;
    }

}
