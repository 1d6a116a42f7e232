/*
 * Groups body-history chart data in nested classes. ColumnChart holds current and previous lists
 * of part counts, TimeChart holds two periods of timed items with their totals, LineChart is one
 * capacity point, and BodyPart is one part count.
 */
package com.synenix.sys.api.bean;

import java.util.List;

public class BodyHistory {

    public static class ColumnChart {
        /**
         * The difference is a supplied int, and this class does not compute it from the lists.
         */
        public int differenceCount;
        public List<Item> lastList;
        public List<Item> nowList;
        public int nowTotal;

        public static class Item {
            public int bodyId;
            public String bodyName;
            /**
             * A String here, while BodyPart.count is an int.
             */
            public String count;
        }
    }

    public static class TimeChart {
        public int countTimeDifference; //  较比上一时段
        public List<Item> lastList;     //  上一时段数据
        public int lastListCountTime;   //  上一时段总时长
        public List<Item> nowList;      //  当前时段数据
        public int nowListCountTime;    //  当前时段总时长

        public static class Item {
            public String dateTime;
            public int listIndex;       // 同时间观察
            public int times;
        }
    }

    public static class LineChart {
        public int capacity; // 总容量
        public String dateTime;
        public int listIndex;
    }

    /**
     * 热门
     */
    public static class BodyPart{
        public int bodyId;
        public String bodyName;
        public int count;
    }
}
