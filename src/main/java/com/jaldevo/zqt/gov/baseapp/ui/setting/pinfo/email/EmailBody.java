package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email;

/**
 * Body of POST v3/gov/user/profile for a new email: {"email":"..."}.
 */
public class EmailBody {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
