package com.synenix.sys.api.manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.library.util.MMKVUtil;

/**
 * 训练计时的起止时间
 * <p>
 * Each period is kept under its own MMKV key built from its id, so several periods can be stored
 * side by side; saving a period with the same id overwrites the earlier one.
 */
public class PeriodManage {

    public static final String KEY_PERIOD = "KEY_PERIOD_";

    /**
     * 保存时间段
     */
    public synchronized static boolean save(Period data) {
        return MMKVUtil.putParcelable(KEY_PERIOD + data.id, data);
    }

    /**
     * 查询时间段, null when nothing was saved under this id
     */
    public synchronized static Period query(String id) {
        return MMKVUtil.getParcelable(KEY_PERIOD + id, Period.class);
    }

    /**
     * 时间段
     */
    public static class Period implements Parcelable {

        public String id;       // 唯一标识
        public long startTime;  // 开始时间 毫秒
        public long endTime;    // 结束时间 毫秒

        public Period() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads the fields in this same order.
            dest.writeString(this.id);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
        }

        protected Period(Parcel in) {
            this.id = in.readString();
            this.startTime = in.readLong();
            this.endTime = in.readLong();
        }

        public static final Parcelable.Creator<Period> CREATOR = new Parcelable.Creator<Period>() {
            @Override
            public Period createFromParcel(Parcel source) {
                return new Period(source);
            }

            @Override
            public Period[] newArray(int size) {
                return new Period[size];
            }
        };
    }
}
