/*
 * Shows native dialogs for the web page: an alert, a confirm box, an action sheet, and a loading
 * indicator. Alert and confirm complete their handler from button or cancel listeners, so the
 * JavaScript side gets its reply only after the user acts. The action sheet result arrives through
 * this object's ActionSheetListener callbacks, so the handler and item list are kept in fields,
 * and a second actionSheet call replaces them. One progress dialog is created on first use and
 * reused by showPreloader and hidePreloader.
 */
package com.jaldevo.lib.container.jsapi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.baoyz.actionsheet.ActionSheet;
import com.jaldevo.lib.base.view.progressdialog.ZLoadingDialog;
import com.jaldevo.lib.base.view.progressdialog.Z_TYPE;
import com.jaldevo.lib.container.R;
import com.jaldevo.lib.container.activity.ContainerActivity;
import com.jaldevo.lib.container.webview.CompletionHandler;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：设备提示管理
 */
public class DeviceNotificationJsApi extends JsApi implements ActionSheet.ActionSheetListener {

    /**
     * Items of the latest action sheet. Their count is the result reported when the sheet is
     * cancelled.
     */
    private String[] actionSheetItems;
    /**
     * Handler of the latest actionSheet call, completed by onOtherButtonClick or onDismiss.
     */
    private CompletionHandler actionSheetHandler;
    /**
     * Created lazily by showPreloader. It stays null until the first show.
     */
    private ZLoadingDialog progressDialog;

    public DeviceNotificationJsApi(ContainerActivity containerActivity) {
        this.activity = containerActivity;
    }

    /**
     * 描述：提示框
     *
     * @param args              提示框配置 [json格式] {title, msg}
     * @param completionHandler
     */
    @JavascriptInterface
    public void alert(Object args, final CompletionHandler completionHandler) throws JSONException {
        final JsonObject ret = createJsonObject();
        JSONObject jsonObject = (JSONObject) args;
        // Both keys are required. No cancel listener is set, so only the confirm button completes
        // the handler.
        if (jsonObject.has("msg") && jsonObject.has("title")) {
            String msg = jsonObject.getString("msg");
            String title = jsonObject.getString("title");
            AlertDialog.Builder selectBuilder = new AlertDialog.Builder(activity);
            selectBuilder.setTitle(title);
            selectBuilder.setMessage(msg);
            selectBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    completionHandler.complete(ret);
                }
            });
            AlertDialog dialog = selectBuilder.create();
            dialog.show();
        } else {
            completionHandler.complete(createErrorJsonObject("缺少title, msg参数"));
        }
    }

    /**
     * 描述：确认框
     *
     * @param args              确认框配置 [json格式] {title, msg}
     * @param completionHandler
     */
    @JavascriptInterface
    public void confirm(Object args, final CompletionHandler completionHandler) throws JSONException {
        final JsonObject ret = createJsonObject();
        JSONObject jsonObject = (JSONObject) args;
        if (jsonObject.has("msg") && jsonObject.has("title")) {
            String msg = jsonObject.getString("msg");
            String title = jsonObject.getString("title");
            AlertDialog.Builder selectBuilder = new AlertDialog.Builder(activity);
            selectBuilder.setTitle(title);
            selectBuilder.setMessage(msg);
            selectBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The result is "1" for confirm and "2" for the cancel button or for a
                    // dismissal such as back press. All three listeners share ret, and addProperty
                    // replaces an earlier value.
                    ret.addProperty("result", "1");
                    completionHandler.complete(ret);
                }
            });
            selectBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ret.addProperty("result", "2");
                    completionHandler.complete(ret);
                }
            });
            selectBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    ret.addProperty("result", "2");
                    completionHandler.complete(ret);
                }
            });
            AlertDialog dialog = selectBuilder.create();
            dialog.show();
        } else {
            completionHandler.complete(createErrorJsonObject("缺少title, msg参数"));
        }
    }

    /**
     * 描述：选择框
     *
     * @param args              选择框配置 [json格式] {title, msg, items}
     * @param completionHandler
     */
    @JavascriptInterface
    public void actionSheet(Object args, CompletionHandler completionHandler) throws JSONException {
        // The handler is stored before validation, so even an invalid call replaces the handler
        // from an earlier sheet.
        actionSheetHandler = completionHandler;
        JSONObject jsonObject = (JSONObject) args;
        if (jsonObject.has("items")) {
            JSONArray itemsAry = (JSONArray) jsonObject.get("items");
            // "title" is read with getString, so when items are given but title is missing, a
            // JSONException is thrown.
            String title = jsonObject.getString("title");
            if (itemsAry.length() > 0) {
                String[] items = new String[itemsAry.length()];
                for (int idx = 0; idx < itemsAry.length(); idx++) {
                    items[idx] = itemsAry.getString(idx);
                }
                actionSheetItems = items;
                //自定义样式
                activity.setTheme(R.style.ActionSheetStyleiOS7);
                ActionSheet
                    .createBuilder(activity, activity.getSupportFragmentManager())
                    .setCancelButtonTitle(title) //上类似标题的
                    .setOtherButtonTitles(items)
                    .setCancelButtonTitle("取消")//取消按钮的标题
                    .setCancelableOnTouchOutside(true)//点击外部取消
                    .setListener(this)
                    .show();
            } else {
                completionHandler.complete(createErrorJsonObject("items为空"));
            }
        } else {
            completionHandler.complete(createErrorJsonObject("缺少items参数"));
        }
    }

    /**
     * 描述：显示preloader
     *
     * @param args              空
     * @param completionHandler 完成回调
     */
    @JavascriptInterface
    public void showPreloader(Object args, CompletionHandler completionHandler) {
        final JsonObject ret = createJsonObject();
        // The dialog is built and styled only once. Later calls show the same instance again.
        if (progressDialog == null) {
            progressDialog = new ZLoadingDialog(activity);
            progressDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
                .setHintText("加载中……")
                .setHintTextColor(Color.WHITE)
                .setCanceledOnTouchOutside(false)
                .setDialogBackgroundColor(Color.parseColor("#cc111111")) // 设置背景色
                .show();
        } else {
            progressDialog.show();
        }
        // 5秒超时自动取消显示
        new Handler().postDelayed(
            new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            }, 5 * 1000);
        // The handler completes right away, not when the dialog closes.
        completionHandler.complete(ret);
    }

    /**
     * 描述：隐藏preloader
     *
     * @param args              空
     * @param completionHandler 完成回调
     */
    @JavascriptInterface
    public void hidePreloader(Object args, CompletionHandler completionHandler) {
        final JsonObject ret = createJsonObject();
        // A null check covers hidePreloader being called before any showPreloader.
        if (progressDialog != null) progressDialog.dismiss();
        completionHandler.complete(ret);
    }


    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        final JsonObject ret = createJsonObject();
        ret.addProperty("result", String.valueOf(index));
        actionSheetHandler.complete(ret);
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
        // Only cancel dismissals report here, because item taps have already been reported by
        // onOtherButtonClick.
        if (!isCancel) {
            return;
        }
        final JsonObject ret = createJsonObject();
        // Cancel reports one past the last index. With three items that is "3", which JavaScript
        // can tell apart from any real item.
        ret.addProperty("result", String.valueOf(actionSheetItems.length));
        actionSheetHandler.complete(ret);
    }
}
