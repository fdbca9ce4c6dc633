package com.jaldevo.zqtcompany.chat.main;

/**
 * One message category of the message centre: its msgtype (the key of the push list), its tab
 * title and the number of unread messages shown as the tab badge.
 */
public class TabData {
    private String msgtype;
    private String name;
    private int unread;

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
