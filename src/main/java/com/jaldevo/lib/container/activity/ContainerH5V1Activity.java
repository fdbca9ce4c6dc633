/*
 * Runs a web page inside a JSWebView under a toolbar and connects the page to native screens.
 * onCreate binds the views and registers the public JsApis; it adds the private JsApis only when
 * level is ContainerLevel.HOUSE, then loads the H5_URL extra. Toolbar taps and the back key call
 * JS functions whose names are held in inherited fields that the page fills in. A JsApi that opens
 * another screen stores its CompletionHandler in commonCompletionHandler. onActivityResult then
 * routes the result by request code to one answer method, which sends one {code, msg, ...} JSON
 * object back, and the handler is cleared.
 */
package com.jaldevo.lib.container.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.lib.container.ContainerLevel;
import com.jaldevo.lib.container.R;
import com.jaldevo.lib.container.jsapi.JsonCode;
import com.jaldevo.lib.container.jsapi.ServiceContactJsApi;
import com.jaldevo.lib.container.util.WebViewUtil;
import com.jaldevo.lib.container.webview.CompletionHandler;
import com.jaldevo.lib.container.webview.JSWebView;
import com.jaldevo.zqtcompany.contact.ContactApiService;
import com.jaldevo.zqtcompany.contact.outercontact.data.CardData;
import com.jaldevo.zqtcompany.contact.outercontact.data.PostCardBody;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：H5 容器页面。打开 H5_URL，标题取 NAME；JsApi 通过 JSWebView 登记，
 * 标题栏（标题、右侧图标菜单、右侧文字与角标、分割线）和返回键由页面经 device.navigation 控制；
 * 选图(188)、拍证件(1)、扫码(333)、选人(222) 的结果经 commonCompletionHandler 交回页面。
 */
public class ContainerH5V1Activity extends ContainerActivity {

    /** 容器版本 */
    public static final String CONTAINER_VERSION = "1.0.0";

    /** service.media.openLib / openCamera */
    public static final int REQUEST_CODE_MEDIA = 188;
    /** service.saoysao.scanCard */
    public static final int REQUEST_CODE_CARD = 1;
    /** service.saoysao.scanEWM */
    public static final int REQUEST_CODE_SCAN = 333;

    /**
     * 等待页面外结果（上面四个请求码）的那次 JS 调用；回复一次后清空。
     */
    public CompletionHandler commonCompletionHandler;

    /**
     * Public views, assigned in onCreate and null before it. In this class the right image opens
     * the page menu and tvRight fires callbackNameRight; tvNum and common_single_line are only
     * looked up here.
     */
    public Toolbar toolbar;
    public TextView toolbarTitleTextView;
    public ImageView rightImageView;
    public TextView tvRight;
    public TextView tvNum;
    public View common_single_line;

