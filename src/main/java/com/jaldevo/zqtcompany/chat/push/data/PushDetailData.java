/*
 * Plain holder for one message record in the detail list, with private fields, getter and setter
 * pairs, and no logic. The detail activity reads id, hasatt and needreply to build the address of
 * the message page. It reads userread to decide whether to ask the server to mark the message read
 * before opening it, and it sets userread to 1 once that mark succeeds. Int fields that are never
 * set stay 0, which the activity treats like any value other than 1, that is, as unread.
 */
package com.jaldevo.zqtcompany.chat.push.data;

public class PushDetailData {
    private String appid;
    private String appname;
    private String ctime;
    private String deptid;
    private String ext;
    private String fromDeptid;
    private String fromOrgid;
    private String fromUserid;
    private int fromUsertype;
    private String id;
    private int hasatt;
    private String msgcategory;
    private String msglevel;
    private int msgtype;
    private int needpush;
    private int needreply;
    private int needsms;
    private String orgid;
    private String outboxid;
    private String readtime;
    private String replytime;
    private String sender;
    private int state, usertype;
    private String title;
    private String userid;
    private int userread,userreply;

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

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

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getDeptid() {
        return deptid;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getFromDeptid() {
        return fromDeptid;
    }

    public void setFromDeptid(String fromDeptid) {
        this.fromDeptid = fromDeptid;
    }

    public String getFromOrgid() {
        return fromOrgid;
    }

    public void setFromOrgid(String fromOrgid) {
        this.fromOrgid = fromOrgid;
    }

    public String getFromUserid() {
        return fromUserid;
    }

    public void setFromUserid(String fromUserid) {
        this.fromUserid = fromUserid;
    }

    public int getFromUsertype() {
        return fromUsertype;
    }

    public void setFromUsertype(int fromUsertype) {
        this.fromUsertype = fromUsertype;
    }

    /**
     * Written into the page address as a decimal path segment, e.g. 1 becomes "1".
     */
    public int getHasatt() {
        return hasatt;
    }

    public void setHasatt(int hasatt) {
        this.hasatt = hasatt;
    }

    /**
     * The activity checks this for emptiness. An unread record with an empty id skips the read
     * request and opens the page at once.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgcategory() {
        return msgcategory;
    }

    public void setMsgcategory(String msgcategory) {
        this.msgcategory = msgcategory;
    }

    public String getMsglevel() {
        return msglevel;
    }

    public void setMsglevel(String msglevel) {
        this.msglevel = msglevel;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public int getNeedpush() {
        return needpush;
    }

    public void setNeedpush(int needpush) {
        this.needpush = needpush;
    }

    /**
     * Also written into the page address, as the segment right after hasatt.
     */
    public int getNeedreply() {
        return needreply;
    }

    public void setNeedreply(int needreply) {
        this.needreply = needreply;
    }

    public int getNeedsms() {
        return needsms;
    }

    public void setNeedsms(int needsms) {
        this.needsms = needsms;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getOutboxid() {
        return outboxid;
    }

    public void setOutboxid(String outboxid) {
        this.outboxid = outboxid;
    }

    public String getReadtime() {
        return readtime;
    }

    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }

    public String getReplytime() {
        return replytime;
    }

    public void setReplytime(String replytime) {
        this.replytime = replytime;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * The activity compares this with 1. A value of 1 opens the page directly, while any other
     * value, including the default 0, goes through the presenter's setRead first.
     */
    public int getUserread() {
        return userread;
    }

    /**
     * The activity sets this to 1 after the server confirms the read, so the next tap on the same
     * row opens the page directly.
     */
    public void setUserread(int userread) {
        this.userread = userread;
    }

    public int getUserreply() {
        return userreply;
    }

    public void setUserreply(int userreply) {
        this.userreply = userreply;
    }

}
