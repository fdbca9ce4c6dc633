/*
 * Wraps one page of message detail records. Paging values such as page number and totals come from
 * the TPageData base class.
 */
package com.jaldevo.zqtcompany.chat.push.data;

import com.jaldevo.lib.base.service.web.TPageData;

import java.util.List;

public class PushDetailListData extends TPageData {
    private List<PushDetailData> itemList;

    public List<PushDetailData> getItemList() {
        return itemList;
    }

    public void setItemList(List<PushDetailData> itemList) {
        this.itemList = itemList;
    }
}
