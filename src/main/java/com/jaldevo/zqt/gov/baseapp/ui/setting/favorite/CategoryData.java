package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

/**
 * One favourite (or follow) category: its key, sent back as the list's "category" query, and the
 * alias shown as the tab title.
 */
public class CategoryData {

    private String category;
    private String categoryAlias;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }
}
