/*
 * Drives the app's start-up screens under Robolectric against the stub server. The splash compares
 * the last version stored in the "ZqtCompanySp" preferences with the app's version and shows
 * either the four-page guide or a single image. From the single image it waits, then either
 * auto-logs-in a saved account or opens login. Other tests cover login, password reset with a code
 * read back from the server, the five-tab main screen, a session the server rejects, log-out and
 * some input rules. Screen changes are read from the shadow's next started intent, and started
 * polls for it because network answers arrive off the main thread. sameVersion must run before a
 * launch whenever the test wants the auto-login path rather than the guide.
 */
package com.jaldevo.zqt.gov.baseapp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.jaldevo.stubserver.StubServer;
import com.jaldevo.testsupport.AppTest;
import com.jaldevo.lib.base.view.bottomnavigationviewex.BottomNavigationViewEx;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.push.CurrentPushParams;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.app.AppMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqt.gov.baseapp.ui.login.callback.CallBackActivity;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.setting.system.SystemSettingActivity;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashActivity;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashSingleImgFragment;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashViewPagerFragment;
import com.jaldevo.zqtcompany.chat.main.MessageMainFragment;
import com.jaldevo.zqtcompany.contact.main.ContactMainFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the program: splash (guide or auto-login), login, forgot password, the main screen
 * and its tabs, an expired session and log out, through the real screens against the stand-in server.
 */
public class StartTest extends AppTest {

    // ------------------------------------------------------------------ jobs

