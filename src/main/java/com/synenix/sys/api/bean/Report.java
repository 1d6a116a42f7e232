/*
 * Groups report result shapes as nested static classes: a body pie chart split into month and year
 * lists, Top3 action entries with counts, training counts with per-month boolean lists, and
 * training time with per-date entries. The outer class holds no fields of its own.
 */
package com.synenix.sys.api.bean;

import java.util.List;

public class Report {

    public static class PieChart {

        public static class Result {
            public String bodyName;
            public int bodyId;
            public int count;
            public double countPercent;
        }

        public List<Result> monthlist;

        public List<Result> yearList;
    }

    public static class Top3 {

        public String actionId;

        public String actionImage;

        public String actionName;


        public int count;
    }

    public static class TrainCount {

        public int trainTimes;

        public double trainWeight;

        public int yearCount;

        public static class Result {

            public List<Boolean> booleanList;


            public int monthValue;
        }

        public List<Result> result;
    }

    public static class TrainTime {

        public long totalTime;

        public double actionWeight;

        public static class Result {
            public int listIndex;
            public String dateTime;
            public long times;
        }

        public List<Result> monthRecordTimeList;
    }
}
