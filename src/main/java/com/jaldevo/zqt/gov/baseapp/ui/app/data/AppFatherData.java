/*
 * Holds the whole catalogue as a list of top-level AppMenuData categories. The list is null until
 * setAppTypeChildren is called.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.data;

import java.util.List;

/**
 * The whole app catalogue: its top-level categories.
 */
public class AppFatherData {
    private List<AppMenuData> appTypeChildren;

    public List<AppMenuData> getAppTypeChildren() {
        return appTypeChildren;
    }

    public void setAppTypeChildren(List<AppMenuData> appTypeChildren) {
        this.appTypeChildren = appTypeChildren;
    }
}
