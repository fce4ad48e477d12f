/*
 * Plain user profile: nickname, avatar, user id, phone and two integer VIP fields. Each is
 * returned by a getter with no conversion, so an absent value reads as null or zero.
 */
package com.hr.xiaomang.bean;

public class UserInfo {
    public String nickname;
    public String avatar;
    public String userId;
    public String phone;
    public int vipType;
    public int isVip;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public int getVipType() {
        return vipType;
    }

    public int getIsVip() {
        return isVip;
    }
}
