/*
 * Gson fills itemList from the response's itemList key, beside the paging fields of
 * PageDataTObject; itemList stays null when the key is missing.
 */
package com.jaldevo.zqtcompany.contact.contactchoose.lib;

import com.jaldevo.lib.base.service.web.PageDataTObject;

import java.util.List;

/**
 * One page of members for the contact chooser.
 */
public class MemListData extends PageDataTObject {
    private List<MemberData> itemList;

    public List<MemberData> getItemList() {
        return itemList;
    }

    public void setItemList(List<MemberData> itemList) {
        this.itemList = itemList;
    }
}
