package com.jaldevo.zqt.gov.baseapp.ui.setting.focus.data;

import com.jaldevo.lib.base.service.web.PageDataTObject;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.data.FavoriteData;

import java.util.List;

/**
 * One page of follows as followList (GET v3/gov/user/mark3) answers it: the paging fields plus
 * itemList, whose rows have the same fields as a favourite.
 */
public class FocusListData extends PageDataTObject {

    private List<FavoriteData> itemList;

    public List<FavoriteData> getItemList() {
        return itemList;
    }

    public void setItemList(List<FavoriteData> itemList) {
        this.itemList = itemList;
    }
}
