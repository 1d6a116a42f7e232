package com.synenix.sys.api.manager;

/**
 * 训练记录 计时模式
 */
public class RecordTimeManager {

    /**
     * 进度
     */
    public final static String RECORD_PROGRESS = "TIME_PROGRESS";

    /**
     * 记录类型 1:计划 --- 2:视频
     */
    public final static String RECORD_TYPE = "RECORD_TYPE";

    /**
     * 当前计划第N天
     */
    public final static String RECORD_INDEX = "RECORD_INDEX";

    /**
     * 每天动作id
     */
    public final static String DAILY_ID = "DAILY_ID";

    /**
     * 视频时，的课程动作ID
     */
    public final static String ACTION_ID = "ACTION_ID";

    /**
     * 当前动作位置
     */
    public final static String ACTION_POSITION = "ACTION_POSITION";
}
