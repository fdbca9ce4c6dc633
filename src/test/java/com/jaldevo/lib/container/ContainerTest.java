/*
 * Drives the H5 container end to end under Robolectric. Each test opens a ContainerH5V1Activity
 * through ContainerUtil, takes its _bridge JavaScript interface and calls bridge APIs by name with
 * JSON arguments. Async answers are read back by parsing the last JavaScript the WebView evaluated
 * for the latest callback id, so seq and last() must stay in step. Some tests log in through
 * loginAs to reach the server, or start a local HttpServer for file transfers; stopFiles shuts
 * that server down after each test.
 */
package com.jaldevo.lib.container;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldevo.lib.base.framework.BigPhotoActivity;
import com.jaldevo.lib.base.framework.ScanActivity;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.lib.container.webview.JSWebView;
import com.jaldevo.testsupport.AppTest;
import com.jaldevo.zqt.common.wxapi.WXEntryActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The H5 container as a page drives it: ContainerUtil opens ContainerH5V1Activity, the page calls the JS APIs
 * through window._bridge.call and gets async answers through window._bridgeCallback(id, answer, true).
 */
public class ContainerTest extends AppTest {

    /**
     * The baseId the logged-in user is expected to carry. It is compared with device.base.user,
     * device.base.baseId and the member detail intent.
     */
    private static final String BASE_ID = "1ec1243b-7a47-467d-abd4-d1a345f5dfbe";

    private ContainerH5V1Activity activity;
    private JSWebView wv;
    private JSWebView.JsBridge bridge;
    /**
     * Counter behind the callback ids cb1, cb2 and so on. Each helper increments it before
     * calling, and last() looks only for the current value.
     */
    private int seq;
    /**
     * Set only by the file test; stopFiles releases its port.
     */
    private HttpServer files;
    /**
     * Request bodies the local server received, appended in arrival order, so the upload check can
     * search them.
     */
    private final StringBuilder uploaded = new StringBuilder();

    @After
    public void stopFiles() {
        // stop(0) closes at once, without waiting for open exchanges.
        if (files != null) files.stop(0);
    }

    /**
     * house chooses openPrivateH5 over openPublicH5. The activity is built from the intent
     * ContainerUtil actually started, so its extras reach the page unchanged. Calling open again
     * replaces activity, wv and bridge, while seq keeps counting.
     */
    private void open(boolean house, final String url, final String name) {
        ContainerApp app = new ContainerApp() {
            public String getId() { return "a01"; }
            public String getUrl() { return url; }
            public String getName() { return name; }
        };
        if (house) ContainerUtil.openPrivateH5(RuntimeEnvironment.getApplication(), app);
        else ContainerUtil.openPublicH5(RuntimeEnvironment.getApplication(), app);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(ContainerH5V1Activity.class, intent).setup().get();
        wv = activity.findViewById(R.id.container_webview);
        bridge = (JSWebView.JsBridge) shadowOf(wv).getJavascriptInterface("_bridge");
    }

    private void open() {
        open(true, "https://details.app.example/about", "关于我们");
    }

    /** An async call as the page makes it; the answer the page has got (null: none yet). */
    private JsonObject call(String name, String args) {
        // Single quotes become double quotes, so the tests can write JSON inside Java strings; an
        // argument can therefore never contain a literal single quote.
        bridge.call(name, args.replace('\'', '"'), "cb" + (++seq));
        // Idling the main looper runs posted UI work, so answers sent from the main thread are
        // evaluated before last() looks. A null result means the API answers later, after a dialog
        // or another screen.
        shadowOf(getMainLooper()).idle();
        return last();
    }

    /**
     * For APIs that answer from a network or worker thread, this waits until last() finds the
     * callback instead of idling once.
     */
    private JsonObject waitAnswer(String name, String args) {
        bridge.call(name, args.replace('\'', '"'), "cb" + (++seq));
        waitFor(() -> last() != null);
        return last();
    }

