/*
 * A follower entry: ids, profile fields, a boolean state and an untyped avatar.
 */
package com.synenix.sys.api.bean;

public class Fans {
    public String id;
    public String fansId;
    public String userId;
    public String nickName;
    public int sex;
    public String certificateName;
    public String vipLevel;
    public boolean state;
    public Object memberImageUrl;
}
