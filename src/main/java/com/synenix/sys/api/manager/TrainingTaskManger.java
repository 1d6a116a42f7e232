/*
 * Persists one in-progress training task as a Parcelable under a single MMKV key, so it can be
 * read back later. save, query and clean are static and synchronized on the class, so calls from
 * different threads do not interleave. ActionTask carries the task fields. Its writeToParcel
 * output is read back in the same field order by both the Parcel constructor and readFromParcel.
 * CREATOR is the standard Parcelable factory that rebuilds instances from that data.
 */
package com.synenix.sys.api.manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.library.util.MMKVUtil;
import com.synenix.sys.api.enums.TrainType;

import java.util.ArrayList;

public class TrainingTaskManger {

    /**
     * One key holds the whole task, so a second save replaces the first.
     */
    public static final String KEY_ACTION_TASK = "KEY_ACTION_TASK";

    public static synchronized boolean save(ActionTask data) {
        return MMKVUtil.putParcelable(KEY_ACTION_TASK, data);
    }

    public static synchronized ActionTask query() {
        return MMKVUtil.getParcelable(KEY_ACTION_TASK, ActionTask.class);
    }

    public static synchronized void clean() {
        MMKVUtil.remove(KEY_ACTION_TASK);
    }

    /**
     * The two constructors fill different subsets of fields. The six-argument one sets
     * dailyRecordId, and the eleven-argument one sets the plan-daily, selected-action and
     * curriculum fields. Fields a constructor leaves unset stay null, false or 0 and are still
     * written to the parcel.
     */
    public static class ActionTask implements Parcelable {

        public TrainType type;

        public String planId;
        public boolean isTiming;
        public long offset;
        public String noteContent;

        public String planDailyId;
        public String planDailyRecordId;
        public ArrayList<String> selectActionIds;

        public String curriculumId;
        public String chapterId;
        public String chapterTitle;

        public String dailyRecordId;

        public ActionTask() {

        }

        public ActionTask(TrainType type, String planId, String dailyRecordId, boolean isTiming, long offset, String noteContent) {
            this.type = type;
            this.planId = planId;
            this.dailyRecordId = dailyRecordId;
            this.isTiming = isTiming;
            this.offset = offset;
            this.noteContent = noteContent;
        }

        public ActionTask(TrainType type, String planId, boolean isTiming, long offset, String planDailyId, String planDailyRecordId, ArrayList<String> selectActionIds, String curriculumId, String chapterId, String chapterTitle, String noteContent) {
            this.type = type;
            this.planId = planId;
            this.isTiming = isTiming;
            this.offset = offset;
            this.planDailyId = planDailyId;
            this.planDailyRecordId = planDailyRecordId;
            this.selectActionIds = selectActionIds;
            this.curriculumId = curriculumId;
            this.chapterId = chapterId;
            this.chapterTitle = chapterTitle;
            this.noteContent = noteContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The enum is stored by ordinal, with -1 for null. Reordering or inserting TrainType
            // constants therefore changes which constant a saved task reads back as. An ordinal
            // past the end of values() throws ArrayIndexOutOfBoundsException on read.
            dest.writeInt(this.type == null ? -1 : this.type.ordinal());
            dest.writeString(this.planId);
            // The boolean is written as one byte, 1 or 0, and readers treat any nonzero byte as
            // true.
            dest.writeByte(this.isTiming ? (byte) 1 : (byte) 0);
            dest.writeLong(this.offset);
            dest.writeString(this.noteContent);
            dest.writeString(this.dailyRecordId);
            dest.writeString(this.planDailyId);
            dest.writeString(this.planDailyRecordId);
            // A null list is written as a marker that createStringArrayList turns back into null,
            // so null stays null after a round trip.
            dest.writeStringList(this.selectActionIds);
            dest.writeString(this.curriculumId);
            dest.writeString(this.chapterId);
            dest.writeString(this.chapterTitle);
        }

        /**
         * Repeats the Parcel constructor's reads into an existing instance. Any field added to
         * writeToParcel must be read at the same position here and in the constructor; otherwise
         * every later field is read from the wrong offset.
         */
        public void readFromParcel(Parcel source) {
            int tmpType = source.readInt();
            this.type = tmpType == -1 ? null : TrainType.values()[tmpType];
            this.planId = source.readString();
            this.isTiming = source.readByte() != 0;
            this.offset = source.readLong();
            this.noteContent = source.readString();
            this.dailyRecordId = source.readString();
            this.planDailyId = source.readString();
            this.planDailyRecordId = source.readString();
            this.selectActionIds = source.createStringArrayList();
            this.curriculumId = source.readString();
            this.chapterId = source.readString();
            this.chapterTitle = source.readString();
        }

        /**
         * Used by CREATOR, and reads fields in exactly the order writeToParcel wrote them; for
         * example, dailyRecordId comes after noteContent and before planDailyId.
         */
        protected ActionTask(Parcel in) {
            int tmpType = in.readInt();
            this.type = tmpType == -1 ? null : TrainType.values()[tmpType];
            this.planId = in.readString();
            this.isTiming = in.readByte() != 0;
            this.offset = in.readLong();
            this.noteContent = in.readString();
            this.dailyRecordId = in.readString();
            this.planDailyId = in.readString();
            this.planDailyRecordId = in.readString();
            this.selectActionIds = in.createStringArrayList();
            this.curriculumId = in.readString();
            this.chapterId = in.readString();
            this.chapterTitle = in.readString();
        }

        public static final Creator<ActionTask> CREATOR = new Creator<ActionTask>() {
            @Override
            public ActionTask createFromParcel(Parcel source) {
                return new ActionTask(source);
            }

            @Override
            public ActionTask[] newArray(int size) {
                // Only allocates the array; its elements start as null.
                return new ActionTask[size];
            }
        };
    }

}
