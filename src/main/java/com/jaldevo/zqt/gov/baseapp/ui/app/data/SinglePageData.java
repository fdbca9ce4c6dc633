package com.jaldevo.zqt.gov.baseapp.ui.app.data;

import com.jaldevo.lib.base.service.web.PageDataTObject;

import java.util.List;

/**
 * One page of apps, with paging fields (recordCount, curPage, pageCount) from PageDataTObject.
 */
public class SinglePageData extends PageDataTObject {

    private List<AppData> itemList;

    public List<AppData> getItemList() {
        return itemList;
    }

    public void setItemList(List<AppData> itemList) {
        this.itemList = itemList;
    }
}
