package com.jaldevo.zqtcompany.chat.push.data;

/**
 * One row of a push list: the app that sent messages of one msgtype, with its latest
 * description and avatar. msgtype and appid address the app's message list.
 */
public class PushData {
    private String appid;
    private String appname;
    private String des;
    private String avatar;
    private int msgtype;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * int, because the detail screen reads it back with getIntExtra("msgType").
     */
    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }
}
