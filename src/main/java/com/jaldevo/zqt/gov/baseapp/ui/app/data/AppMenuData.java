/*
 * Data holder for one catalogue category: a name, a SinglePageData page of its own apps, and a
 * list of DividAppData sub-categories. AddAppFatherAdapter shows the sub-categories as tabs when
 * any are usable and falls back to appList otherwise.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.data;

import java.util.List;

/**
 * One top-level category of the catalogue: its own apps (appList) and its sub-categories.
 */
public class AppMenuData {
    private String name;
    private SinglePageData appList;
    private List<DividAppData> appTypeChildren;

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

    public List<DividAppData> getAppTypeChildren() {
        return appTypeChildren;
    }

    public void setAppTypeChildren(List<DividAppData> appTypeChildren) {
        this.appTypeChildren = appTypeChildren;
    }
}
