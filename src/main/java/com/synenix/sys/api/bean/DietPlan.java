/*
 * Diet plan category: a group name plus a numeric id and a name.
 */
package com.synenix.sys.api.bean;

public class DietPlan {

    public String groupName;
    public int categoryId;
    public String categoryName;
}
