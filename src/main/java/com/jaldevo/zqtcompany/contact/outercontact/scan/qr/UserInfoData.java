package com.jaldevo.zqtcompany.contact.outercontact.scan.qr;

/**
 * 扫码得到的用户资料 (GET v3/gov/user/profile 的 data)。
 */
public class UserInfoData {

    private String nickName;
    private String phone;
    private String company;
    private String position;
    private String portrait;
    private String email;

    public UserInfoData() {
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
