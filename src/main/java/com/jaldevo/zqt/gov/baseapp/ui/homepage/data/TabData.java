package com.jaldevo.zqt.gov.baseapp.ui.homepage.data;

/**
 * One server-defined home tab: the title shown on the tab and the address (value) its list is
 * loaded from, absolute or relative to the base URL.
 */
public class TabData {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
