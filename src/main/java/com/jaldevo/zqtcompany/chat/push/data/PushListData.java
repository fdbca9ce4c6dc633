/*
 * The same paging wrapper for PushData records, with the paging values taken from the TPageData
 * base class.
 */
package com.jaldevo.zqtcompany.chat.push.data;

import com.jaldevo.lib.base.service.web.TPageData;

import java.util.List;

public class PushListData extends TPageData {

    private List<PushData> itemList;

    public List<PushData> getItemList() {
        return itemList;
    }

    public void setItemList(List<PushData> itemList) {
        this.itemList = itemList;
    }
}
