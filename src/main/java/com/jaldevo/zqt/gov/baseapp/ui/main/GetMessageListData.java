package com.jaldevo.zqt.gov.baseapp.ui.main;

import com.jaldevo.lib.base.service.web.TPageData;
import com.jaldevo.zqtcompany.chat.push.data.PushDetailData;

import java.util.List;

/**
 * Inbox query result used to find one message by its outboxid (PushReceiver); the items are
 * inbox messages (id, title, hasatt, needreply, ...).
 */
public class GetMessageListData extends TPageData {
    private List<PushDetailData> itemList;

    public List<PushDetailData> getItemList() {
        return itemList;
    }

    public void setItemList(List<PushDetailData> itemList) {
        this.itemList = itemList;
    }
}
