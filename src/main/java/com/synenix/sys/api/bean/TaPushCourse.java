/*
 * Holds a course's cover of any type and its details, name and price as text.
 */
package com.synenix.sys.api.bean;

public class TaPushCourse
{


    public Object videoCover;

    public String videoDetails;

    public String videoName;

    public String videoPrice;

}
