package com.app.player.enums;

/**
 * 开始播放的方式
 */
public enum PlayMode {

    AUTO,    //自动播放开始
    LOOP,    //循环播放开始
    MANUAL,  //准备完成
}
