package com.jaldevo.zqtcompany.contact.data;

import com.jaldevo.lib.base.service.web.PageDataTObject;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;

import java.util.List;

/**
 * One page of organisation members, with paging fields from PageDataTObject.
 */
public class MemberListData extends PageDataTObject {
    private List<MembersData> itemList;

    public List<MembersData> getItemList() {
        return itemList;
    }

    public void setItemList(List<MembersData> itemList) {
        this.itemList = itemList;
    }
}
