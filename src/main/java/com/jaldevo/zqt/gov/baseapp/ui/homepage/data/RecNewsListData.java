package com.jaldevo.zqt.gov.baseapp.ui.homepage.data;

import com.jaldevo.lib.base.service.web.PageDataTObject;

import java.util.List;

/**
 * One page of a home tab's news list, with paging fields (recordCount, curPage, pageCount) from PageDataTObject.
 */
public class RecNewsListData extends PageDataTObject {

    private List<RecNewsData> itemList;

    public List<RecNewsData> getItemList() {
        return itemList;
    }

    public void setItemList(List<RecNewsData> itemList) {
        this.itemList = itemList;
    }
}
