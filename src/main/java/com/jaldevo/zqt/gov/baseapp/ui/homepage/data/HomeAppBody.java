package com.jaldevo.zqt.gov.baseapp.ui.homepage.data;

/**
 * Request body of the app list calls (customer/list, app/list): filters and paging for apps.
 * Sent as JSON, so the field names are the keys: city, title, isRecommend, isMoblie, type, offset,
 * pageNum, size, limit, userId. A field left unset (null) is left out.
 */
public class HomeAppBody {
    private String city;
    private String title;
    private boolean isRecommend;
    private boolean isMoblie;
    private String type;
    private String offset;
    private String pageNum;
    private String size;
    private String limit;
    private String userId;

    public void setCity(String city) {
        this.city = city;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public void setMoblie(boolean moblie) {
        isMoblie = moblie;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
