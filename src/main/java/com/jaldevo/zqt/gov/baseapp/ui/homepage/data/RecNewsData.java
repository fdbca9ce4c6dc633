/*
 * Data holder for one news item: title, source, date, image and detailUrl strings, each with a
 * getter and setter and null until set. RecNewsListData holds a page of these in its itemList.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.data;

/**
 * One news entry of a home tab list. detailUrl is the path of the article's detail page.
 */
public class RecNewsData {
    private String title;
    private String source;
    /**
     * The date is kept as the string received; nothing here parses it or checks its format.
     */
    private String date;
    private String image;
    private String detailUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
