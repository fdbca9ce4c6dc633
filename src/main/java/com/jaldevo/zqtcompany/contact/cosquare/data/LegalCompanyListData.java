/*
 * Gson fills itemList from the same-named response key; it stays null when the key is missing, so
 * callers check before iterating.
 */
package com.jaldevo.zqtcompany.contact.cosquare.data;

import com.jaldevo.lib.base.service.web.PageDataTObject;

import java.util.List;

/**
 * 一页法人/股东搜索结果；分页字段来自 PageDataTObject。
 */
public class LegalCompanyListData extends PageDataTObject {

    private List<LegalCompanyData> itemList;

    public List<LegalCompanyData> getItemList() {
        return itemList;
    }

    public void setItemList(List<LegalCompanyData> itemList) {
        this.itemList = itemList;
    }
}
