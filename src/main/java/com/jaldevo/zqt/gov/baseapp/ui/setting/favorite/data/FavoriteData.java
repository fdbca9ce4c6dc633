package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.data;

/**
 * One favourite row: id (used to delete it), title, source, date, image URL and the detail URL
 * opened in the web container.
 */
public class FavoriteData {

    private String id;
    private String title;
    private String source;
    private String date;
    private String image;
    private String detailUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
