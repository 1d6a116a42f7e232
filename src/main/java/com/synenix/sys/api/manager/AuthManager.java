/*
 * Persists the signed-in user's profile as a Parcelable under one MMKV key and derives the
 * membership tier from it. save, query and clean are synchronized on the class, so storage access
 * from different threads is serialized. The two grade methods read storage through query on every
 * call rather than caching. query never returns null, and UserInfo writes and reads its 22 fields
 * in one fixed order that its parcel layout depends on.
 */
package com.synenix.sys.api.manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.library.util.MMKVUtil;
import com.synenix.sys.api.enums.MemberType;

import java.io.Serializable;

/***
 *  授权信息
 * */
public class AuthManager implements Serializable {

    /**
     * Single MMKV key for the whole UserInfo: save writes it, clean removes it and query reads it.
     */
    public static final String KEY_USER_INFO = "KEY_USER_INFO";

    /**
     * 保存用户信息
     */
    public synchronized static boolean save(UserInfo data) {
        // Stores the entire UserInfo under one key; the boolean is MMKVUtil.putParcelable's result
        // passed through unchanged.
        return MMKVUtil.putParcelable(KEY_USER_INFO, data);
    }

    /**
     * 查询用户信息
     */
    public synchronized static UserInfo query() {
        UserInfo userInfo = MMKVUtil.getParcelable(KEY_USER_INFO, UserInfo.class);

        // When nothing is stored, for example after clean, query returns a fresh UserInfo instead
        // of null, so callers can read fields without null checks; its ints, memberId and
        // memberIsValidity included, are 0 and its strings are null. Unlike BodyManager.query,
        // this default is not saved back.
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        return userInfo;
    }

    /**
     * 清空授权
     */
    public synchronized static void clean() {
        // After this, query returns an empty UserInfo until save is called again.
        MMKVUtil.remove(KEY_USER_INFO);
    }

    /**
     * 获取会员等级
     */
    public static MemberType getMemberGrade() {
        // memberIsValidity gates the tier: 0 gives REGULAR whatever memberId holds, so memberId
        // equal to YEAR.code with memberIsValidity 0 still yields REGULAR. Any other value falls
        // through to getRealMemberGrade, which calls query a second time.
        if (query().memberIsValidity == 0) {
            return MemberType.REGULAR;
        }
        return getRealMemberGrade();
    }

    /**
     * 获取真实会员等级
     */
    public static MemberType getRealMemberGrade() {
        // Ignores memberIsValidity and maps memberId to a tier by comparing it with the PERMANENT,
        // YEAR and MONTH codes in that order.
        UserInfo userInfo = query();
        if (MemberType.PERMANENT.code == userInfo.memberId)
            return MemberType.PERMANENT;
        if (MemberType.YEAR.code == userInfo.memberId)
            return MemberType.YEAR;
        if (MemberType.MONTH.code == userInfo.memberId)
            return MemberType.MONTH;
        // An id that matches none of the three codes maps to REGULAR.
        return MemberType.REGULAR;
    }

    /***
     * 授权信息
     * */
    public static class UserInfo implements Parcelable {
        public String openId; // 授权登录 OPENID

        public String userId; // 用户id
        public String nickName; // 昵称
        public String userPhone; // 手机号
        public int memberId; // 会员等级id
        public String memberName; // 会员等级名称
        public String memberImageUrl; // 会员图标
        public String sexName; // 性别
        public String certificateName; // 认证名称
        public String isCoach; // 是否教练
        public int followNum; // 关注数
        public int fansNum; // 粉丝数
        public int assistNum; // 点赞数
        public int kcalNum; // 消耗千卡数
        public int sportMinNum; // 累计训练分钟数
        public int sportDayNum; // 累计训练天数
        public String sportNumber;
        public int paymentType; // 续费方式
        public String paymentTypeName; // 会员续费名称
        public String validityStartTime; // 会员开始时间
        public String validityEndTime; // 会员到期时间
        public int memberIsValidity; // 会员等级是否有效 0:无效

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order defines the parcel layout: the Parcel constructor and readFromParcel
            // read the same 22 values in this exact sequence. A field added, removed or moved here
            // must change in the same way in both, or every later value is read into the wrong
            // field.
            dest.writeString(this.openId);
            dest.writeString(this.userId);
            dest.writeString(this.nickName);
            dest.writeString(this.userPhone);
            dest.writeInt(this.memberId);
            dest.writeString(this.memberName);
            dest.writeString(this.memberImageUrl);
            dest.writeString(this.sexName);
            dest.writeString(this.certificateName);
            dest.writeString(this.isCoach);
            dest.writeInt(this.followNum);
            dest.writeInt(this.fansNum);
            dest.writeInt(this.assistNum);
            dest.writeInt(this.kcalNum);
            dest.writeInt(this.sportMinNum);
            dest.writeInt(this.sportDayNum);
            dest.writeString(this.sportNumber);
            dest.writeInt(this.paymentType);
            dest.writeString(this.paymentTypeName);
            dest.writeString(this.validityStartTime);
            dest.writeString(this.validityEndTime);
            dest.writeInt(this.memberIsValidity);
        }

        /**
         * Fills an existing instance from a parcel, mirroring the Parcel constructor field for
         * field.
         */
        public void readFromParcel(Parcel source) {
            this.openId = source.readString();
            this.userId = source.readString();
            this.nickName = source.readString();
            this.userPhone = source.readString();
            this.memberId = source.readInt();
            this.memberName = source.readString();
            this.memberImageUrl = source.readString();
            this.sexName = source.readString();
            this.certificateName = source.readString();
            this.isCoach = source.readString();
            this.followNum = source.readInt();
            this.fansNum = source.readInt();
            this.assistNum = source.readInt();
            this.kcalNum = source.readInt();
            this.sportMinNum = source.readInt();
            this.sportDayNum = source.readInt();
            this.sportNumber = source.readString();
            this.paymentType = source.readInt();
            this.paymentTypeName = source.readString();
            this.validityStartTime = source.readString();
            this.validityEndTime = source.readString();
            this.memberIsValidity = source.readInt();
        }

        /**
         * query uses this constructor when nothing is stored.
         */
        public UserInfo() {
        }

        /**
         * Called by CREATOR; reads the fields in writeToParcel's order.
         */
        protected UserInfo(Parcel in) {
            this.openId = in.readString();
            this.userId = in.readString();
            this.nickName = in.readString();
            this.userPhone = in.readString();
            this.memberId = in.readInt();
            this.memberName = in.readString();
            this.memberImageUrl = in.readString();
            this.sexName = in.readString();
            this.certificateName = in.readString();
            this.isCoach = in.readString();
            this.followNum = in.readInt();
            this.fansNum = in.readInt();
            this.assistNum = in.readInt();
            this.kcalNum = in.readInt();
            this.sportMinNum = in.readInt();
            this.sportDayNum = in.readInt();
            this.sportNumber = in.readString();
            this.paymentType = in.readInt();
            this.paymentTypeName = in.readString();
            this.validityStartTime = in.readString();
            this.validityEndTime = in.readString();
            this.memberIsValidity = in.readInt();
        }

        /**
         * Android requires a public static CREATOR on Parcelable types to rebuild instances from a
         * Parcel.
         */
        public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel source) {
                return new UserInfo(source);
            }

            @Override
            public UserInfo[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new UserInfo[size];
            }
        };
    }
}
