/*
 * Recolours body images so that each muscle region shows how often it was trained over a week,
 * month or year. getDataList builds one Item per body part, pairing the part's exact source
 * colours with a target colour chosen from the training count and period. scanPixels copies the
 * bitmap and rewrites every pixel while keeping its alpha: a pixel matching a part colour takes
 * that part's colour, and any other pixel takes the fixed fill. The image builders choose the
 * female or male resource from the sexName that AuthManager has stored.
 */
package com.synenix.sys.api.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.app.library.util.BitmapUtil;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.BodyHistory;
import com.synenix.sys.api.enums.GenderType;
import com.synenix.sys.api.enums.PartsType;
import com.synenix.sys.api.enums.StatisticalType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BodyPartsManager {

	/**
	 * Fill colour for every pixel that matches no part colour; its channels are split once so the
	 * pixel loop does not recompute them.
	 */
	static final int REPLACE_COLOR = Color.parseColor("#F5ECE2");
	static final int REPLACE_COLOR_RED = Color.red(REPLACE_COLOR);
	static final int REPLACE_COLOR_GREEN = Color.green(REPLACE_COLOR);
	static final int REPLACE_COLOR_BLUE = Color.blue(REPLACE_COLOR);

	/**
	 * Recolouring rule for one body part: id is the PartsType code, oldColorArr holds the exact
	 * ARGB values marking that part in the image, and newColor is the colour to paint.
	 */
	public static class Item {
		public int id;
		public int newColor;
		public int[] oldColorArr;
	}

	/**
	 * 获取数据列表
	 */
	private static List<Item> getDataList(StatisticalType type, List<BodyHistory.BodyPart> bodyPartList) {
		List<Item> dataList = new ArrayList<>();

		// 数据初始化
		Map<Integer, int[]> map = new LinkedHashMap<>();
		// LinkedHashMap keeps insertion order, so the eleven Items come out in the order listed
		// here.
		map.put(PartsType.CHEST.code, PartsType.CHEST.color);
		map.put(PartsType.BACK.code, PartsType.BACK.color);
		map.put(PartsType.THIGH.code, PartsType.THIGH.color);
		map.put(PartsType.SHOULDER.code, PartsType.SHOULDER.color);
		map.put(PartsType.TRAPS.code, PartsType.TRAPS.color);
		map.put(PartsType.SECOND_HEAD.code, PartsType.SECOND_HEAD.color);
		map.put(PartsType.THREE_HEAD.code, PartsType.THREE_HEAD.color);
		map.put(PartsType.SHIN.code, PartsType.SHIN.color);
		map.put(PartsType.FOREARM.code, PartsType.FOREARM.color);
		map.put(PartsType.HIP.code, PartsType.HIP.color);
		map.put(PartsType.BELLY.code, PartsType.BELLY.color);

		Iterator<Map.Entry<Integer, int[]>> entries = map.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry<Integer, int[]> entry = entries.next();
			Item item = new Item();
			item.id = entry.getKey();
			item.oldColorArr = entry.getValue();
			// Each part starts with this untrained colour and keeps it if it is absent from
			// bodyPartList or its count is below 1.
			item.newColor = Color.parseColor("#F5EBE1");
			dataList.add(item);
		}

		// 颜色赋值
		for (BodyHistory.BodyPart bodyPart : bodyPartList) {
			// bodyPartList must not be null. Entries whose bodyId matches no listed part are
			// skipped, and among duplicate bodyIds a later entry with a count of at least 1
			// overrides an earlier one.
			Item data = null;
			int length = dataList.size();
			for (int i = 0; i < length; i++) {
				if (dataList.get(i).id == bodyPart.bodyId) {
					data = dataList.get(i);
				}
			}

			if (data == null) {
				continue;
			}

			// Thresholds scale with the period: WEEK uses >4, 3-4 and 1-2; MONTH uses >16, 9-16
			// and 1-8; YEAR uses >166, 84-166 and 1-83. For example, a MONTH count of 9 is medium
			// and 8 is light.
			switch (type) {
				case WEEK:
					if (bodyPart.count > 4) {
						data.newColor = Color.parseColor("#FA6521"); // 深度训练
					} else if (bodyPart.count >= 3) {
						data.newColor = Color.parseColor("#FF8E5B"); // 中度训练
					} else if (bodyPart.count >= 1) {
						data.newColor = Color.parseColor("#FFBB9C"); // 轻微训练
					}
					break;
				case MONTH:
					if (bodyPart.count > 16) {
						data.newColor = Color.parseColor("#FA6521"); // 深度训练
					} else if (bodyPart.count >= 9) {
						data.newColor = Color.parseColor("#FF8E5B"); // 中度训练
					} else if (bodyPart.count >= 1) {
						data.newColor = Color.parseColor("#FFBB9C"); // 轻微训练
					}
					break;
				case YEAR:
					if (bodyPart.count > 166) {
						data.newColor = Color.parseColor("#FA6521"); // 深度训练
					} else if (bodyPart.count >= 84) {
						data.newColor = Color.parseColor("#FF8E5B"); // 中度训练
					} else if (bodyPart.count >= 1) {
						data.newColor = Color.parseColor("#FFBB9C"); // 轻微训练
					}
					break;
			}
		}
		return dataList;
	}

	/**
	 * 创建身体正面
	 */
	public static Bitmap createPositiveBitmap(Context context, StatisticalType type, List<BodyHistory.BodyPart> bodyPartList) {
		List<Item> dataList = getDataList(type, bodyPartList);
		return scanPixels(getPositiveBitmap(context), dataList);
	}

	/**
	 * 创建身体反面
	 */
	public static Bitmap createReverseBitmap(Context context, StatisticalType type, List<BodyHistory.BodyPart> bodyPartList) {
		List<Item> dataList = getDataList(type, bodyPartList);
		return scanPixels(getReverseBitmap(context), dataList);
	}

	/**
	 * 创建身体
	 */
	private static Bitmap scanPixels(Bitmap bitmap, List<Item> dataList) {
		// 替换bitmap颜色
		Bitmap mCopyBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		// The copy is a mutable ARGB_8888 bitmap, so setPixels can write to it; pixels are read
		// into one row-major array where row i, column j sits at i * width + j.
		int mWidth = mCopyBitmap.getWidth();
		int mHeight = mCopyBitmap.getHeight();
		int[] colors = new int[mWidth * mHeight];
		mCopyBitmap.getPixels(colors, 0, mWidth, 0, 0, mWidth, mHeight);
		for (int i = 0; i < mHeight; i++) {
			for (int j = 0; j < mWidth; j++) {
				int index = i * mWidth + j;
				int pixel = colors[index];
				// Shift binds tighter than &, so each entry is one 0-255 channel, and k rebuilds
				// the original pixel with its alpha included; a part colour therefore matches only
				// at the exact alpha it is listed with.
				int[] argb = {pixel >> 24 & 0xff,
						pixel >> 16 & 0xff,
						pixel >> 8 & 0xff,
						pixel & 0xff};
				int k = Color.argb(argb[0], argb[1], argb[2], argb[3]);
				boolean isReplace = true;

				// Every item is checked even after a match, so a colour listed under two parts
				// takes the later part's newColor.
				for (Item item : dataList) {
					for (int color : item.oldColorArr) {
						if (k == color) {
							colors[index] = argb[0] << 24 |
									Color.red(item.newColor) << 16 |
									Color.green(item.newColor) << 8 |
									Color.blue(item.newColor);
							isReplace = false;
						}
					}
				}

				// Keeping the original alpha leaves fully transparent pixels transparent after the
				// fill.
				if (isReplace) {
					colors[index] = argb[0] << 24 |
							REPLACE_COLOR_RED << 16 |
							REPLACE_COLOR_GREEN << 8 |
							REPLACE_COLOR_BLUE;
				}
			}
		}
		mCopyBitmap.setPixels(colors, 0, mWidth, 0, 0, mWidth, mHeight);
		// The source bitmap is recycled, so callers must not use the bitmap they passed in; both
		// public builders pass a freshly decoded one.
		bitmap.recycle();
		return mCopyBitmap;
	}

	/**
	 * 获取身体正面
	 */
	private static Bitmap getPositiveBitmap(Context context) {
		AuthManager.UserInfo userInfo = AuthManager.query();
		// A sexName that is null or differs from GenderType.WOMEN.name selects the male image.
		int resId = GenderType.WOMEN.name.equals(userInfo.sexName) ? R.mipmap.women_positive : R.mipmap.men_positive; // 女:男
		return BitmapUtil.compressBitmap(BitmapFactory.decodeResource(context.getResources(), resId), 60);
	}

	/**
	 * 获取身体反面
	 */
	private static Bitmap getReverseBitmap(Context context) {
		AuthManager.UserInfo userInfo = AuthManager.query();
		int resId = GenderType.WOMEN.name.equals(userInfo.sexName) ? R.mipmap.women_reverse : R.mipmap.men_reverse; // 女:男
		return BitmapUtil.compressBitmap(BitmapFactory.decodeResource(context.getResources(), resId), 60);
	}

	/**
	 * 获取身体正面背景
	 */
	public static Bitmap getPositiveBitmapBg(Context context) {
		// Background images are returned without recolouring, chosen by the same gender test.
		AuthManager.UserInfo userInfo = AuthManager.query();
		int resId = GenderType.WOMEN.name.equals(userInfo.sexName) ? R.mipmap.women_positive_bg : R.mipmap.men_positive_bg; // 女:男
		return BitmapUtil.compressBitmap(BitmapFactory.decodeResource(context.getResources(), resId), 60);
	}

	/**
	 * 获取身体反面背景
	 */
	public static Bitmap getReverseBitmapBg(Context context) {
		AuthManager.UserInfo userInfo = AuthManager.query();
		int resId = GenderType.WOMEN.name.equals(userInfo.sexName) ? R.mipmap.women_reverse_bg : R.mipmap.men_reverse_bg; // 女:男
		return BitmapUtil.compressBitmap(BitmapFactory.decodeResource(context.getResources(), resId), 60);
	}
}
