/*
 * Keeps one saved daily-action training record as a plain string under a single global key; save
 * overwrites it and clean removes it. History describes the shape of such a record: the day's
 * actions, a title, the daily id and whether timing was on.
 */
package com.synenix.sys.api.manager;

import com.app.library.util.MMKVUtil;
import com.synenix.sys.api.bean.ActionMutable;

import java.util.List;

/**
 * 课程时，每天动作
 */
public class TrainingHistoryActionManager {

    public final static String KEY_TRAINING_HISTORY = "TRAINING_HISTORY_ACTION";

    public synchronized static boolean save(String data) {
        return MMKVUtil.putString(KEY_TRAINING_HISTORY, data);
    }

    public synchronized static String query() {
        return MMKVUtil.getString(KEY_TRAINING_HISTORY);
    }

    public synchronized static void clean() {
        MMKVUtil.remove(KEY_TRAINING_HISTORY);
    }

    public static class History {

        public long offset;

        public List<ActionMutable> dataList;

        public String dailyTitle;

        public String planDailyId;

        /**
         * 是否计时
         */
        public boolean timing;

    }

}
