/*
 * Stand-in for NetEase NIM SDK's IMMessage: one text message of a P2P session.
 */
package com.netease.nimlib.sdk.msg.model;

/**
 * Concrete here, while the real IMMessage is an interface built via MessageBuilder.
 */
public class IMMessage {

    private final String sessionId;
    private final String fromAccount;
    private final String content;
    private final long time;

    public IMMessage(String sessionId, String fromAccount, String content, long time) {
        this.sessionId = sessionId;
        this.fromAccount = fromAccount;
        this.content = content;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
