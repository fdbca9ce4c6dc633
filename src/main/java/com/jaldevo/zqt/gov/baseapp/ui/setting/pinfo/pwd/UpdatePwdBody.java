/*
 * Plain request body for a password change, holding the client credentials and the old and new
 * passwords as four strings set through setters. Nothing is checked here, and any field left unset
 * stays null.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd;

/**
 * Body of POST v3/gov/user/changepassword:
 * {"clientId","clientSecret","oldPassword","newPassword"}.
 */
public class UpdatePwdBody {

    /**
     * The client credentials travel in the same body as the user's passwords, so the presenter has
     * to fill all four fields before sending.
     */
    private String clientId;
    private String clientSecret;
    private String oldPassword;
    private String newPassword;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
