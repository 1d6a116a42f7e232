/*
 * Extends CourseVideo with a curriculum id, a heat count and a double price.
 */
package com.synenix.sys.api.bean;

public class TaActorCourse extends CourseVideo {
    public String curriculumId;
    public int videoHeatNum;

    public double videoPrice;
}
