/*
 * Configures a WebView for the H5 container and binds native API objects to it. initWebSettings
 * turns on JavaScript, DOM storage, file access and caching. initPublicJsApis then registers
 * eleven API objects on a JSWebView, and each one is constructed with the same ContainerActivity
 * passed in by the caller.
 */
package com.jaldevo.lib.container.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebSettings;

import com.jaldevo.lib.container.activity.ContainerActivity;
import com.jaldevo.lib.container.jsapi.DeviceBaseConJsApi;
import com.jaldevo.lib.container.jsapi.DeviceBaseJsApi;
import com.jaldevo.lib.container.jsapi.DeviceNavigationJsApi;
import com.jaldevo.lib.container.jsapi.DeviceNotificationJsApi;
import com.jaldevo.lib.container.jsapi.DeviceUtilJsApi;
import com.jaldevo.lib.container.jsapi.ServiceContactJsApi;
import com.jaldevo.lib.container.jsapi.ServiceFileJsApi;
import com.jaldevo.lib.container.jsapi.ServiceMediaJsApi;
import com.jaldevo.lib.container.jsapi.ServiceSaoysaoJsApi;
import com.jaldevo.lib.container.jsapi.ServiceShareJsApi;
import com.jaldevo.lib.container.jsapi.ServiceStorageJsApi;
import com.jaldevo.lib.container.webview.JSWebView;

public class WebViewUtil {

    /**
     * 初始化web设置
     * @param settings
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebSettings(WebSettings settings){
        settings.setJavaScriptEnabled(true);
        // Lets page script call window.open without needing a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        // Zooming is supported, but the WebView's built-in mechanisms (on-screen controls and
        // pinch gestures) stay off.
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // LOAD_DEFAULT uses a cached resource while it is still valid and otherwise fetches it
        // from the network.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // setMixedContentMode and its constants exist from API 21 on, so older devices keep the
        // WebView's default behaviour. NEVER_ALLOW stops an HTTPS page from loading HTTP
        // subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }


    /**
     * 初始化公标版本服务API
     * @param jsWebView
     * @param containerActivity 容器Activity
     */
    public static void initPublicJsApis(JSWebView jsWebView, ContainerActivity containerActivity){
        // Each object is registered under the dotted name given as the second argument.
        // device.base and device.base.container are two separate registrations with two separate
        // objects.
        jsWebView.addJavascriptObject(new DeviceBaseJsApi(containerActivity),"device.base");
        jsWebView.addJavascriptObject(new DeviceBaseConJsApi(containerActivity),"device.base.container");
        jsWebView.addJavascriptObject(new DeviceNotificationJsApi(containerActivity),"device.notification");
        jsWebView.addJavascriptObject(new DeviceUtilJsApi(containerActivity),"device.util");
        jsWebView.addJavascriptObject(new DeviceNavigationJsApi(containerActivity),"device.navigation");
        jsWebView.addJavascriptObject(new ServiceMediaJsApi(containerActivity),"service.media");
        jsWebView.addJavascriptObject(new ServiceFileJsApi(containerActivity),"service.file");
        jsWebView.addJavascriptObject(new ServiceStorageJsApi(containerActivity),"service.storage");
        jsWebView.addJavascriptObject(new ServiceSaoysaoJsApi(containerActivity),"service.saoysao");
        jsWebView.addJavascriptObject(new ServiceContactJsApi(containerActivity),"service.contact");
        jsWebView.addJavascriptObject(new ServiceShareJsApi(containerActivity),"service.share");
    }

    /**
     * 初始化私标版本服务API
     * @param jsWebView
     * @param containerActivity 容器Activity
     */
    public static void initPrivateJsApis(JSWebView jsWebView, ContainerActivity containerActivity){
        // TODO:私有服务待补充
    }
}
