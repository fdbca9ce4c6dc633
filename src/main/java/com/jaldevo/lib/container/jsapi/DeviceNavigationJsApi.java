/*
 * Lets a web page in the container change the host activity's title bar by calling these methods
 * from JavaScript: it can override the back button, set a right-side menu icon or text with a
 * badge count, and change the title text and colors. Each method reads its JSONObject argument,
 * checks the keys it needs, and sends view changes to the UI thread with runOnUiThread, because
 * JavascriptInterface calls do not arrive on the main thread. Results go back through the
 * CompletionHandler, built by createJsonObject on success or createErrorJsonObject on failure.
 * Most methods cast the activity to ContainerH5V1Activity and write its public fields, such as
 * callback names and the menu list, so they assume that subclass is the host.
 */
package com.jaldevo.lib.container.jsapi;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.jaldevo.lib.container.R;
import com.jaldevo.lib.container.activity.ContainerActivity;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.lib.container.webview.CompletionHandler;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：设备功能管理
 */
public class DeviceNavigationJsApi extends JsApi {

    /**
     * Stores the host in the inherited activity field, which every method here reads or casts.
     */
    public DeviceNavigationJsApi(ContainerActivity containerActivity) {
        this.activity = containerActivity;
    }

    /**
     * 绑定返回按钮事件（替换默认返回事件）
     *
     * @param args              [json格式]{callback}
     * @param completionHandler
     */
    @JavascriptInterface
    public void bindBackBtn(final Object args, final CompletionHandler completionHandler) throws JSONException {
        final JsonObject ret = createJsonObject();
        JSONObject jsonObject = (JSONObject) args;
        // The name starts empty and the flag starts false, so a missing key and {"callback":""}
        // both end in the missing-callback error.
        String callbackNameTmp = "";
        Boolean hasCallback = false;
        if (jsonObject.has("callback")) {
            hasCallback = true;
            callbackNameTmp = jsonObject.getString("callback");
            if (callbackNameTmp.isEmpty()) {
                hasCallback = false;
            }
        }
        if (hasCallback) {
            // The flag and name are written together as one piece of shared activity state.
            // unbindBackBtn clears only the flag.
            activity.isBindBackBtn = true;
            activity.callbackName = callbackNameTmp;
            completionHandler.complete(ret);
        } else {
            completionHandler.complete(createErrorJsonObject("缺少callback参数"));
        }
    }

    /**
     * 解除绑定返回按钮事件（采用默认的返回事件）
     *
     * @param args              null
     * @param completionHandler
     */
    @JavascriptInterface
    public void unbindBackBtn(final Object args, final CompletionHandler completionHandler) throws JSONException {
        final JsonObject ret = createJsonObject();
        // Only the flag is reset. callbackName keeps its old value until the next bindBackBtn
        // replaces it.
        activity.isBindBackBtn = false;
        completionHandler.complete(ret);
    }

