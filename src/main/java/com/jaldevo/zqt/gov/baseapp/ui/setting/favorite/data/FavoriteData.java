package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.data;

import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.RecNewsData;

/**
 * One favourite row: a saved article (title, source, date, image URL and the detail URL opened in
 * the web container) with its id, used to delete it.
 */
public class FavoriteData extends RecNewsData {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
