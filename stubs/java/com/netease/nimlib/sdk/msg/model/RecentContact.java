/*
 * Stand-in for NetEase NIM SDK's RecentContact: one conversation in the recent-contacts list
 * (contact account, last message text, time of the last activity).
 */
package com.netease.nimlib.sdk.msg.model;

public class RecentContact {

    private final String contactId;
    private String content;
    private long time;

    public RecentContact(String contactId, String content, long time) {
        this.contactId = contactId;
        this.content = content;
        this.time = time;
    }

    public RecentContact(RecentContact other) {
        this(other.contactId, other.content, other.time);
    }

    public String getContactId() {
        return contactId;
    }

    /** Text of the last message, or "" when nothing was sent yet. */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
