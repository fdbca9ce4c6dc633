package com.jaldevo.zqt.gov.baseapp.ui.login.callback;

/**
 * Body of POST v3/gov/user/forgetpassword/changepassword, sent as JSON by Gson.
 */
public class ChangePwdBody {

    private String phone;
    //短信验证码
    private String code;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
