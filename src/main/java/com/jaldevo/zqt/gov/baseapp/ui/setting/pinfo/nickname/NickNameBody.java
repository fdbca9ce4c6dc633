package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.nickname;

/**
 * Body of POST v3/gov/user/profile for a new nickname: {"nickName":"..."}.
 */
public class NickNameBody {

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