    /**
     * Private bridge-capable WebView. It is detached and destroyed in onDestroy.
     */
    private JSWebView jsWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_h5_v1_act);
        toolbar = findViewById(R.id.common_toolbar);
        toolbarTitleTextView = findViewById(R.id.common_toolbar_title);
        rightImageView = findViewById(R.id.container_right_iv);
        tvRight = findViewById(R.id.container_right_tv);
        tvNum = findViewById(R.id.container_right_num);
        common_single_line = findViewById(R.id.common_single_line);
        jsWebView = findViewById(R.id.container_webview);

        // The toolbar becomes the action bar but its built-in title is hidden, so
        // toolbarTitleTextView is the only title shown.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        // A null name leaves the layout's own text in place until the page title arrives through
        // onReceivedTitle.
        if (name != null) {
            toolbarTitleTextView.setText(name);
        }

        // Settings and JsApi registration happen before loadUrl below, so the first page can call
        // the APIs as soon as it runs.
        WebViewUtil.initWebSettings(jsWebView.getSettings());
        WebViewUtil.initPublicJsApis(jsWebView, this);
        // Only HOUSE-level containers get the private JsApis; every other level gets just the
        // public set.
        if (level == ContainerLevel.HOUSE) {
            WebViewUtil.initPrivateJsApis(jsWebView, this);
        }
        // This chrome client only mirrors the document title; no other WebChromeClient callback is
        // overridden.
        jsWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 没有传入名称时用页面标题
                if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(title)) {
                    toolbarTitleTextView.setText(title);
                }
            }
        });

        initListener();

        // When the H5_URL extra is missing or empty, nothing is loaded and the web view stays
        // without a page.
        String url = getIntent().getStringExtra(H5_URL);
        if (!TextUtils.isEmpty(url)) {
            jsWebView.loadUrl(url);
        }
    }

    private void initListener() {
        // The navigation icon goes through onBackPressed, so it follows the same page-first back
        // rules as the hardware key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the page has set callbackNameRight.
                if (!TextUtils.isEmpty(callbackNameRight)) {
                    jsWebView.callJsFunction(callbackNameRight);
                }
            }
        });
    }

    /**
     * 右上角菜单：一项时直接回调页面，多项时先弹出菜单标题供选择。
     */
    private void onMenuClick() {
        // The list is captured in a local, so the dialog's click handler indexes the same list the
        // titles were built from even if the field is later reassigned.
        final ArrayList<JSONObject> menus = rightCallbackNames;
        if (menus == null || menus.isEmpty()) {
            return;
        }
        // Example: one entry {title:'Share', callback:'onShare'} calls onShare() straight away;
        // with two or more entries, a dialog lists their titles and calls the callback at the
        // tapped index.
        if (menus.size() == 1) {
            // A missing callback key gives "" from optString, which callJsFunction ignores.
            jsWebView.callJsFunction(menus.get(0).optString("callback"));
            return;
        }
        String[] titles = new String[menus.size()];
        for (int i = 0; i < menus.size(); i++) {
            // An entry without a title key shows as an empty row, since optString returns "".
            titles[i] = menus.get(i).optString("title");
        }
        new AlertDialog.Builder(this)
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        jsWebView.callJsFunction(menus.get(which).optString("callback"));
                    }
                })
                .show();
    }

    /**
     * 页面绑定了返回键时交给页面处理；否则先在网页历史中后退，没有历史时关闭容器。
     */
    @Override
    public void onBackPressed() {
        // isBindBackBtn is a Boolean, so the null check avoids an unboxing NullPointerException. A
        // bound back key with no callbackName falls through to normal handling.
        if (isBindBackBtn != null && isBindBackBtn && !TextUtils.isEmpty(callbackName)) {
            jsWebView.callJsFunction(callbackName);
            return;
        }
        // Web history is used up first, so the container closes only when the page cannot go back
        // any further.
        if (jsWebView.canGoBack()) {
            jsWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public String version() {
        return CONTAINER_VERSION;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler is read into a local so the answer methods keep it after the field is
        // cleared below.
        CompletionHandler handler = commonCompletionHandler;
        if (handler == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_MEDIA:
                answerMedia(handler, resultCode, data);
                break;
            case REQUEST_CODE_CARD:
                answerCard(handler, resultCode, data);
                break;
            case REQUEST_CODE_SCAN:
                answerScan(handler, data);
                break;
            case ServiceContactJsApi.REQUEST_CODE_MULTI:
                answerContacts(handler, resultCode, data);
                break;
            // Unknown request codes return before the clear, so a waiting JS call keeps its
            // handler for its own result.
            default:
                return;
        }
        // Cleared after every handled code. This includes answerCard, whose network reply arrives
        // later, because that path holds its own reference to the handler.
        commonCompletionHandler = null;
    }

    /**
     * 选图/拍照结果：{code, msg, paths:[文件路径…]}
     */
    private void answerMedia(CompletionHandler handler, int resultCode, Intent data) {
        // A non-OK code, a null list or an empty list all give the same error reply, so the page
        // gets exactly one answer.
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (resultCode != Activity.RESULT_OK || medias == null || medias.isEmpty()) {
            handler.complete(errorJson("未选择文件"));
            return;
        }
        JsonArray paths = new JsonArray();
        for (LocalMedia media : medias) {
            // Each picked item becomes one path string in paths, in list order.
            paths.add(media.getPath());
        }
        JsonObject ret = successJson();
        ret.add("paths", paths);
        handler.complete(ret);
    }

    /**
     * 拍证件：照片缩到 768 以内、Base64 后送名片识别，
     * 结果 {code, msg, path, name, cellphone, position, company, email, address}
     */
    private void answerCard(final CompletionHandler handler, int resultCode, Intent data) {
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (resultCode != Activity.RESULT_OK || medias == null || medias.isEmpty()) {
            handler.complete(errorJson("未拍摄照片"));
            return;
        }
        // Only the first item is used, even if several were returned.
        final String path = medias.get(0).getPath();
        // The photo is downsampled toward 768x768 before JPEG encoding. If decoding fails,
        // encodeImage returns "" and the error reply below is sent.
        String image = encodeImage(getSmallBitmap(path, 768, 768));
        if (TextUtils.isEmpty(image)) {
            handler.complete(errorJson("照片读取失败"));
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        PostCardBody postCardBody = new PostCardBody();
        postCardBody.setImage(image);
        // A new Retrofit client with Gson conversion is built for each request against
        // CommonConstants.BASE_URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CommonConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // enqueue returns at once; each of the three callbacks below later completes the stored
        // handler.
        retrofit.create(ContactApiService.class).postCard(headers, postCardBody)
                .enqueue(new RetrofitCallBack<RspModel<CardData>>() {
                    @Override
                    public void onSuc(Response<RspModel<CardData>> response) {
                        // path is the local photo path. It is added even when the service returned
                        // no card data, so the page still gets the image.
                        CardData card = response.body().getData();
                        JsonObject ret = successJson();
                        ret.addProperty("path", path);
                        if (card != null) {
                            ret.addProperty("name", card.getName());
                            ret.addProperty("cellphone", card.getCellphone());
                            ret.addProperty("position", card.getPosition());
                            ret.addProperty("company", card.getCompany());
                            ret.addProperty("email", card.getEmail());
                            ret.addProperty("address", card.getAddress());
                        }
                        handler.complete(ret);
                    }

                    @Override
                    public void onFail(String msg) {
                        // An empty failure message is replaced with a generic recognition-failed
                        // text.
                        handler.complete(errorJson(TextUtils.isEmpty(msg) ? "识别失败" : msg));
                    }

                    @Override
                    public void onAutoLogin() {
                        // An expired login is only reported to the page as an error here.
                        handler.complete(errorJson("登录已失效"));
                    }
                });
    }

    /**
     * 扫码结果：{code, msg, result:扫到的文本}
     */
    private void answerScan(CompletionHandler handler, Intent data) {
        // The result code is not checked. Only a non-empty "result" extra counts as success, so a
        // scan that ends with no data gives an error.
        String result = data == null ? null : data.getStringExtra("result");
        if (TextUtils.isEmpty(result)) {
            handler.complete(errorJson("未扫描到内容"));
            return;
        }
        JsonObject ret = successJson();
        ret.addProperty("result", result);
        handler.complete(ret);
    }

    /**
     * 选人结果：{code, msg, users:[选中的人员…]}（UserChooseActivity 的 "result" 是人员列表的 JSON）
     */
    private void answerContacts(CompletionHandler handler, int resultCode, Intent data) {
        // Example: result '[{"name":"A"}]' is parsed and placed under users as a JSON array, not
        // as a quoted string.
        String result = data == null ? null : data.getStringExtra("result");
        if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(result)) {
            handler.complete(errorJson("未选择人员"));
            return;
        }
        JsonElement users;
        try {
            // Any JSON value passes, including an object or a plain number. Malformed text throws
            // a Gson JsonParseException, which is a RuntimeException and is caught below.
            users = new JsonParser().parse(result);
        } catch (RuntimeException e) {
            handler.complete(errorJson("人员数据格式错误"));
            return;
        }
        JsonObject ret = successJson();
        ret.add("users", users);
        handler.complete(ret);
    }

    /**
     * code is sent as the string "200", the text form JsonCode replies use, not as a number.
     */
    private JsonObject successJson() {
        JsonObject ret = new JsonObject();
        ret.addProperty("code", String.valueOf(JsonCode.SUCCESS.getCode()));
        ret.addProperty("msg", JsonCode.SUCCESS.getName());
        return ret;
    }

    /**
     * code is the string "400" and msg carries the caller's text unchanged.
     */
    private JsonObject errorJson(String msg) {
        JsonObject ret = new JsonObject();
        ret.addProperty("code", String.valueOf(JsonCode.FAIL.getCode()));
        ret.addProperty("msg", msg);
        return ret;
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, reads only the dimensions, and
     * calculateInSampleSize turns them into a subsampling factor. The second pass decodes the
     * pixels at that reduced size. BitmapFactory returns null when the file cannot be decoded.
     */
    private static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = BitmapLoadUtils.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * A null bitmap gives "", which answerCard treats as a read failure. Quality 100 keeps the
     * already downsampled image at full JPEG quality, and Base64.DEFAULT wraps the output with
     * line breaks.
     */
    private static String encodeImage(Bitmap bm) {
        if (bm == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    @Override
    protected void onDestroy() {
        // The view is removed from its parent before destroy. JSWebView.destroy also quits its
        // bridge thread and stops later callback scripts from running.
        if (jsWebView != null) {
            if (jsWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) jsWebView.getParent()).removeView(jsWebView);
            }
            jsWebView.destroy();
        }
        super.onDestroy();
    }
}
