package com.jaldevo.zqtcompany.contact.outercontact.scan.qr;

/**
 * 扫码得到的用户资料 (GET v3/gov/user/profile 的 data): the same profile the "me" page reads.
 */
public class UserInfoData extends com.jaldevo.zqt.gov.baseapp.ui.setting.UserInfoData {
}
