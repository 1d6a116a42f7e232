/*
 * Navigation entry with an id, a type name and a boolean calorie flag.
 */
package com.synenix.sys.api.bean;

/**
 * 饮食-导航菜单
 */
public class DietMenu {

    public String id;
    public String foodTypeName; //标题名称
    public boolean isCalorie; //左侧热量显示
}
