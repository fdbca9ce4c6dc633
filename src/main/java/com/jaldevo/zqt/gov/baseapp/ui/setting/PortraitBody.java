package com.jaldevo.zqt.gov.baseapp.ui.setting;

/**
 * Body of POST v3/gov/user/profile for a new portrait: {"portrait":"<base64 PNG>"}.
 */
public class PortraitBody {

    private String portrait;

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
