/*
 * Holds a user's head url, nickname and gender as text.
 */
package com.synenix.sys.api.bean;

public class UserInfo {

    public String headUrl;

    public String nickname;

    public String gender;
}
