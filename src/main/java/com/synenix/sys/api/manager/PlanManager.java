/*
 * Keeps the current training plan as one Parcelable in MMKV under the single key KEY_PLAN, so only
 * one plan is held and each save replaces it. query returns whatever storage gives back and
 * substitutes no default, unlike the diet ratio lookup. Plan carries the plan's id, its display
 * text, a type code, a child id and two flags.
 */
package com.synenix.sys.api.manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.library.util.MMKVUtil;

/**
 * 计划
 */
public class PlanManager {

    public final static String KEY_PLAN = "KEY_PLAN";

    public synchronized static boolean save(Plan plan) {
        return MMKVUtil.putParcelable(KEY_PLAN, plan);
    }

    public synchronized static Plan query() {
        return MMKVUtil.getParcelable(KEY_PLAN, Plan.class);
    }

    public synchronized static void clean() {
        MMKVUtil.remove(KEY_PLAN);
    }

    public static class Plan implements Parcelable {

        /**
         * id
         */
        public String planId;

        /**
         * 名称
         */
        public String planName;

        /**
         * 封面
         */
        public String planImg;

        /**
         * 描述
         */
        public String planDescribe;

        /**
         * 00 新人定制 01推荐方案 02自由组合 03课程 04常规
         */
        public String planType;

        /**
         * 是否需要计算训练强度
         */
        public boolean RMCompute;

        /**
         * 非课程：子计划id
         * 课程：自定义课程id
         */
        public String childPlanId;

        /**
         * 是否显示操作按钮
         */
        public boolean isShowButton;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in the order planId, planName, planImg, planDescribe, planType,
         * RMCompute, childPlanId, isShowButton. readFromParcel and the Parcel constructor must
         * read them in exactly this order, because a Parcel carries no field names.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.planId);
            dest.writeString(this.planName);
            dest.writeString(this.planImg);
            dest.writeString(this.planDescribe);
            dest.writeString(this.planType);
            // Each boolean is stored as one byte, 1 for true and 0 for false, and the readers
            // treat any nonzero byte as true.
            dest.writeByte(this.RMCompute ? (byte) 1 : (byte) 0);
            dest.writeString(this.childPlanId);
            dest.writeByte(this.isShowButton ? (byte) 1 : (byte) 0);
        }

        public void readFromParcel(Parcel source) {
            this.planId = source.readString();
            this.planName = source.readString();
            this.planImg = source.readString();
            this.planDescribe = source.readString();
            this.planType = source.readString();
            this.RMCompute = source.readByte() != 0;
            this.childPlanId = source.readString();
            this.isShowButton = source.readByte() != 0;
        }

        public Plan() {
        }

        /**
         * Mirrors readFromParcel. The two must change together, or CREATOR will build a Plan with
         * shifted fields.
         */
        protected Plan(Parcel in) {
            this.planId = in.readString();
            this.planName = in.readString();
            this.planImg = in.readString();
            this.planDescribe = in.readString();
            this.planType = in.readString();
            this.RMCompute = in.readByte() != 0;
            this.childPlanId = in.readString();
            this.isShowButton = in.readByte() != 0;
        }

        /**
         * CREATOR is what the Parcelable mechanism looks up to rebuild a Plan; here it delegates
         * to the Parcel constructor.
         */
        public static final Creator<Plan> CREATOR = new Creator<Plan>() {
            @Override
            public Plan createFromParcel(Parcel source) {
                return new Plan(source);
            }

            @Override
            public Plan[] newArray(int size) {
                return new Plan[size];
            }
        };
    }

}