    /** A call made, as in a WebView, on the page's JavaBridge thread; the answer the page gets. */
    private JsonObject callFromBridgeThread(String name, String args) throws InterruptedException {
        // seq is incremented on the page thread; join() makes the new value visible to the test
        // thread before waitFor reads it.
        Thread page = new Thread(() -> bridge.call(name, args.replace('\'', '"'), "cb" + (++seq)));
        page.start();
        page.join();
        waitFor(() -> last() != null);
        return last();
    }

    /** The answer to the latest call, if the page got it. */
    private JsonObject last() {
        // Only the last evaluated script is examined, so an answer that later JavaScript has
        // replaced, such as a menu callback, is no longer found.
        String js = shadowOf(wv).getLastEvaluatedJavascript();
        String head = "window._bridgeCallback(\"cb" + seq + "\",";
        if (js == null || !js.contains(head)) return null;
        // For seq 3 the head is window._bridgeCallback("cb3", and the JSON answer is everything
        // between it and the final ,true); in the script.
        return json(js.substring(js.indexOf(head) + head.length(), js.lastIndexOf(",true);")));
    }

    private void result(Intent request, int code, Intent data) {
        shadowOf(activity).receiveResult(request, code, data);
        shadowOf(getMainLooper()).idle();
    }

    private static JsonObject json(String text) {
        // Throws on text that is not a JSON object, which fails the calling test.
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private static String text(JsonObject o, String key) {
        // A missing key makes get return null and the call throw, failing the test just as an
        // assertion would.
        return o.get(key).getAsString();
    }

    private static void assertError(JsonObject answer, String msg) {
        // Failures carry code "400" with a msg; assertOk checks for "200", and the successful
        // answers carry extra fields per API.
        assertEquals("400", text(answer, "code"));
        assertEquals(msg, text(answer, "msg"));
    }

    private static void assertOk(JsonObject answer) {
        assertEquals("200", text(answer, "code"));
    }

    private void grant(String... permissions) {
        // Granted at application level, so the activity's permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private ShadowActivity.IntentForResult started() {
        // Each call consumes the next intent started for a result, so checks must read them in
        // start order.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private boolean jsRan(String function) {
        // True when the last script calls the named function with no arguments, e.g. onBack().
        return shadowOf(wv).getLastEvaluatedJavascript().contains(function + "()");
    }

    @Test
    public void containerOpensPageAndHandsBackToBoundCallback() {
        // The public open must report level THIRDPART; the private open at the end of this test
        // reports HOUSE.
        open(false, "https://app.example/a01", "应用一");
        assertEquals("https://app.example/a01", shadowOf(wv).getLastLoadedUrl());
        assertEquals("应用一", activity.toolbarTitleTextView.getText().toString());
        shadowOf(wv).getWebViewClient().onPageFinished(wv, "https://app.example/a01");
        assertTrue(shadowOf(wv).getLastEvaluatedJavascript().contains("window.jsBridge={call:"));
        // container.version answers synchronously: bridge.call returns the JSON directly, without
        // going through the callback.
        JsonObject con = json(bridge.call("device.base.container.version", "{}"));
        assertEquals("1.0.0|RH5|THIRDPART|PROD", text(con, "version") + "|" + text(con, "type") + "|"
                + text(con, "level") + "|" + text(con, "env"));

        assertError(call("device.navigation.bindBackBtn", "{'callback':''}"), "缺少callback参数");
        assertOk(call("device.navigation.bindBackBtn", "{'callback':'onBack'}"));
        // With a callback bound, back runs onBack in the page and the activity stays open.
        activity.onBackPressed();
        assertTrue(jsRan("onBack"));
        assertFalse(activity.isFinishing());
        // After unbinding, back first goes back in WebView history, then finishes the activity
        // once there is no history left.
        assertOk(call("device.navigation.unbindBackBtn", "{}"));
        shadowOf(wv).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(wv).getGoBackInvocations());
        shadowOf(wv).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        open();
        assertEquals("HOUSE", text(json(bridge.call("device.base.container.version", "{}")), "level"));
    }

