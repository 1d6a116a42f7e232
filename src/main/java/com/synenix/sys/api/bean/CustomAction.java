package com.synenix.sys.api.bean;

/**
 * 自定义动作
 */
public class CustomAction {

    public String actionName; // 动作名称 string
    public int actionTypeId; // 动作类型 id(1-4对应有氧、胸、背、腿) integer
    public String actionTypeName; // 动作名字 string
    public int equipmentTypeId; // 动作器材类型id(0-徒手，1-杠铃，2-哑铃，3-胸部) integer
    public String equipmentTypeName; // 动作器材类型名字 string
    /**
     * isCustom, isTempCompose and isPlus are int flags, not booleans, so they are compared as
     * numbers. An unset flag reads as 0.
     */
    public int isCustom; // 是否为自定义动作 integer
    public int isTempCompose; // 是否为临时自定义复合动作 integer
    public String actionPoints; // 动作要点（格式分段以|隔开） string
    public String explainVideoPath; // 动作演示视频地址 string
    public String outsideVideoPath; // 动作外部视频地址 string
    public int sort; // 排序号 integer
    public String createTime; // 创建时间 string
    public String updateTime; // 更新时间 string
    public int id; // 动作id integer
    public int userId; // users.id integer
    public int recordId; // 运动记录类型id(1自由重量，2器械，3轨迹动作，4全身上下，5水平推，6水平拉，7垂直推，8垂直拉，9髋主导，10膝主导，11单侧) integer
    public int isPlus; // 是否为增补动作 integer
    public String recordTypeName;   // 记录类型名字 string
    /**
     * The child ids come as one separated string, so callers split it to get each id.
     */
    public String childrenActionIds;    // 复合动作子动作ids格式如：11，10，9 string
    public String actionImage; // 动作图片 string
}
