/*
 * Maps the player's integer state codes to named states with readable descriptions; both lookups
 * scan the constants in order and fall back to UNKNOWN (code -1) when no code matches.
 */
package com.app.player.enums;

public enum PlayStatus {

    UNKNOWN(-1, "未知状态"),
    IDLE(0,"空状态"),
    INIT(1,"初始化状态"),
    PREPARED(2,"准备播放"),
    STARTED(3,"开始播放"),
    PAUSED(4,"暂停播放"),
    STOPPED(5,"停止播放"),
    COMPLETION(6,"播放结束"),
    ERROR(7,"出错状态"),
    ;

    int code;
    String str;

    PlayStatus(int code, String str) {
        this.code = code;
        this.str = str;
    }

    public int getCode() {
        return code;
    }

    public String getStr() {
        return str;
    }

    /**
     * Same search as getStatusEnum but returns the text; for example, 4 yields PAUSED's
     * description and 42 yields UNKNOWN's.
     */
    public static String getStr(int status){
        for (PlayStatus value : PlayStatus.values()) {
            if(status == value.getCode()){
                return value.getStr();
            }
        }
        return UNKNOWN.str;
    }

    public static PlayStatus getStatusEnum(int status){
        for (PlayStatus value : PlayStatus.values()) {
            if(status == value.getCode()){
                return value;
            }
        }
        return UNKNOWN;
    }

}
