/*
 * Holds a list of TabData items behind a plain getter and setter.
 */
package com.jaldevo.zqtcompany.chat.main;

import java.util.List;

public class TabListData {
    private List<TabData> itemList;

    public List<TabData> getItemList() {
        return itemList;
    }

    public void setItemList(List<TabData> itemList) {
        this.itemList = itemList;
    }
}
