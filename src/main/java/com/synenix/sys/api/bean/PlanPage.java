/*
 * Carries one plan page record: category, names, description, image, sort text, VIP and other
 * flags, and a list of child Item entries. Item repeats most parent fields. Article is a separate
 * nested shape with title, subtitle, image and body text, and no other type here refers to it.
 */
package com.synenix.sys.api.bean;

import java.util.List;

public class PlanPage {

    public String categoryName;

    public String id;

    public boolean isConductPlan;

    public String planCategoryId;

    public String planDescribe;

    public String planImg;

    public boolean planIsVip;

    public String planName;

    public boolean planRmoff;

    public String planSubName;

    public String planSuperId;

    public String planType;

    public String planTypeName;

    public String sort;

    /**
     * Each Item copies the parent fields except the two extra flags and this list, so nesting
     * stops at one level.
     */
    public List<Item> sportPlanChildVoList;

    public static class Item {
        public String categoryName;
        public String id;
        public String planCategoryId;
        public String planDescribe;
        public String planImg;
        public boolean planIsVip;
        public String planName;
        public String planSubName;
        public String planSuperId;
        public String planType;
        public String planTypeName;
        public String sort;
    }


    public static class Article {


        public String context;
        public String id;
        public String img;
        public String subTitle;
        public String title;
    }
}
