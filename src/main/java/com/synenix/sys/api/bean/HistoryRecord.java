/*
 * One calendar day of training history: date parts, a current-month flag, a capacity text and the
 * sessions of that day. History is Parcelable so a session can be passed through a Parcel. Its
 * fields are written and read in one fixed order, and both read paths must follow it.
 */
package com.synenix.sys.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 历史记录
 */
public class HistoryRecord {
    public int year; //年
    public int month; //月
    public int day; //日
    public boolean isCurrentMonth; //是否为当前月
    public String capacity; //总容量
    public ArrayList<History> histories; //历史记录列表
    public ArrayList<String> actionFileSet;

    public static class History implements Parcelable {

        public String actionRecordId;
        public long trainTimes;
        public String curriculumId;
        public String curriculumName;
        public String chapterId;
        public String chapterName;
        public ArrayList<String> actionIdList;

        public History() {
        }

        /**
         * Short form for an entry known only by record id and time; the other fields stay null.
         */
        public History(String actionRecordId, long trainTimes) {
            this.actionRecordId = actionRecordId;
            this.trainTimes = trainTimes;
        }

        public History(String actionRecordId, long trainTimes, String curriculumId, String curriculumName, String chapterId, String chapterName, ArrayList<String> actionIdList) {
            this.actionRecordId = actionRecordId;
            this.trainTimes = trainTimes;
            this.curriculumId = curriculumId;
            this.curriculumName = curriculumName;
            this.chapterId = chapterId;
            this.chapterName = chapterName;
            this.actionIdList = actionIdList;
        }

        @Override
        public int describeContents() {
            // 0 means none of the written fields is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is id, time, curriculum id and name, chapter id and name, then the id
            // list. readFromParcel and the Parcel constructor read in exactly this order; a
            // mismatch shifts every later field.
            dest.writeString(this.actionRecordId);
            dest.writeLong(this.trainTimes);
            dest.writeString(this.curriculumId);
            dest.writeString(this.curriculumName);
            dest.writeString(this.chapterId);
            dest.writeString(this.chapterName);
            // A null list is written as a marker and read back as null by createStringArrayList.
            dest.writeStringList(this.actionIdList);
        }

        /**
         * Refills an existing instance instead of creating one, and must stay in step with
         * writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.actionRecordId = source.readString();
            this.trainTimes = source.readLong();
            this.curriculumId = source.readString();
            this.curriculumName = source.readString();
            this.chapterId = source.readString();
            this.chapterName = source.readString();
            this.actionIdList = source.createStringArrayList();
        }

        protected History(Parcel in) {
            this.actionRecordId = in.readString();
            this.trainTimes = in.readLong();
            this.curriculumId = in.readString();
            this.curriculumName = in.readString();
            this.chapterId = in.readString();
            this.chapterName = in.readString();
            this.actionIdList = in.createStringArrayList();
        }

        /**
         * Android requires this public static CREATOR field to rebuild History objects from a
         * Parcel.
         */
        public final static Creator<History> CREATOR = new Creator<History>() {
            @Override
            public History createFromParcel(Parcel source) {
                return new History(source);
            }

            @Override
            public History[] newArray(int size) {
                return new History[size];
            }
        };
    }
}
