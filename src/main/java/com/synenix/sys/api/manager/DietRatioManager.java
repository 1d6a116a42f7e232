/*
 * Keeps one macronutrient ratio (fat, carbohydrate and protein shares) per user in MMKV as a
 * Parcelable under DIET_RATIO_<userId>. save writes the entry, query reads it back and clean
 * removes it. All three lock on the class, so their calls do not interleave.
 */
package com.synenix.sys.api.manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.library.util.MMKVUtil;

/**
 * 饮食方案
 */
public class DietRatioManager {

    public final static String KEY_DIET_RATIO = "DIET_RATIO";

    public synchronized static boolean save(String userId, Ratio ratio) {
        return MMKVUtil.putParcelable(String.format("%s_%s", KEY_DIET_RATIO, userId), ratio);
    }

    public synchronized static Ratio query(String userId) {
        Ratio ratio = MMKVUtil.getParcelable(String.format("%s_%s", KEY_DIET_RATIO, userId), Ratio.class);
        // A null from storage is replaced by a fresh Ratio with all three shares at 0, so query
        // never returns null and callers can read the fields without a check.
        return ratio == null ? new Ratio() : ratio;
    }

    public synchronized static void clean(String userId) {
        MMKVUtil.remove(String.format("%s_%s", KEY_DIET_RATIO, userId));
    }

    public static class Ratio implements Parcelable {

        /**
         * 脂肪占比
         */
        public float allFat;
        /**
         * 碳水占比
         */
        public float allCarbohydrate;
        /**
         * 蛋白占比
         */
        public float allProtein;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The three floats are written in a fixed order, and readFromParcel and the Parcel
         * constructor read them back in that same order. A new field must go in the same position
         * in all three methods, because a Parcel carries no field names.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.allFat);
            dest.writeFloat(this.allCarbohydrate);
            dest.writeFloat(this.allProtein);
        }

        public void readFromParcel(Parcel source) {
            this.allFat = source.readFloat();
            this.allCarbohydrate = source.readFloat();
            this.allProtein = source.readFloat();
        }

        public Ratio() {
        }

        protected Ratio(Parcel in) {
            this.allFat = in.readFloat();
            this.allCarbohydrate = in.readFloat();
            this.allProtein = in.readFloat();
        }

        public static final Parcelable.Creator<Ratio> CREATOR = new Parcelable.Creator<Ratio>() {
            @Override
            public Ratio createFromParcel(Parcel source) {
                return new Ratio(source);
            }

            @Override
            public Ratio[] newArray(int size) {
                return new Ratio[size];
            }
        };
    }

}
