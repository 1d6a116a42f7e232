/*
 * Stores the user's body weight, held as a String, in a one-field Parcelable under its own MMKV
 * key. save, query and clean are synchronized on the class, and query never returns null.
 */
package com.synenix.sys.api.manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.library.util.MMKVUtil;

/***
 *  记录身体信息
 * */
public class BodyManager {

	public static final String KEY_BODY = "KEY_BODY";

	/**
	 * 保存体重
	 */
	public synchronized static boolean save(Body data) {
		return MMKVUtil.putParcelable(KEY_BODY, data);
	}

	/**
	 * 查询体重
	 */
	public synchronized static Body query() {
		Body body =  MMKVUtil.getParcelable(KEY_BODY, Body.class);

		// When nothing is stored, query saves a Body with weight "0" so later reads find a value;
		// the nested save re-enters the class lock, which Java monitors allow.
		if (body == null) {
			body = new Body();
			body.weight = "0";
			save(body);
		}

		return body;
	}

	/**
	 * 清空体重
	 */
	public synchronized static void clean() {
		MMKVUtil.remove(KEY_BODY);
	}

	/**
	 * 体重
	 */
	public static class Body implements Parcelable {
		public String weight; // 体重

		public Body(String weight) {
			this.weight = weight;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.weight);
		}

		public void readFromParcel(Parcel source) {
			this.weight = source.readString();
		}

		public Body() {
		}

		protected Body(Parcel in) {
			this.weight = in.readString();
		}

		public static final Parcelable.Creator<Body> CREATOR = new Parcelable.Creator<Body>() {
			@Override
			public Body createFromParcel(Parcel source) {
				return new Body(source);
			}

			@Override
			public Body[] newArray(int size) {
				return new Body[size];
			}
		};
	}
}
