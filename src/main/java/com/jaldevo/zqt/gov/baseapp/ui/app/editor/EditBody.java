package com.jaldevo.zqt.gov.baseapp.ui.app.editor;

import java.util.List;

/**
 * Request body that saves the user's own apps: the user id and the app ids in display order.
 */
public class EditBody {
    private String userId;
    private List<String> appIds;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppIds(List<String> appIds) {
        this.appIds = appIds;
    }
}
