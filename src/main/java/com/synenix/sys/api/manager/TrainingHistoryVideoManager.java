/*
 * Keeps one saved video-course training record as a plain string under a single global key,
 * separate from the daily-action record. The manager does no encoding, so callers pass and receive
 * the string as it is. History lists the fields such a record carries: action segments, selected
 * ids, chapter, curriculum, folder, plan and day ids, and a timing flag.
 */
package com.synenix.sys.api.manager;

import com.app.library.util.MMKVUtil;
import com.synenix.sys.api.bean.ActionSegment;

import java.util.List;

/**
 * 视频课程记录
 */
public class TrainingHistoryVideoManager {

    public final static String KEY_TRAINING_HISTORY = "TRAINING_HISTORY_VIDEO";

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

        public List<ActionSegment> actionSegmentList;

        /**
         * 选中的底条id
         * */
        public List<String> selectActionIds;

        public String chapterId;

        public String curriculumId;

        public String folderId;

        public String planDailyId;

        public String planDailyRecordId;

        public String planId;

        public String chapterTitle;

        /**
         * 是否计时
         * */
        public boolean timing;

    }
}