    @Test
    public void firstRunShowsGuideAndDraggingPastLastPageOpensLogin() {
        // A fresh test has no stored version, so the guide is shown, and launching stores the
        // current version, as the next assertion checks.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(shown(splash) instanceof SplashViewPagerFragment);
        assertEquals(AppUtils.getAppVersionName(), prefs().getString(SplashActivity.SP_LAST_VERSION, null));
        ViewPager pager = ((UltraViewPager) splash.findViewById(R.id.splash_vp_viewpager)).getViewPager();
        // The pager needs a real width for the fake drag to count as a page move, so the window is
        // laid out first.
        layout(splash);
        assertEquals(4, pager.getAdapter().getCount());
        // The test jumps to the last of the four pages (index 3) without animation, then drags 200
        // px left past the end; it expects this over-drag to open login and finish the splash.
        pager.setCurrentItem(3, false);
        pager.beginFakeDrag();
        pager.fakeDragBy(-200);
        pager.endFakeDrag();
        assertEquals(UserLoginActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchAutoLogsInSavedAccountAndOpensMain() throws Exception {
        // loginAs leaves admin as a saved account, and sameVersion makes the splash take the
        // auto-login path.
        UserDetails saved = loginAs("admin", "123456");
        sameVersion();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(shown(splash) instanceof SplashSingleImgFragment);
        // Three seconds of looper time covers the splash's 2 s wait before it starts the next
        // screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(UserMainActivity.class.getName(), started(splash));
        UserDetails now = CurrentUser.getCurrentUser().getUserDetails();
        // Auto-login performs a fresh login, so the token differs from the saved one, and admin's
        // saved record is updated to the new token.
        assertNotEquals("a new session", saved.getToken(), now.getToken());
        assertEquals(now.getToken(), CurrentUser.getCurrentUser().getUserDetails("admin").getToken());
        // The login answer for user u001 also sets the account kept in Preferences.
        assertEquals("im_u001", Preferences.getUserAccount());
    }

    @Test
    public void launchWithoutWorkingSavedAccountGoesToLogin() throws Exception {
        sameVersion();
        // Three cases all end on login: no saved account, a saved password the server rejects, and
        // an unreachable server; the latter two also show the server or network message as a
        // toast.
        assertEquals("no saved account", UserLoginActivity.class.getName(), autoLogin());
        UserDetails details = loginAs("admin", "123456");
        // The saved password is changed to one the server rejects, so auto-login fails on the
        // credentials alone.
        details.setPassword("654321");
        CurrentUser.getCurrentUser().updateCurrentUser(details);
        assertEquals("saved password no longer valid", UserLoginActivity.class.getName(), autoLogin());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A valid saved account is restored before stopping the server, so the third case fails
        // only on the network.
        loginAs("admin", "123456");
        server.stop();
        assertEquals("server unreachable", UserLoginActivity.class.getName(), autoLogin());
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // The server is restarted on the same port so the inherited field again points at a
        // running server where the client's base URL expects it.
        server = StubServer.start(server.port(), new File("stubs/server-data.json"));
    }

    @Test
    public void loginWithNameAndPasswordOpensMain() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Empty name and empty password are refused locally with a toast at once, so no wait is
        // needed; the wrong password needs a server round trip, hence the waitFor below.
        tapLogin(login, "", "123456");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        tapLogin(login, "admin", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        tapLogin(login, "admin", "000000");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        tapLogin(login, "admin", "123456");
        assertEquals(UserMainActivity.class.getName(), started(login));
        assertEquals("admin", CurrentUser.getCurrentUser().getLastLoginUsername());
        assertEquals("u001", CurrentUser.getCurrentUser().getUserDetails().getUserId());
        // Login registers a push device token; server.deviceId returns what the server stored for
        // the session token, which must match the token kept locally.
        String deviceToken = CurrentPushParams.getCurrentPushParams().getDeviceToken();
        assertNotNull(deviceToken);
        assertEquals(deviceToken, server.deviceId(CurrentUser.getCurrentUser().getUserDetails().getToken()));
        assertEquals("im_u001", Preferences.getUserAccount());
        assertEquals("imtk-u001-7f3a9c", Preferences.getUserToken());
    }

    @Test
    public void forgotPasswordResetsWithServerCode() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.userlogin_forget).performClick();
        // The forgot-password link starts CallBackActivity, and that same intent is used to build
        // the activity so it receives the same extras.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(CallBackActivity.class.getName(), intent.getComponent().getClassName());
        CallBackActivity reset = Robolectric.buildActivity(CallBackActivity.class, intent).setup().get();
        String phone = "13800000001";
        text(reset, R.id.call_back_tel, phone);
        reset.findViewById(R.id.call_back_get_code).performClick();
        // Waits for both the server to record a code for the phone and the toast showing the
        // masked number.
        waitFor(() -> server.lastResetCode(phone) != null && "验证码已发送至138****0001".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.lastResetCode(phone);
        // A wrong code is chosen that surely differs from the real one: 111111 if the server
        // happened to issue 000000, otherwise 000000.
        fillReset(reset, code.equals("000000") ? "111111" : "000000", "654321");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        fillReset(reset, code, "654321");
        // The reset screen finishes only after a successful reset.
        waitFor(reset::isFinishing);
        assertEquals("找回密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        UserLoginActivity again = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Logging in with the new password proves the server's password changed.
        tapLogin(again, "admin", "654321");
        assertEquals(UserMainActivity.class.getName(), started(again));
    }

    @Test
    public void mainScreenSwitchesFiveTabs() throws Exception {
        loginAs("admin", "123456");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(HomeMainFragment.class, visibleTab(main));
        BottomNavigationViewEx bnve = main.findViewById(R.id.bnve);
        Class<?>[] tabs = {HomeMainFragment.class, MessageMainFragment.class, AppMainFragment.class,
                ContactMainFragment.class, SettingMainFragment.class};
        // The order 2, 1, 3, 4, 0 visits every tab out of sequence and ends on home; idling after
        // each switch lets the fragment transaction commit before the check.
        for (int i : new int[]{2, 1, 3, 4, 0}) {
            bnve.setCurrentItem(i);
            shadowOf(getMainLooper()).idle();
            assertEquals(tabs[i], visibleTab(main));
        }
        // All five tab fragments still have views after the tour, so switching hides tabs rather
        // than destroying them; the view filter leaves out a library fragment without a view.
        assertEquals(5, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null).count());
    }

    @Test
    public void expiredSessionSendsUserBackToLogin() throws Exception {
        UserDetails details = loginAs("admin", "123456");
        // A token the server does not know makes the main screen's first call fail, after which
        // both the current user and admin's saved record are cleared and login opens.
        details.setToken("tk-unknown");
        details.setAuthority("tk-unknown");
        CurrentUser.getCurrentUser().updateCurrentUser(details);
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        assertEquals("the first call answered 401", UserLoginActivity.class.getName(), started(main));
        assertNull(CurrentUser.getCurrentUser().getUserDetails());
        assertNull(CurrentUser.getCurrentUser().getUserDetails("admin"));
    }

    @Test
    public void logoutFromSystemSettingsStopsAutoLogin() throws Exception {
        loginAs("admin", "123456");
        sameVersion();
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        // The exit button opens a confirm dialog, and only its positive button logs out.
        settings.findViewById(R.id.activity_setting_exitout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.base_panter_positive).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TASK is set so back cannot return to the main screen after log-out.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A fresh splash now lands on login, so log-out removed what auto-login needs.
        assertEquals(UserLoginActivity.class.getName(), autoLogin());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void guideShowsOnlyForFirstRunOrNewVersion() {
        // A stored version older than the app's brings back the guide; that launch stores the
        // current version, so the second launch shows the single image.
        prefs().edit().putString(SplashActivity.SP_LAST_VERSION, "3.1.8").commit();
        SplashActivity older = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(shown(older) instanceof SplashViewPagerFragment);
        SplashActivity same = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(shown(same) instanceof SplashSingleImgFragment);
        // At 1 s the 2 s wait has not ended, so nothing has started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("the single image waits 2 s", shadowOf(same).getNextStartedActivity());
    }

    @Test
    public void leavingSplashWithinTwoSecondsStopsAutoLogin() throws Exception {
        loginAs("admin", "123456");
        sameVersion();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is destroyed before its wait ends; after 3 s of looper time nothing has
        // started, so the pending auto-login was dropped.
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void resetFormChecksInputBeforeSending() {
        CallBackActivity reset = Robolectric.buildActivity(CallBackActivity.class).setup().get();
        TextView getCode = reset.findViewById(R.id.call_back_get_code);
        // An eleven-digit number the form refuses leaves the button text unchanged, meaning no
        // countdown started.
        text(reset, R.id.call_back_tel, "12345678901");
        getCode.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("no countdown for a wrong number", "获取验证码", getCode.getText().toString());
        // Each row holds phone, code, new password, repeat and the expected toast; every row
        // breaks exactly one rule: a 10-digit phone, no code, no password, no repeat, a
        // 5-character password, then a mismatch.
        String[][] cases = {
                {"1380000000", "1", "654321", "654321", "请输入正确的手机号码"},
                {"13800000001", "", "654321", "654321", "请输入验证码"},
                {"13800000001", "1", "", "654321", "请输入新密码"},
                {"13800000001", "1", "654321", "", "请再次输入新密码"},
                {"13800000001", "1", "65432", "65432", "密码长度不能少于6位"},
                {"13800000001", "1", "654321", "654322", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            text(reset, R.id.call_back_tel, c[0]);
            text(reset, R.id.call_back_code, c[1]);
            text(reset, R.id.call_back_pdw, c[2]);
            text(reset, R.id.call_back_sure_pdw, c[3]);
            reset.findViewById(R.id.call_back_btn).performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // Idling flushes anything that might have been queued, then the server must still have no
        // code for the phone.
        shadowOf(getMainLooper()).idle();
        assertNull("nothing was sent", server.lastResetCode("13800000001"));
    }

    @Test
    public void launchLeavesWifiOffAsTheUserSetIt() {
        sameVersion();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched off before launch; the splash reads the MAC address, and the check
        // below confirms it leaves Wi-Fi off.
        wifi.setWifiEnabled(false);
        Robolectric.buildActivity(SplashActivity.class).setup(); // reads the MAC address, no address file here
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void pushTapWithNoUserLoggedInShowsFailure() {
        // A notification-click broadcast with a message type and an id is sent while nobody is
        // logged in, and the app answers with a failure toast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.umeng.message.NOTIFICATION_CLICK")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("msgtype", "1").putExtra("outboxid", "7"));
        shadowOf(getMainLooper()).idle();
        assertEquals("详情获取失败！", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    private static SharedPreferences prefs() {
        // The app's preferences file, where SplashActivity keeps the last version it showed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ZqtCompanySp", Context.MODE_PRIVATE);
    }

    private static void sameVersion() {
        // Storing the app's own version makes the next splash skip the guide.
        prefs().edit().putString(SplashActivity.SP_LAST_VERSION, AppUtils.getAppVersionName()).commit();
    }

    /** Launches the splash, lets its 2 s pass and returns the screen it goes to. */
    private String autoLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds leaves a margin over the splash's 2 s wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return started(splash);
    }

    private static Fragment shown(SplashActivity splash) {
        return splash.getSupportFragmentManager().findFragmentById(R.id.splashFragment);
    }

    /** Waits for the activity to start another screen and returns its class name. */
    private static String started(Activity activity) {
        String[] next = new String[1];
        // getNextStartedActivity removes the intent it returns, so the class name is captured on
        // the same poll that finds it rather than read a second time.
        waitFor(() -> (next[0] = startedNow(activity)) != null);
        return next[0];
    }

    private static String startedNow(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null means no screen has been started yet, which keeps started polling.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void layout(Activity activity) {
        // Same fixed 1080×1920 size as the launch picture, giving views a real width.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void text(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private static void tapLogin(UserLoginActivity login, String user, String pwd) {
        // Writes straight into the fields and clicks the button, so the activity's own checks and
        // request run as they would for a real tap.
        text(login, R.id.userlogin_username, user);
        text(login, R.id.userlogin_password, pwd);
        login.findViewById(R.id.userlogin_btn).performClick();
    }

    private static void fillReset(CallBackActivity reset, String code, String pwd) {
        // The same value goes into both password fields so only the code can be wrong.
        text(reset, R.id.call_back_code, code);
        text(reset, R.id.call_back_pdw, pwd);
        text(reset, R.id.call_back_sure_pdw, pwd);
        reset.findViewById(R.id.call_back_btn).performClick();
    }

    private static Class<?> visibleTab(UserMainActivity main) {
        // Collects every fragment that is added, not hidden and has a view.
        List<Class<?>> visible = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null) { // Glide adds a fragment without a view
                visible.add(f.getClass());
            }
        }
        // Fails, listing the classes it found, unless exactly one tab is visible.
        assertEquals(visible.toString(), 1, visible.size());
        return visible.get(0);
    }
}
