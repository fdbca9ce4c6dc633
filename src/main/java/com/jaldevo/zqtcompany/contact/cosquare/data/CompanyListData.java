/*
 * Gson fills itemList from the same-named response key; it stays null when the key is missing, so
 * check before iterating.
 */
package com.jaldevo.zqtcompany.contact.cosquare.data;

import com.jaldevo.lib.base.service.web.PageDataTObject;

import java.util.List;

/**
 * 一页企业搜索结果；分页字段来自 PageDataTObject。
 */
public class CompanyListData extends PageDataTObject {

    private List<CompanyData> itemList;

    public List<CompanyData> getItemList() {
        return itemList;
    }

    public void setItemList(List<CompanyData> itemList) {
        this.itemList = itemList;
    }
}