    /** A secure page in the container loads no plain-HTTP script or resource. */
    @Test
    public void containerBlocksMixedContent() {
        open();
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, wv.getSettings().getMixedContentMode());
    }

    @Test
    public void deviceBaseAnswersAppAndUser() throws Exception {
        loginAs("admin", "123456");
        open();
        // version and devicetype answer synchronously; devicetype still answers when its arguments
        // are null.
        JsonObject version = json(bridge.call("device.base.version", "{}"));
        assertOk(version);
        assertEquals(activity.getString(R.string.app_name), text(version, "name"));
        assertEquals("android", text(json(bridge.call("device.base.devicetype", null)), "type"));
        JsonObject user = call("device.base.user", "{}").getAsJsonObject("user");
        assertEquals("u001", text(user, "userId"));
        assertEquals(BASE_ID, text(user, "baseId"));
        assertEquals(BASE_ID, text(call("device.base.baseId", "{}"), "baseId"));
    }

    /** code: the page gets the logged-in user's id through a one-time code of the authorize service; encode: a code. */
    @Test
    public void deviceBaseCodeAnswersUserIdThroughAuthorizeService() throws Exception {
        loginAs("admin", "123456");
        open();
        // A missing clientId is rejected at once, before any request.
        assertError(call("device.base.code", "{}"), "缺少clientId参数");
        assertError(call("device.base.encode", "{}"), "缺少clientId参数");
        // code and encode go through the authorize service, so their answers are awaited rather
        // than read after one idle.
        assertEquals("u001", text(waitAnswer("device.base.code", "{'clientId':'c1'}"), "userId"));
        assertFalse(text(waitAnswer("device.base.encode", "{'clientId':'c1'}"), "encode").isEmpty());
    }

    /** Without a user or with an expired session, user, code and encode answer a failure. */
    @Test
    public void deviceBaseAnswersFailureWithoutUserOrSession() throws Exception {
        // Without a login, user, code and encode fail at once. With a token the server rejects,
        // code and encode fail only after the request, hence waitAnswer.
        open();
        assertError(call("device.base.user", "{}"), "获取用户失败");
        assertError(call("device.base.code", "{'clientId':'c1'}"), "获取用户失败");
        assertError(call("device.base.encode", "{'clientId':'c1'}"), "获取用户失败");
        loginAs("admin", "123456").setToken("expired");
        assertError(waitAnswer("device.base.code", "{'clientId':'c1'}"), "请求code失败");
        assertError(waitAnswer("device.base.encode", "{'clientId':'c1'}"), "请求code失败");
    }

    @Test
    public void notificationDialogsAnswerThePage() {
        open();
        assertError(call("device.notification.alert", "{'title':'提示'}"), "缺少title, msg参数");
        // alert answers only when its button is pressed, so the call itself returns null.
        assertNull(call("device.notification.alert", "{'title':'提示','msg':'已提交'}"));
        assertEquals("已提交", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE));
        assertOk(last());
        // Positive gives result "1" and negative "2"; cancelling the dialog also gives "2", as
        // checked after the loop.
        int[] buttons = {BUTTON_POSITIVE, BUTTON_NEGATIVE};
        for (int i = 0; i < 2; i++) {
            call("device.notification.confirm", "{'title':'提示','msg':'删除吗'}");
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(buttons[i]));
            assertEquals(String.valueOf(i + 1), text(last(), "result"));
        }
        call("device.notification.confirm", "{'title':'提示','msg':'删除吗'}");
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(getMainLooper()).idle();
        assertEquals("2", text(last(), "result"));

        assertError(call("device.notification.actionSheet", "{}"), "缺少items参数");
        // An empty items array is refused with its own message, apart from a missing one.
        assertError(call("device.notification.actionSheet", "{'items':[],'title':'t','msg':'m'}"), "items为空");
        String sheetArgs = "{'items':['拍照','相册'],'title':'选择','msg':'m'}";
        call("device.notification.actionSheet", sheetArgs);
        ActionSheet sheet = (ActionSheet) activity.getSupportFragmentManager().findFragmentByTag("actionSheet");
        ViewGroup panel = (ViewGroup) ((ViewGroup) sheet.getDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Clicking the sheet panel's child at index 1 answers result "1"; dismissing the sheet,
        // below, answers "2".
        click(panel.getChildAt(1));
        assertEquals("1", text(last(), "result"));
        call("device.notification.actionSheet", sheetArgs);
        ((ActionSheet) activity.getSupportFragmentManager().findFragmentByTag("actionSheet")).dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals("2", text(last(), "result"));

        assertOk(call("device.notification.showPreloader", "{}"));
        Dialog preloader = ShadowDialog.getLatestDialog();
        // The preloader dialog stays open until hidePreloader is called.
        assertTrue(preloader.isShowing());
        assertOk(call("device.notification.hidePreloader", "{}"));
        assertFalse(preloader.isShowing());
    }

    @Test
    public void utilOpensAndClosesWindows() {
        open();
        // Both open APIs need a title and a url. openUrl keeps the current window, while
        // closeAndOpenUrl finishes it after starting the new one.
        assertError(call("device.util.openUrl", "{'url':'https://b.example'}"), "缺少title, url参数");
        assertError(call("device.util.closeAndOpenUrl", "{'title':'B'}"), "缺少title, url参数");
        call("device.util.openUrl", "{'title':'B','url':'https://b.example'}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContainerH5V1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://b.example|B", next.getStringExtra("H5_URL") + "|" + next.getStringExtra("NAME"));
        assertFalse(activity.isFinishing());
        call("device.util.closeAndOpenUrl", "{'title':'C','url':'https://c.example'}");
        assertEquals("https://c.example", shadowOf(activity).getNextStartedActivity().getStringExtra("H5_URL"));
        assertTrue(activity.isFinishing());

        open();
        // closeWindow answers synchronously before the activity finishes.
        assertOk(json(bridge.call("device.util.closeWindow", "{}")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void datePickersAnswerInTheirFormats() {
        open();
        // Each picker answers in its own pattern; the time patterns always end in :00 seconds.
        String[][] cases = {{"datepicker", "yyyy/MM/dd"}, {"timepicker", "HH:mm:00"}, {"datetimepicker", "yyyy/MM/dd HH:mm:00"}};
        for (String[] c : cases) {
            SimpleDateFormat format = new SimpleDateFormat(c[1]);
            // before and after bracket the dialog's creation, so an answer taken across a minute
            // change still matches one of them.
            String before = format.format(new Date());
            assertNull(call("device.util." + c[0], "{}"));
            Dialog picker = ShadowDialog.getLatestDialog();
            String after = format.format(new Date());
            picker.findViewById(R.id.base_date_pick_sure).performClick();
            String answer = text(last(), "datetime");
            assertTrue(answer, answer.equals(before) || answer.equals(after));
            assertFalse(picker.isShowing());
        }
    }

    @Test
    public void navigationSetsToolbarAndMenus() {
        open();
        // One menu needs an icon and shows as the right image. Two menus need none and open a list
        // on tap, where item 1 runs onB.
        assertError(call("device.navigation.setMenu", "{}"), "缺少menus参数");
        assertError(call("device.navigation.setMenu", "{'menus':[{'title':'a','callback':'onA'}]}"), "缺少icon参数");
        // A file: URI to a bitmap in the module's own resources, resolved against the test's
        // working directory.
        String icon = new File("src/main/res/mipmap/ic_right_more.png").getAbsoluteFile().toURI().toString();
        assertOk(call("device.navigation.setMenu", "{'menus':[{'title':'a','callback':'onA','icon':'" + icon + "'}]}"));
        assertEquals(View.VISIBLE, activity.rightImageView.getVisibility());
        assertNotNull(activity.rightImageView.getDrawable());
        activity.rightImageView.performClick();
        assertTrue(jsRan("onA"));
        assertOk(call("device.navigation.setMenu", "{'menus':[{'title':'a','callback':'onA'},{'title':'b','callback':'onB'}]}"));
        activity.rightImageView.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(jsRan("onB"));
        assertOk(call("device.navigation.removeMenu", "{}"));
        assertEquals(View.GONE, activity.rightImageView.getVisibility());

        // scaledDensity turns the sp font sizes into the pixels getTextSize reports; for example,
        // 20 sp at a scale of 1.5 is 30 px.
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        assertError(call("device.navigation.setTitle", "{}"), "缺少title参数");
        // Title colors must be hex such as #FF0000; a color name like red is refused.
        assertError(call("device.navigation.setTitle", "{'title':'新','color':'red'}"), "颜色必须为16进制格式");
        assertOk(call("device.navigation.setTitle", "{'title':'新标题','color':'#FF0000','fontSize':20}"));
        assertEquals("新标题", activity.toolbarTitleTextView.getText().toString());
        assertEquals(0xFFFF0000, activity.toolbarTitleTextView.getCurrentTextColor());
        assertEquals(20 * sp, activity.toolbarTitleTextView.getTextSize(), 0.01);
        assertOk(call("device.navigation.setBgColor", "{'color':'#0000FF'}"));
        assertEquals(0xFF0000FF, ((ColorDrawable) activity.toolbar.getBackground()).getColor());
        // setBackColor takes white or black: white hides the line under the toolbar and black
        // shows it again.
        assertOk(call("device.navigation.setBackColor", "{'color':'white'}"));
        assertEquals(View.GONE, activity.common_single_line.getVisibility());
        call("device.navigation.setBackColor", "{'color':'black'}");
        assertEquals(View.VISIBLE, activity.common_single_line.getVisibility());

        // A redNum above 99 shows as "99+" and 99 shows as "99". With a badge the title gets two
        // trailing spaces; without redNum the badge hides and the spaces go.
        assertOk(call("device.navigation.setRightWZ", "{'title':'消息','redNum':120,'fontSize':14,'callback':'onMsg'}"));
        assertEquals("99+", activity.tvNum.getText().toString());
        assertEquals(View.VISIBLE, activity.tvNum.getVisibility());
        assertEquals("消息  ", activity.tvRight.getText().toString());
        assertEquals(14 * sp, activity.tvRight.getTextSize(), 0.01);
        activity.tvRight.performClick();
        assertTrue(jsRan("onMsg"));
        call("device.navigation.setRightWZ", "{'title':'消息','redNum':99}");
        assertEquals("99", activity.tvNum.getText().toString());
        call("device.navigation.setRightWZ", "{'title':'消息'}");
        assertEquals(View.GONE, activity.tvNum.getVisibility());
        assertEquals("消息", activity.tvRight.getText().toString());
    }

    /** A menu with only the android icon; from the page's JavaBridge thread, a title color that is no color and the toolbar color. */
    @Test
    public void navigationTakesAndroidIconBadColorAndBridgeThread() throws Exception {
        open();
        String icon = new File("src/main/res/mipmap/ic_right_more.png").getAbsoluteFile().toURI().toString();
        // androidIcon alone is accepted in place of icon.
        assertOk(call("device.navigation.setMenu", "{'menus':[{'title':'a','callback':'onA','androidIcon':'" + icon + "'}]}"));
        assertEquals(View.VISIBLE, activity.rightImageView.getVisibility());
        // Called from a thread other than main, an invalid hex color is still refused with code
        // 400, and a valid one still recolors the toolbar.
        assertEquals("400", text(callFromBridgeThread("device.navigation.setTitle", "{'title':'新','color':'#GG0000'}"), "code"));
        assertOk(callFromBridgeThread("device.navigation.setBgColor", "{'color':'#0000FF'}"));
        assertEquals(0xFF0000FF, ((ColorDrawable) activity.toolbar.getBackground()).getColor());
    }

    @Test
    public void mediaPicksAndAnswersPaths() throws Exception {
        open();
        assertError(call("service.media.openLib", "{}"), "缺少type参数");
        // Without storage permission, openLib first requests it and answers nothing.
        assertNull(call("service.media.openLib", "{'type':0}"));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started().intent.getAction());
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        call("service.media.openLib", "{'type':0,'maxNum':9}");
        ShadowActivity.IntentForResult pick = started();
        // Album and camera both use request code 188.
        assertEquals(188, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        // A picked file URI comes back as its filesystem path in the paths array.
        result(pick.intent, RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertOk(last());
        assertEquals(photo.getPath(), last().getAsJsonArray("paths").get(0).getAsString());

        call("service.media.openCamera", "{}");
        ShadowActivity.IntentForResult camera = started();
        assertEquals(188, camera.requestCode);
        // A cancelled camera answers an error instead of an empty paths list.
        result(camera.intent, RESULT_CANCELED, null);
        assertError(last(), "未选择文件");
    }

    @Test
    public void fileBigPhotoDownloadAndUpload() throws Exception {
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", ex -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads the request body until read returns 0 or -1; every body is appended to
            // uploaded.
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) in.write(buf, 0, n);
            uploaded.append(new String(in.toByteArray(), StandardCharsets.UTF_8));
            byte[] out = ("通知文件" + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            // /bad: a server error; /drop: the connection drops before the whole file is sent
            ex.sendResponseHeaders(ex.getRequestURI().getPath().startsWith("/bad") ? 500 : 200,
                    out.length + (ex.getRequestURI().getPath().startsWith("/drop") ? 100 : 0));
            // The body echoes the requested path, so the download check can tell which URL was
            // fetched.
            ex.getResponseBody().write(out);
            ex.close();
        });
        files.start();
        // Port 0 above lets the system choose a free port; base is built from the one it picked.
        String base = "http://127.0.0.1:" + files.getAddress().getPort();
        open();
        call("service.file.bigPhoto", "{'fileUrl':'https://img.example/a.png'}");
        Intent big = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigPhotoActivity.class.getName(), big.getComponent().getClassName());
        assertEquals("https://img.example/a.png", big.getStringExtra("url"));
        Activity photo = Robolectric.buildActivity(BigPhotoActivity.class, big).setup().get();
        // A tap on the big photo closes that screen.
        photo.findViewById(R.id.base_big_photo_iv).performClick();
        assertTrue(photo.isFinishing());

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertError(call("service.file.download", "{}"), "缺少url参数");
        String download = "{'url':'" + base + "/files/notice.txt','autoOpen':false}";
        // Downloads land under external storage in a folder named after the app, keeping the URL's
        // last path segment as the file name.
        File saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/notice.txt");
        assertEquals(saved.getPath(), text(waitAnswer("service.file.download", download), "filePath"));
        assertEquals("通知文件/files/notice.txt", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        // already there: answered at once, and opened through the FileProvider unless autoOpen is false
        assertEquals(saved.getPath(), text(call("service.file.download", download), "filePath"));
        // With autoOpen false no viewer is started, even when the file already exists.
        assertNull(shadowOf(activity).getNextStartedActivity());
        call("service.file.download", download.replace("false", "true"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(CommonConstants.APPLICATION_ID + ".provider", view.getData().getAuthority());
        // Three failures: an HTTP 500, a body shorter than the length it announced, and a port
        // with no server. Each must answer the download error and close the progress dialog.
        for (String failing : new String[]{base + "/bad/report.txt", base + "/drop/big.txt", "http://127.0.0.1:1/x.txt"}) {
            assertError(waitAnswer("service.file.download", "{'url':'" + failing + "','autoOpen':false}"), "下载失败");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // The 500 case must leave no report.txt behind.
        assertFalse(new File(saved.getParentFile(), "report.txt").exists());

        String upload = "{'destUrl':'" + base + "/up','mineType':'text/plain','fileUrl':";
        assertError(call("service.file.upload", "{'fileUrl':'/x'}"), "缺少fileUrl,destUrl,mineType参数");
        assertError(call("service.file.upload", upload + "'/no/such.txt'}"), "源文件不存在");
        // The path is sent wrapped in escaped double quotes and the upload still finds the file.
        JsonObject got = waitAnswer("service.file.upload", upload + "'\\\"" + saved.getPath() + "\\\"'}");
        assertEquals(base + "/up", text(got, "destUrl"));
        // The multipart body must name the file and carry the content saved by the download above.
        assertTrue(uploaded.toString().contains("filename=\"notice.txt\"") && uploaded.toString().contains("通知文件/files/notice.txt"));
        // A 500 from the upload URL answers the upload error.
        assertError(waitAnswer("service.file.upload", upload.replace("/up", "/bad") + "'" + saved.getPath() + "'}"), "上传失败");
    }

    @Test
    public void storageKeepsPageValues() {
        open();
        assertError(call("service.storage.put", "{'key':'k'}"), "缺少key,value参数");
        assertError(call("service.storage.get", "{}"), "缺少key参数");
        assertError(call("service.storage.remove", "{}"), "缺少key参数");
        // Both remove and removeAll clear k. A missing key reads back as an empty value, not an
        // error.
        for (String clear : new String[]{"remove", "removeAll"}) {
            assertOk(call("service.storage.put", "{'key':'k','value':'值一'}"));
            assertEquals("值一", text(call("service.storage.get", "{'key':'k'}"), "value"));
            assertOk(call("service.storage." + clear, "{'key':'k'}"));
            assertEquals("", text(call("service.storage.get", "{'key':'k'}"), "value"));
        }
    }

    /** Each web app (by the scheme and host it was opened at) keeps its own values. */
    @Test
    public void storageKeepsEachAppsValuesApart() {
        open(false, "https://app.example/a01", "应用一");
        assertOk(call("service.storage.put", "{'key':'k','value':'值一'}"));
        // Values are kept per scheme and host. other.example sees none, removeAll there leaves
        // app.example's value alone, and a new path on app.example finds it again.
        open(false, "https://other.example/b01", "应用二");
        assertEquals("", text(call("service.storage.get", "{'key':'k'}"), "value"));
        assertOk(call("service.storage.removeAll", "{}"));
        open(false, "https://app.example/a01/next", "应用一");
        assertEquals("值一", text(call("service.storage.get", "{'key':'k'}"), "value"));
    }

    /** scanEWM: ScanActivity reads a QR picture from the album and the page gets its text; scanCard: a picture without a card code gets the OCR gateway's error. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanAnswersTextAndCardAnswersError() throws Exception {
        open();
        call("service.saoysao.scanEWM", "{}");
        ShadowActivity.IntentForResult scan = started();
        assertEquals(333, scan.requestCode);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup().get();
        scanner.findViewById(R.id.base_scan_album).performClick();
        // Native graphics mode gives this bitmap real pixels, so it can be written as a PNG and
        // read back as a code.
        Bitmap qr = qrCode("https://qr.example/1", 240);
        File png = File.createTempFile("qrcode", ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the album pick inside ScanActivity, which finishes with its result; that result
        // is then passed back to the container as its own activity result.
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent, RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        assertTrue(scanner.isFinishing());
        result(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("https://qr.example/1", text(last(), "result"));
        call("service.saoysao.scanEWM", "{}");
        result(started().intent, RESULT_CANCELED, null);
        assertError(last(), "未扫描到内容");

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        call("service.saoysao.scanCard", "{}");
        ShadowActivity.IntentForResult card = started();
        // scanCard starts its capture with request code 1. The picture holds a QR code and no
        // card, so the answer is an error.
        assertEquals(1, card.requestCode);
        shadowOf(activity).receiveResult(card.intent, RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> last() != null);
        assertError(last(), "未识别到名片");
    }

    @Test
    public void contactStartsChooserAndDetail() throws Exception {
        loginAs("admin", "123456");
        open();
        assertError(call("service.contact.choose", "{}"), "缺少maxNum参数");
        // choose answers only after the chooser returns. It uses request code 222 and passes
        // maxNum as numdatas.
        assertNull(call("service.contact.choose", "{'maxNum':3}"));
        ShadowActivity.IntentForResult choose = started();
        assertEquals(222, choose.requestCode);
        assertEquals("com.jaldevo.zqtcompany.contact.contactchoose.UserChooseActivity", choose.intent.getComponent().getClassName());
        assertEquals(3, choose.intent.getIntExtra("numdatas", 0));
        // The chooser's result extra is a JSON string that the page receives as the users array.
        result(choose.intent, RESULT_OK, new Intent().putExtra("result", "[{\"userId\":\"u002\"}]"));
        assertEquals("u002", text(last().getAsJsonArray("users").get(0).getAsJsonObject(), "userId"));
        call("service.contact.choose", "{'maxNum':3}");
        result(started().intent, RESULT_CANCELED, null);
        assertError(last(), "未选择人员");

        assertError(call("service.contact.detail", "{}"), "缺少userId参数");
        // detail starts MemberDetailsActivity by class name with id, imId and the logged-in user's
        // baseId.
        assertOk(call("service.contact.detail", "{'userId':'u002','imId':'im002'}"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity", detail.getComponent().getClassName());
        assertEquals("u002|im002|" + BASE_ID, detail.getStringExtra("id") + "|" + detail.getStringExtra("imId") + "|"
                + detail.getStringExtra("baseId"));
    }

    @Test
    public void shareStarsAtServerAndOpensShareChooser() throws Exception {
        // The token is kept to query the server directly after the star.
        String token = loginAs("admin", "123456").getToken();
        open();
        assertError(call("service.share.star", "{'title':'t'}"), "缺少contentId, articleId参数");
        assertError(call("service.share.favorite", "{'articleId':'n9','title':'t'}"), "缺少category, title, type, detailUrl参数");
        String star = "{'articleId':'n900','category':'1','title':'新收藏的资讯','type':'news','detailUrl':'news/t1/n900'}";
        call("service.share.star", star);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> last() != null);
        assertOk(last());
        // Reads the user's marks straight from the server to confirm the star was stored there.
        Request list = new Request.Builder().header("Authorization", "Bearer " + token)
                .url(CommonConstants.BASE_URL + "v3/gov/user/mark3?userId=u001&category=1&pageNum=1&pageSize=10").build();
        try (Response response = new OkHttpClient().newCall(list).execute()) {
            assertTrue(response.body().string().contains("\"articleId\":\"n900\""));
        }
        // favorite with the same content, keyed as contentId, is refused as a duplicate, with both
        // a toast and an error answer.
        call("service.share.favorite", star.replace("articleId", "contentId"));
        waitFor(() -> "已收藏过该内容".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> last() != null);
        assertError(last(), "已收藏过该内容");

        assertError(call("service.share.share", "{'title':'t'}"), "缺少url参数");
        assertOk(call("service.share.share", "{'url':'https://news.example/n1','title':'资讯','detail':'d'}"));
        // share answers at once and shows a choice dialog. Item 0 leads to the system chooser,
        // whose send intent carries the url in its text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://news.example/n1"));
    }

    @Test
    public void weChatCallbackScreenStartsAndFinishes() {
        // Resolving the class name under the gov.baseapp package checks that the manifest maps it
        // to an activity. The started screen then finishes at once.
        Intent alias = new Intent().setClassName(RuntimeEnvironment.getApplication().getPackageName(),
                "com.jaldevo.zqt.gov.baseapp.wxapi.WXEntryActivity");
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(alias, 0));
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, alias).setup().get().isFinishing());
    }
}
