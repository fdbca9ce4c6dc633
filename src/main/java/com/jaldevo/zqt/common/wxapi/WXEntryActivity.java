/*
 * Takes all of its behaviour from the Umeng WeChat callback activity.
 */
package com.jaldevo.zqt.common.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
