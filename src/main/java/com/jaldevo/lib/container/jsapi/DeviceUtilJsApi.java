/*
 * Utility calls for the web page: open a URL as a new container page, close the current window,
 * and show date or time pickers. openUrl and closeAndOpenUrl wrap url and title in an anonymous
 * ContainerApp with an empty id and pass it to ContainerUtil.openPublicH5. The three pickers share
 * the same setup: start at the current time, allow a 30-year span, and complete only when the user
 * confirms. They differ only in picker type, display format and output format.
 */
package com.jaldevo.lib.container.jsapi;

import android.webkit.JavascriptInterface;

import com.jaldevo.lib.base.view.timepick.DatePickDialog;
import com.jaldevo.lib.base.view.timepick.OnSureLisener;
import com.jaldevo.lib.base.view.timepick.bean.DateType;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.activity.ContainerActivity;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.lib.container.webview.CompletionHandler;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：工具方法API
 */
public class DeviceUtilJsApi extends JsApi {

    public DeviceUtilJsApi(ContainerActivity containerActivity) {
        this.activity = containerActivity;
    }

    /**
     * 描述：打开一个网页
     *
     * @param args              [json格式] {title, url}
     * @param completionHandler 无
     */
    @JavascriptInterface
    public void openUrl(Object args, final CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObject = (JSONObject) args;
        // Both keys are required. On success the handler is never completed, and only the
        // missing-parameter path replies.
        if (jsonObject.has("url") && jsonObject.has("title")) {
            final String url = jsonObject.getString("url");
            final String title = jsonObject.getString("title");
            // Builds a minimal ContainerApp carrying just the URL and title, with an empty id.
            ContainerApp containerApp = new ContainerApp() {
                @Override
                public String getUrl() {
                    return url;
                }

                @Override
                public String getName() {
                    return title;
                }

                @Override
                public String getId() {
                    return "";
                }
            };
            // The application context is used, so the new page is not tied to this activity's
            // lifecycle.
            ContainerUtil.openPublicH5(activity.getApplicationContext(), containerApp);
        } else {
            completionHandler.complete(createErrorJsonObject("缺少title, url参数"));
        }
    }

    /**
     * 描述：关闭当前窗口
     *
     * @param args 窗口配置
     * @return json格式
     */
    @JavascriptInterface
    public String closeWindow(Object args) {
        final JsonObject ret = createJsonObject();
        activity.finish();
        return ret.toString();
    }

    /**
     * 描述：关闭当前窗口并打开新的窗口
     *
     * @param args              [json格式] {title, url}
     * @param completionHandler 无
     */
    @JavascriptInterface
    public void closeAndOpenUrl(Object args, final CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObject = (JSONObject) args;
        if (jsonObject.has("url") && jsonObject.has("title")) {
            final String url = jsonObject.getString("url");
            final String title = jsonObject.getString("title");
            ContainerApp containerApp = new ContainerApp() {
                @Override
                public String getUrl() {
                    return url;
                }

                @Override
                public String getName() {
                    return title;
                }

                @Override
                public String getId() {
                    return "";
                }
            };
            // The new page is started before the current activity finishes.
            ContainerUtil.openPublicH5(activity.getApplicationContext(), containerApp);
            activity.finish();
        } else {
            completionHandler.complete(createErrorJsonObject("缺少title, url参数"));
        }
    }

    /**
     * 描述：弹出日期选择框
     * @param args 无
     * @param completionHandler completionHandler
     */
    @JavascriptInterface
    public void datepicker(Object args, final CompletionHandler completionHandler) {
        final JsonObject ret = createJsonObject();
        //日期选择
        DatePickDialog datePicker = new DatePickDialog(activity);
        datePicker.setTitle("日期选择");
        //设置类型
        datePicker.setType(DateType.TYPE_YMD);
        //设置开始时间
        datePicker.setStartDate(new Date());
        //设置最长时间跨度
        datePicker.setYearLimt(30);
        datePicker.setMessageFormat("yyyy/MM/dd");

        //设置监听
        datePicker.setOnChangeLisener(null);
        //设置确定监听
        datePicker.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date selectTime) {
                // The output uses "yyyy/MM/dd" with zero-padded month and day, the same as the
                // display format. A new SimpleDateFormat is created each time, in the default
                // locale and time zone.
                String result = new SimpleDateFormat("yyyy/MM/dd").format(selectTime);
                ret.addProperty("datetime", result);
                completionHandler.complete(ret);
            }
        });
        datePicker.show();
    }

    /**
     * 描述：弹出时间选择框
     * @param args 无
     * @param completionHandler completionHandler
     */
    @JavascriptInterface
    public void timepicker(Object args, final CompletionHandler completionHandler) {
        final JsonObject ret = createJsonObject();
        //时间选择
        DatePickDialog datePicker = new DatePickDialog(activity);
        datePicker.setTitle("时间选择");
        //设置类型
        datePicker.setType(DateType.TYPE_HM);
        //设置开始时间
        datePicker.setStartDate(new Date());
        //设置最长时间跨度
        datePicker.setYearLimt(30);
        datePicker.setMessageFormat("HH:mm");

        //设置监听
        datePicker.setOnChangeLisener(null);
        //设置确定监听
        datePicker.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date selectTime) {
                // The display shows HH:mm, but the output adds seconds taken from the chosen Date,
                // giving "HH:mm:ss".
                String result = new SimpleDateFormat("HH:mm:ss").format(selectTime);
                ret.addProperty("datetime", result);
                completionHandler.complete(ret);
            }
        });
        datePicker.show();
    }

    /**
     * 描述：弹出日期时间选择框
     * @param args 无
     * @param completionHandler completionHandler
     */
    @JavascriptInterface
    public void datetimepicker(Object args, final CompletionHandler completionHandler) {
        final JsonObject ret = createJsonObject();
        //日期时间选择
        DatePickDialog datePicker = new DatePickDialog(activity);
        datePicker.setTitle("日期时间选择");
        //设置类型
        datePicker.setType(DateType.TYPE_YMDHM);
        //设置开始时间
        datePicker.setStartDate(new Date());
        //设置最长时间跨度
        datePicker.setYearLimt(30);
        datePicker.setMessageFormat("yyyy/MM/dd HH:mm");
        //设置监听
        datePicker.setOnChangeLisener(null);
        //设置确定监听
        datePicker.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date selectTime) {
                // The output is "yyyy/MM/dd HH:mm:ss", which adds seconds to the "yyyy/MM/dd
                // HH:mm" display format.
                String result = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(selectTime);
                ret.addProperty("datetime", result);
                completionHandler.complete(ret);
            }
        });
        datePicker.show();
    }

}
