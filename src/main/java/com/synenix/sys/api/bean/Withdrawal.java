/*
 * Holds one withdrawal record and lets Android pass it between components in a Parcel.
 * writeToParcel, readFromParcel and the Parcel constructor must handle fields in the same order,
 * because a Parcel carries no field names. CREATOR is what the platform calls to rebuild single
 * instances and arrays. The status enum travels as its ordinal, with -1 standing for null, and the
 * two nullable Long times go through writeValue so that a null survives the round trip.
 */
package com.synenix.sys.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.synenix.sys.api.enums.WithdrawalStatus;

public class Withdrawal implements Parcelable {


    public String bankNum;

    public String id;

    public double money;


    public Long completeDate;

    public Long createTime;

    public String name;

    public WithdrawalStatus status;

    public String remarks;

    public String reflectNum;

    public int state;

    public String submitTime;

    public String operatorTime;

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeDouble(this.money);
        dest.writeString(this.reflectNum);
        // Ordinal encoding ties stored data to the enum's declaration order; for example, ordinal
        // 2 decodes to whatever constant is declared third, so reordering WithdrawalStatus changes
        // the meaning.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeInt(this.state);
        // writeValue records the value's type along with it, so a null Long reads back as null
        // rather than 0.
        dest.writeValue(this.createTime);
        dest.writeValue(this.completeDate);
        dest.writeString(this.submitTime);
        dest.writeString(this.operatorTime);
        dest.writeString(this.name);
        dest.writeString(this.bankNum);
        dest.writeString(this.remarks);
    }

    /**
     * Mirrors the Parcel constructor step for step to refill an existing instance; it must change
     * whenever writeToParcel changes.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.money = source.readDouble();
        this.reflectNum = source.readString();
        int tmpStatus = source.readInt();
        // -1 restores null; any other value indexes values(), so it must be an ordinal written
        // with the same enum.
        this.status = tmpStatus == -1 ? null : WithdrawalStatus.values()[tmpStatus];
        this.state = source.readInt();
        // The Long class loader lets readValue rebuild the boxed value.
        this.createTime = (Long) source.readValue(Long.class.getClassLoader());
        this.completeDate = (Long) source.readValue(Long.class.getClassLoader());
        this.submitTime = source.readString();
        this.operatorTime = source.readString();
        this.name = source.readString();
        this.bankNum = source.readString();
        this.remarks = source.readString();
    }

    public Withdrawal() {
    }

    /**
     * Used by CREATOR; reads fields in exactly writeToParcel's order.
     */
    protected Withdrawal(Parcel in) {
        this.id = in.readString();
        this.money = in.readDouble();
        this.reflectNum = in.readString();
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : WithdrawalStatus.values()[tmpStatus];
        this.state = in.readInt();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.completeDate = (Long) in.readValue(Long.class.getClassLoader());
        this.submitTime = in.readString();
        this.operatorTime = in.readString();
        this.name = in.readString();
        this.bankNum = in.readString();
        this.remarks = in.readString();
    }

    /**
     * The platform finds this field by the name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<Withdrawal> CREATOR = new Parcelable.Creator<Withdrawal>() {
        @Override
        public Withdrawal createFromParcel(Parcel source) {
            return new Withdrawal(source);
        }

        @Override
        public Withdrawal[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new Withdrawal[size];
        }
    };
}
