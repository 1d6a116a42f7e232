/*
 * Article summary: id, title, subtitle and an image typed as Object.
 */
package com.synenix.sys.api.bean;

public class CycleArticle {

    public String id;
    public String subTitle;
    public String title;
    public Object img;
}
