/*
 * Action history: a capacity total and a count, then entries grouped by date, each listing Content
 * sessions.
 */
package com.synenix.sys.api.bean;

import java.util.ArrayList;
import java.util.List;

/**
 *  动作完成记录
 */
public class HistoryAction {

    /**
     * Boxed Long, so it can be null, unlike the primitive capacityCount inside Content.
     */
    public Long capacityCount;
    public int count;
    public List<Items> voList;

    public static class Items {
        public String dateTime;
        public List<Content> dataList;
        public static class Content {
            public String planName;
            public String curriculumId;
            public String curriculumName;
            public String chapterId;
            public String chapterName;
            public String planUserDailyRecordId;
            public long trainTimes;
            /**
             * Declared as ArrayList, not List, so only that type can be assigned.
             */
            public ArrayList<String> actionIdList;
            public long capacityCount;
            public String dateTime;
        }
    }
}
