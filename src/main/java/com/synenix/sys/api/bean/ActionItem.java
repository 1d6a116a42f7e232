package com.synenix.sys.api.bean;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.annotation.JSONField;
import com.synenix.sys.api.enums.RecordType;

import java.io.Serializable;
import java.util.List;

/**
 * 动作内容
 */
public class ActionItem implements Serializable {
    public String id;
    public String actionName;
    public Object actionImage;
    public ContentType contentType; // 内容类型
    public boolean isClick; // 是否点击此动作
    public String actionTypeId;
    public String actionToolId;

    /**
     * Final but not static, so each object holds its own copy; it only seeds groupNumber below.
     */
    public final String DEF_GROUP_NUMBER = "0";

    /**
     * 动作内容类型
     */
    public enum ContentType {
        SINGLE_ACTION, MULTIPLE_ACTION
    }

    /* single action */
    public boolean isCustom;
    public String childrenActionIds;
    public List<Record> records;
    public List<ActionItem> childList; /*多个单动作*/
    public String planId;   // 计划id 临时存储
    public String topNote;   //顶部备忘录
    public String actionTip; //动作要点
    public String trainingNote; //训练备忘录
    public boolean isStartTraining; // 开始训练
    public String dailyActionId;

    /* 辅助 动作 */
    public Aerobics aerobics;

    /* group action */
    public boolean isPlus;

    /* bottom sheet action*/
    @JSONField(serialize = false)
    public Drawable drawable; //BottomSheetRecordFragment 菜单item icon
    /**
     * Starts at -1, below any valid list index, until a position is set; drawable above is skipped
     * by fastjson.
     */
    public int clickRecordPosition = -1;

    /* bottom sheet record*/
    public String groupNumber = DEF_GROUP_NUMBER;// 0代表普通，1代表不计入动作次数
    public String recordTip;// 备注
    public RecordType recordType;//动作记录类型
}
