package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.data;

import com.jaldevo.lib.base.service.web.PageDataTObject;

import java.util.List;

/**
 * One page of favourites: the paging fields plus itemList.
 */
public class FavoriteListData extends PageDataTObject {

    private List<FavoriteData> itemList;

    public List<FavoriteData> getItemList() {
        return itemList;
    }

    public void setItemList(List<FavoriteData> itemList) {
        this.itemList = itemList;
    }
}
