/*
 * Data holder for one sub-category: its name and a SinglePageData page of apps.
 * AddAppFatherAdapter gives it a tab only when both fields are non-null.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.data;

/**
 * One sub-category of a catalogue category, with its apps.
 */
public class DividAppData {
    private String name;
    private SinglePageData appList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SinglePageData getAppList() {
        return appList;
    }

    public void setAppList(SinglePageData appList) {
        this.appList = appList;
    }
}
