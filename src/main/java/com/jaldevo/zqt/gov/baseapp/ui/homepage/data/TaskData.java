/*
 * Data holder for one task: name, url, sender, origin, originColor and createdTime, all plain
 * strings with getters and setters and null until set. TaskListData carries a page of these in its
 * datas list.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.data;

/**
 * One task entry. originColor is a colour string such as "#rrggbb"; createdTime is "date time".
 */
public class TaskData {
    private String name;
    private String url;
    private String sender;
    private String origin;
    /**
     * Kept as the raw string; turning it into a colour is left to whatever code reads it.
     */
    private String originColor;
    private String createdTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOriginColor() {
        return originColor;
    }

    public void setOriginColor(String originColor) {
        this.originColor = originColor;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
