package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK's InfoBean: one player notice, its code and the value or
 * message that goes with it (e.g. the position in ms for CurrentPosition).
 */
public class InfoBean {

    private final InfoCode code;
    private final long extraValue;
    private final String extraMsg;

    public InfoBean(InfoCode code, long extraValue, String extraMsg) {
        this.code = code;
        this.extraValue = extraValue;
        this.extraMsg = extraMsg;
    }

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public String getExtraMsg() {
        return extraMsg;
    }
}
