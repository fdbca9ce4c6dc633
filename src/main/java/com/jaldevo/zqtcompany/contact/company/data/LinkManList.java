/*
 * Wraps a list of GovContactData records in a PageDataTObject subclass, exposing the list through
 * a plain getter and setter that do no copying or checks.
 */
package com.jaldevo.zqtcompany.contact.company.data;

import com.jaldevo.lib.base.service.web.PageDataTObject;
import com.jaldevo.zqt.common.db.contacter.data.GovContactData;

import java.util.List;

public class LinkManList extends PageDataTObject {

    private List<GovContactData> itemList;

    public List<GovContactData> getItemList() {
        return itemList;
    }

    public void setItemList(List<GovContactData> itemList) {
        this.itemList = itemList;
    }
}
