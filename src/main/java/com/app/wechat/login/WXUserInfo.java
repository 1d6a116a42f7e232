/*
 * Holds the openid that WXLoginViewModel publishes after a successful code exchange.
 */
package com.app.wechat.login;

/**
 * 微信授权得到的用户信息
 */
public class WXUserInfo {

    /**
     * 用户在本应用下的唯一标识
     */
    public String openId;

    public WXUserInfo(String openId) {
        this.openId = openId;
    }
}
