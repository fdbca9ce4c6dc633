/*
 * Holds a list of OuterMemberData items on top of the fields inherited from PageDataTObject, read
 * and replaced through a plain getter and setter.
 */
package com.jaldevo.zqtcompany.contact.outercontact.data;

import com.jaldevo.lib.base.service.web.PageDataTObject;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;

import java.util.List;

public class OuterMemberListData extends PageDataTObject {

    private List<OuterMemberData> itemList;

    public List<OuterMemberData> getItemList() {
        return itemList;
    }

    public void setItemList(List<OuterMemberData> itemList) {
        this.itemList = itemList;
    }
}
