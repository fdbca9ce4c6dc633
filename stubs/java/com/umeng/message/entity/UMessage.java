/*
 * Stand-in for Umeng push's UMessage: one push message (title, text, ticker, custom payload and
 * key/value extras). Build one and hand it to PushAgent.deliverMessage to simulate a push.
 */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public String msg_id;
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public Map<String, String> extra = new HashMap<>();

    public UMessage() {
    }

    public UMessage(String title, String text) {
        this.title = title;
        this.text = text;
        this.ticker = title;
    }
}
