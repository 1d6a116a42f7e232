/*
 * One video segment of an action, with playback data and the completed count, weight and distance.
 * It implements Parcelable so Android can pass it between components. writeToParcel writes the
 * fields in a fixed order, and both the Parcel constructor used by CREATOR and readFromParcel read
 * them back in that same order.
 */
package com.synenix.sys.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionSegment implements Parcelable {

    public String id;
    /**
     * A boxed Integer so it can be null, which is why it is written with writeValue rather than
     * writeInt.
     */
    public Integer videoIndex; // 目录下的第几个
    public String videoUrl;
    public long videoDuration;
    public String videoName;
    public String videoStartSegment;
    public String videoEndSegment;
    public String videoCover;
    public String actionId; //记录动作
    public String actionRecordId; //记录动作
    public String actionCount;    //完成の次数
    public String actionWeight;   //完成的重量
    public String actionDistance;   //完成的距离
    public String weightUnit;     //重量单位

    /**
     * Crosses the Parcel as one byte, 1 for true and 0 for false.
     */
    public boolean isComplete; //是否完成动作

    public ActionSegment() {

    }

    public ActionSegment(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public ActionSegment(String videoUrl, long videoDuration) {
        this.videoUrl = videoUrl;
        this.videoDuration = videoDuration;
    }

    /**
     * Takes videoName before videoDuration, the reverse of the field order. It leaves
     * actionDistance and weightUnit null and isComplete false.
     */
    public ActionSegment(String id, Integer videoIndex, String videoUrl, String videoName, long videoDuration, String videoStartSegment, String videoEndSegment, String videoCover, String actionId, String actionRecordId, String actionCount, String actionWeight) {
        this.id = id;
        this.videoIndex = videoIndex;
        this.videoUrl = videoUrl;
        this.videoDuration = videoDuration;
        this.videoName = videoName;
        this.videoStartSegment = videoStartSegment;
        this.videoEndSegment = videoEndSegment;
        this.videoCover = videoCover;
        this.actionId = actionId;
        this.actionRecordId = actionRecordId;
        this.actionCount = actionCount;
        this.actionWeight = actionWeight;
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // writeValue also writes a type tag, so a null Integer comes back as null.
        dest.writeValue(this.videoIndex);
        dest.writeString(this.videoUrl);
        dest.writeLong(this.videoDuration);
        dest.writeString(this.videoName);
        dest.writeString(this.videoStartSegment);
        dest.writeString(this.videoEndSegment);
        dest.writeString(this.videoCover);
        dest.writeString(this.actionId);
        dest.writeString(this.actionRecordId);
        dest.writeString(this.actionCount);
        dest.writeString(this.actionWeight);
        dest.writeString(this.actionDistance);
        dest.writeString(this.weightUnit);
        dest.writeByte(this.isComplete ? (byte) 1 : (byte) 0);
    }

    /**
     * Fills an existing object from a Parcel with the same steps as the Parcel constructor, so the
     * two copies must stay identical.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        // The Integer class loader lets readValue rebuild the boxed value it wrote, and a written
        // null reads back as null.
        this.videoIndex = (Integer) source.readValue(Integer.class.getClassLoader());
        this.videoUrl = source.readString();
        this.videoDuration = source.readLong();
        this.videoName = source.readString();
        this.videoStartSegment = source.readString();
        this.videoEndSegment = source.readString();
        this.videoCover = source.readString();
        this.actionId = source.readString();
        this.actionRecordId = source.readString();
        this.actionCount = source.readString();
        this.actionWeight = source.readString();
        this.actionDistance = source.readString();
        this.weightUnit = source.readString();
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.isComplete = source.readByte() != 0;
    }

    /**
     * Used by CREATOR.createFromParcel to rebuild an object from a Parcel.
     */
    protected ActionSegment(Parcel in) {
        this.id = in.readString();
        this.videoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.videoUrl = in.readString();
        this.videoDuration = in.readLong();
        this.videoName = in.readString();
        this.videoStartSegment = in.readString();
        this.videoEndSegment = in.readString();
        this.videoCover = in.readString();
        this.actionId = in.readString();
        this.actionRecordId = in.readString();
        this.actionCount = in.readString();
        this.actionWeight = in.readString();
        this.actionDistance = in.readString();
        this.weightUnit = in.readString();
        this.isComplete = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel ActionSegment, so it
     * must keep that name and type.
     */
    public static final Parcelable.Creator<ActionSegment> CREATOR = new Parcelable.Creator<ActionSegment>() {
        @Override
        public ActionSegment createFromParcel(Parcel source) {
            return new ActionSegment(source);
        }

        @Override
        public ActionSegment[] newArray(int size) {
            // Returns an array of nulls, sized for the framework to fill.
            return new ActionSegment[size];
        }
    };
}