    /**
     * 设置标题栏（顶部）菜单
     *
     * @param args              [json格式]{menus, [{title,callback,icon,androidIcon?}…]
     * @param completionHandler
     */
    @JavascriptInterface
    public void setMenu(final Object args, final CompletionHandler completionHandler) throws JSONException {
        final JsonObject ret = createJsonObject();
        JSONObject jsonObject = (JSONObject) args;
        if (jsonObject.has("menus")) {
            final ContainerH5V1Activity containerH5V1Activity = (ContainerH5V1Activity) activity;
            JSONArray jsAry = jsonObject.getJSONArray("menus");
            // Every menu entry is copied into a new list. It replaces rightCallbackNames only
            // after the icon step succeeds, so an icon error leaves the previous list in place.
            ArrayList<JSONObject> rightCallbackNamesTmp = new ArrayList<JSONObject>();
            for (int idx = 0; idx < jsAry.length(); idx++) {
                rightCallbackNamesTmp.add(jsAry.getJSONObject(idx));
            }
            // Exactly one menu shows its own icon. Zero or two or more menus show the generic
            // "more" icon instead. For example, three entries give ic_right_more and a list of
            // three, and an empty array gives the "more" icon with an empty list.
            if (jsAry.length() == 1) {
                final JSONObject menu = jsAry.getJSONObject(0);
                // An icon is required only in the single-menu case.
                if (!menu.has("icon") && !menu.has("androidIcon")) {
                    completionHandler.complete(createErrorJsonObject("缺少icon参数"));
                    return;
                }
                try {
                    try {
                        // The image is downloaded synchronously on the calling thread with
                        // URL.openStream and decoded with Drawable.createFromResourceStream. When
                        // both keys are present, the "icon" image is loaded first and then
                        // replaced by the "androidIcon" image.
                        Drawable drawable = menu.has("icon") ? Drawable.createFromResourceStream(containerH5V1Activity.getResources(), null, new URL(menu.getString("icon")).openStream(), "image", null) : null;
                        if (menu.has("androidIcon"))
                            drawable = Drawable.createFromResourceStream(containerH5V1Activity.getResources(), null, new URL(menu.getString("androidIcon")).openStream(), "image", null);
                        final Drawable finalDrawable = drawable;
                        containerH5V1Activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                containerH5V1Activity.rightImageView.setImageDrawable(finalDrawable);
                                containerH5V1Activity.rightImageView.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        Log.e("TAG", "resolve image url failed.");
                        completionHandler.complete(createErrorJsonObject("icon地址错误"));
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    completionHandler.complete(createErrorJsonObject("icon下载失败"));
                    return;
                }
                containerH5V1Activity.rightCallbackNames = rightCallbackNamesTmp;
                completionHandler.complete(ret);
            } else {
                containerH5V1Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        containerH5V1Activity.rightImageView.setImageResource(R.mipmap.ic_right_more);
                        containerH5V1Activity.rightImageView.setVisibility(View.VISIBLE);
                    }
                });
                containerH5V1Activity.rightCallbackNames = rightCallbackNamesTmp;
                completionHandler.complete(ret);
            }
        } else {
            completionHandler.complete(createErrorJsonObject("缺少menus参数"));
        }
    }

    /**
     * 移除顶部（标题栏）菜单
     *
     * @param args              null
     * @param completionHandler
     */
    @JavascriptInterface
    public void removeMenu(Object args, final CompletionHandler completionHandler) throws JSONException {
        // Only the icon view is hidden. rightCallbackNames keeps the last list set by setMenu.
        final ContainerH5V1Activity containerH5V1Activity = (ContainerH5V1Activity) activity;
        containerH5V1Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                containerH5V1Activity.rightImageView.setVisibility(View.GONE);
            }
        });
        completionHandler.complete(createJsonObject());
    }

    /**
     * 设置标题栏标题样式
     *
     * @param args              [json格式]  {title,color ?, fontSize}
     * @param completionHandler
     */
    @JavascriptInterface
    public void setTitle(final Object args, final CompletionHandler completionHandler) throws JSONException {
        final JsonObject ret = createJsonObject();
        final JSONObject jsonObject = (JSONObject) args;
        if (jsonObject.has("title")) {
            final ContainerH5V1Activity containerH5V1Activity = (ContainerH5V1Activity) activity;
            // The title text is posted before the color is checked, so it is shown even when a bad
            // color makes the call return an error.
            final String title = jsonObject.getString("title");
            containerH5V1Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    containerH5V1Activity.toolbarTitleTextView.setText(title);
                }
            });
            // The check only requires a "#" somewhere in the string. "#FF0000" passes and "red" is
            // rejected. Strings that pass but that Color.parseColor cannot read, such as "12#34",
            // make it throw IllegalArgumentException at the later parse.
            if (jsonObject.has("color") && !jsonObject.getString("color").contains("#")) {
                completionHandler.complete(createErrorJsonObject("颜色必须为16进制格式"));
                return;
            }

            //字体大小单位为sp
            if (jsonObject.has("fontSize")) {
                // The value is read as a string and parsed, so both "18" and 18 become 18 sp. Text
                // that is not a number throws NumberFormatException.
                final float fontSize = Float.valueOf(jsonObject.getString("fontSize"));
                containerH5V1Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        containerH5V1Activity.toolbarTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                    }
                });
            }
            if (jsonObject.has("color")) {
                final int fontColor = Color.parseColor(jsonObject.getString("color"));
                containerH5V1Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        containerH5V1Activity.toolbarTitleTextView.setTextColor(fontColor);
                    }
                });
            }
            completionHandler.complete(ret);
        } else {
            completionHandler.complete(createErrorJsonObject("缺少title参数"));
        }
    }

    /**
     * 设置标题栏背景色
     *
     * @param args              [json格式] {color}
     * @param completionHandler
     */
    @JavascriptInterface
    public void setBgColor(Object args, CompletionHandler completionHandler) throws JSONException {
        final JsonObject ret = createJsonObject();
        JSONObject jsonObject = (JSONObject) args;
        if (jsonObject.has("color")) {
            final String bgColor = jsonObject.getString("color");
            if (!bgColor.contains("#")) {
                completionHandler.complete(createErrorJsonObject("颜色必须为16进制格式"));
                return;
            }
            final ContainerH5V1Activity containerH5V1Activity = (ContainerH5V1Activity) activity;
            // The color is parsed on the calling thread before posting, so a parse failure is
            // thrown to the caller instead of inside the UI runnable.
            final int color = Color.parseColor(bgColor);
            containerH5V1Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    containerH5V1Activity.toolbar.setBackgroundColor(color);
                }
            });
            completionHandler.complete(ret);
        } else {
            completionHandler.complete(createErrorJsonObject("缺少color参数"));
        }
    }

    /**
     * 设置标题栏的返回按钮颜色
     *
     * @param args              [json格式] {color}
     * @param completionHandler
     */
    @JavascriptInterface
    public void setBackColor(Object args, CompletionHandler completionHandler) throws JSONException {
        final JsonObject ret = createJsonObject();
        JSONObject jsonObject = (JSONObject) args;
        if (jsonObject.has("color")) {
            String color = jsonObject.getString("color");
            // Only the exact string "white" picks the white icon and hides the divider line. Any
            // other value picks an icon based on the app's package name and shows the divider.
            if ("white".equals(color)) {
                final ContainerH5V1Activity containerH5V1Activity = (ContainerH5V1Activity) activity;
                containerH5V1Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        containerH5V1Activity.toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_white);
                        containerH5V1Activity.common_single_line.setVisibility(View.GONE);
                    }
                });
                completionHandler.complete(ret);
            } else {
                final ContainerH5V1Activity containerH5V1Activity = (ContainerH5V1Activity) activity;
                containerH5V1Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (containerH5V1Activity.getPackageName().equals("com.jaldevo.zqt.gov.baseapp")) {
                            containerH5V1Activity.toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
                        } else {
                            containerH5V1Activity.toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_blue_notext);
                        }
                        containerH5V1Activity.common_single_line.setVisibility(View.VISIBLE);
                    }
                });
                completionHandler.complete(createErrorJsonObject(""));
            }
        } else {
            completionHandler.complete(createErrorJsonObject("缺少color参数"));
        }
    }

    /**
     * 设置标题栏右侧文字与角标数量
     *
     * @param args              [json格式] {color,title,redNum,fontSize,callback}
     * @param completionHandler
     */
    @JavascriptInterface
    public void setRightWZ(Object args, CompletionHandler completionHandler) throws JSONException {
        final JsonObject ret = createJsonObject();
        final JSONObject jsonObject = (JSONObject) args;
        final ContainerH5V1Activity containerH5V1Activity = (ContainerH5V1Activity) activity;
        // All parsing happens inside the UI runnable. JSONException and IllegalArgumentException
        // (which includes NumberFormatException) are caught and logged there, so a failure stops
        // the remaining settings but leaves earlier ones applied.
        containerH5V1Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    containerH5V1Activity.tvRight.setTextColor(jsonObject.has("color") ? Color.parseColor(jsonObject.getString("color")) :
                            containerH5V1Activity.getResources().getColor(R.color.colorBlackText));
                    // Defaults: text color colorBlackText, text size 16 sp, empty callback, badge
                    // count 0, empty title.
                    containerH5V1Activity.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, jsonObject.has("fontSize") ? Float.valueOf(jsonObject.getString("fontSize")) : 16);
                    containerH5V1Activity.callbackNameRight = jsonObject.has("callback") ? jsonObject.getString("callback") : "";
                    int num = jsonObject.has("redNum") ? jsonObject.getInt("redNum") : 0;
                    // The badge is hidden for 0 or any negative count. Counts above 99 show "99+".
                    // For example, 150 shows "99+" and 7 shows "7".
                    containerH5V1Activity.tvNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                    containerH5V1Activity.tvNum.setText(num > 99 ? "99+" : num + "");
                    // Two spaces are added after the title only while the badge is visible, which
                    // keeps the text apart from it.
                    containerH5V1Activity.tvRight.setText(jsonObject.has("title") ? jsonObject.getString("title") + (num > 0 ? "  " : "") : "");
                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        // Success is reported right after posting, without waiting for the runnable. Parse
        // failures inside it still return a success result.
        completionHandler.complete(ret);
    }


}
