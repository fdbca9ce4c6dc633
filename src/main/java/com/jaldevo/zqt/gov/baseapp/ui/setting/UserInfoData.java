/*
 * Plain holder for one user's profile as returned in the response data; every field starts null,
 * and each accessor only reads or writes its own field.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting;

/**
 * The profile of one user as GET/POST v3/gov/user/profile answers it: nickname, portrait URL,
 * email and the work details shown on the "me" page.
 */
public class UserInfoData {

    /**
     * Stored as text, not as a number, like every other field here.
     */
    private String userId;
    private String userName;
    /**
     * nickName, portrait and email are the fields SettingMainFragment reads; an empty nickName is
     * shown as "未设置昵称".
     */
    private String nickName;
    private String portrait;
    private String email;
    private String phone;
    private String company;
    private String position;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Loaded by SettingMainFragment as an image URL; null or empty shows the default photo
     * instead.
     */
    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * Passed to PerInfoActivity as the "email" extra; the QR code page does not get it.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
