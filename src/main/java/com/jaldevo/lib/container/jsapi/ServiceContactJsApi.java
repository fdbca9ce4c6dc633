/*
 * Contacts calls for the web page. choose starts a contact picker screen for a result and stores
 * the handler on the activity so its result handling can complete it later. detail replies at once
 * and then opens a member details screen. Both pick the target activity by class-name string,
 * choosing one of two class names based on the app's package name.
 */
package com.jaldevo.lib.container.jsapi;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.jaldevo.lib.container.activity.ContainerActivity;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.lib.container.webview.CompletionHandler;
import com.jaldevo.zqt.common.db.authority.CurrentUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：通讯录
 */
public class ServiceContactJsApi extends JsApi {

    /**
     * Request code passed to startActivityForResult. The result comes back to the activity's
     * onActivityResult with this code.
     */
    public static final int REQUEST_CODE_MULTI = 222;

    public ServiceContactJsApi(ContainerActivity containerActivity) {
        activity = containerActivity;
    }

    /**
     * 描述：选择通讯录
     *
     * @param args              [json格式] {maxNum}
     * @param completionHandler 完成回调
     */
    @JavascriptInterface
    public void choose(final Object args, final CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObject = (JSONObject) args;
        if (jsonObject.has("maxNum")) {
            // getInt throws JSONException for values that are not numbers. The limit is sent to
            // the picker as the "numdatas" extra.
            int maxNum = jsonObject.getInt("maxNum");
            final ContainerH5V1Activity containerH5V1Activity = (ContainerH5V1Activity) activity;
            // The handler is stored before the picker starts so the result can reach it, and a new
            // call replaces any earlier handler.
            containerH5V1Activity.commonCompletionHandler = completionHandler;
            final Intent intent = new Intent();
            intent.putExtra("numdatas", maxNum);
            if (activity.getPackageName().equals("com.jaldevo.zqtparkcompany")) {
                // The target is given only as a string, so if that class is not in the app,
                // startActivityForResult throws ActivityNotFoundException.
                intent.setClassName(containerH5V1Activity, "com.jaldevo.zqtparkcompany.contact.contactchoose.UserChooseActivity");
            } else {
                intent.setClassName(containerH5V1Activity, "com.jaldevo.zqtcompany.contact.contactchoose.UserChooseActivity");
            }
            containerH5V1Activity.startActivityForResult(intent, REQUEST_CODE_MULTI);
        } else {
            completionHandler.complete(createErrorJsonObject("缺少maxNum参数"));
        }
    }

    /**
     * 描述：查看人员详情
     *
     * @param args              [json格式] {userId, imId?}
     * @param completionHandler 完成回调
     */
    @JavascriptInterface
    public void detail(final Object args, final CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObject = (JSONObject) args;
        if (jsonObject.has("userId")) {
            String userId = jsonObject.getString("userId");
            String imId = "";
            if (jsonObject.has("imId")) imId = jsonObject.getString("imId");
            // Success is sent before the details screen is launched, so JavaScript gets its reply
            // whether or not the screen opens.
            completionHandler.complete(createJsonObject());

            final Intent intent = new Intent();
            intent.putExtra("id", userId);
            intent.putExtra("imId", imId);
            // The current user's base id is added alongside the chosen user's id and optional
            // imId, which defaults to empty.
            intent.putExtra("baseId", CurrentUser.getCurrentUser().getUserDetails().getBaseId());
            if (activity.getPackageName().equals("com.jaldevo.zqtparkcompany")) {
                intent.setClassName(activity, "com.jaldevo.zqtparkcompany.contact.detail.MemberDetailsActivity");
            } else {
                intent.setClassName(activity, "com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity");
            }
            activity.startActivity(intent);
        } else {
            completionHandler.complete(createErrorJsonObject("缺少userId参数"));
        }
    }


}
