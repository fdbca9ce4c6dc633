/*
 * Carries the login request fields that Gson turns into JSON. The class has only setters, so Java
 * code fills the values in and Gson reads them back by reflection.
 */
package com.jaldevo.zqt.gov.baseapp.ui.login;

/**
 * Body of POST v3/gov/user/login, sent as JSON by Gson.
 */
public class LoginBody {

    /**
     * Under Gson's default naming each field name becomes the JSON key, so renaming a field
     * changes the request the server gets.
     */
    private String username;
    private String password;
    private String clientId;
    private String clientSecret;
    //推送设备号
    private String deviceId;
    //设备类型 2:android
    private String deviceType;
    private String appCode;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
