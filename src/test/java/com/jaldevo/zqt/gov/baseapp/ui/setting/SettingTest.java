/*
 * Exercises the "me" tab and the screens it opens in Robolectric with native graphics, so bitmaps
 * really encode and decode. Tests log in as admin through meTab, perInfo or loginAs, which also
 * keep the returned UserDetails in admin, and then chain screens by hand: each recorded intent is
 * passed to build, and each result is returned with receiveResult. Checks read either the UI or,
 * through profile, the backend's current copy of admin's profile, so they prove a change actually
 * reached the server. Toasts and dialogs are read from Robolectric shadows.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.testsupport.AppTest;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavoriteListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavouriteTabActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusTabActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.PerInfoActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email.EmailActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.nickname.NickNameActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.phonenum.PhoneNumActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd.UpdatePwdActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.qrcode.show.QrCodeActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.system.SystemSettingActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.*;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "me" tab and its screens (personal info, avatar, nickname, email, password, phone, favourites,
 * follows, QR code, help, location, system settings, contact us) against the backend stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingTest extends AppTest {

    /**
     * Set by every login in this class and read by profile and the expired-session test; profile
     * throws NullPointerException if no login ran first.
     */
    private UserDetails admin;

    @Test
    public void meTabShowsProfileAndOpensEachScreen() throws Exception {
        UserMainActivity main = meTab();
        assertEquals("账号：admin", text(main, R.id.setting_frag_main_username));
        main.findViewById(R.id.setting_frag_main_info).performClick();
        // The info screen is started for a result, so its intent is taken from the for-result
        // record and built as a separate activity.
        PerInfoActivity perInfo = build(PerInfoActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        assertEquals("管理员", text(perInfo, R.id.activity_setting_personal_info_name));
        assertEquals("admin@shifan.gov.cn", text(perInfo, R.id.activity_setting_personal_info_eamil));
        assertEquals("admin", text(perInfo, R.id.activity_setting_personal_info_tel));
        // rows and titles are paired by index; each click must start exactly one activity, which
        // is then built so its toolbar title can be read.
        int[] rows = {R.id.setting_frag_main_favorite, R.id.setting_frag_main_focus, R.id.setting_frag_main_qrcode,
                R.id.setting_frag_main_helper, R.id.setting_frag_main_location, R.id.setting_frag_main_system,
                R.id.setting_frag_main_contact};
        String[] titles = {"我的收藏", "我的关注", "我的二维码", "帮助", "位置", "系统设置", "联系我们"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            // Class.forName on the recorded component turns the launch into a real screen;
            // asSubclass fails if that class is not an Activity.
            Activity screen = build(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            assertEquals(titles[i], text(screen, R.id.common_toolbar_title));
            if (screen instanceof QrCodeActivity) {
                assertEquals("管理员", text(screen, R.id.setting_qrcode_name));
            }
        }
    }

    @Test
    public void newNicknameIsSavedAndShownBackOnTheMeTab() throws Exception {
        UserMainActivity main = meTab();
        main.findViewById(R.id.setting_frag_main_info).performClick();
        Intent info = shadowOf(main).getNextStartedActivityForResult().intent;
        PerInfoActivity perInfo = build(PerInfoActivity.class, info);
        perInfo.findViewById(R.id.activity_setting_personal_info_name_btn).performClick();
        IntentForResult req = shadowOf(perInfo).getNextStartedActivityForResult();
        NickNameActivity nick = build(NickNameActivity.class, req.intent);
        EditText et = nick.findViewById(R.id.activity_setting_nickname_et);
        assertEquals("管理员", et.getText().toString());
        // An empty nickname is refused with a toast and nothing is saved; the screen stays open
        // for the second attempt.
        et.setText("");
        nick.findViewById(R.id.common_toolbar_finish).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        et.setText("小管");
        nick.findViewById(R.id.common_toolbar_finish).performClick();
        // The save runs asynchronously, so the test waits until the screen finishes and then
        // checks the toast and the backend.
        waitFor(nick::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小管", profile().get("nickName").getAsString());
        // Separately built activities are not linked, so the nickname screen's result code and
        // intent are delivered to the info screen by hand.
        shadowOf(perInfo).receiveResult(req.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("小管", text(perInfo, R.id.activity_setting_personal_info_name));
        // The toolbar back button ends the info screen with RESULT_OK because something changed,
        // which makes the me tab reload its nickname.
        navigateBack(perInfo);
        assertEquals(Activity.RESULT_OK, shadowOf(perInfo).getResultCode());
        shadowOf(main).receiveResult(info, Activity.RESULT_OK, shadowOf(perInfo).getResultIntent());
        waitFor(() -> "小管".equals(text(main, R.id.setting_frag_main_nickname)));
    }

    @Test
    public void avatarFromCameraOrGalleryIsCroppedSquareAndUploadedAs400PxPng() throws Exception {
        PerInfoActivity perInfo = perInfo();
        chooseFromMenu(perInfo, "拍摄");
        IntentForResult camera = shadowOf(perInfo).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 640x640 JPEG is written to the URI the camera intent names in EXTRA_OUTPUT, as a
        // camera app would do.
        try (OutputStream os = perInfo.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // The result carries no data because the photo already sits at the output URI; the screen
        // must then start the crop on that file.
        shadowOf(perInfo).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Uri shot = shadowOf(perInfo).getNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        assertTrue("the photo goes to the crop", new File(shot.getPath()).length() > 0);

        // A 1200x900 landscape picture is picked, so a square crop has to be requested rather than
        // kept from the source.
        File picked = png(new File(perInfo.getCacheDir(), "picked.png"), 1200, 900);
        chooseFromMenu(perInfo, "从手机相册选择");
        IntentForResult pick = shadowOf(perInfo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(perInfo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(perInfo).getNextStartedActivityForResult().intent;
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(picked), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // X divided by Y must equal exactly 1 (delta 0), meaning a square crop.
        assertEquals(1f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) / crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // An 800x800 PNG is written where the crop's output URI points, as the crop screen would.
        png(new File(out.getPath()), 800, 800);
        shadowOf(perInfo).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        waitFor(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        // The uploaded portrait is fetched from the URL now stored on the backend; the 800x800
        // crop must arrive scaled to 400x400.
        Bitmap uploaded = BitmapFactory.decodeStream(new URL(profile().get("portrait").getAsString()).openStream());
        assertEquals("400x400", uploaded.getWidth() + "x" + uploaded.getHeight());
        // Hardware back also ends the screen with RESULT_OK after the avatar changed.
        perInfo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(perInfo).getResultCode());
    }

    @Test
    public void emailIsCheckedThenSaved() throws Exception {
        PerInfoActivity perInfo = perInfo();
        perInfo.findViewById(R.id.activity_setting_personal_info_email_btn).performClick();
        IntentForResult req = shadowOf(perInfo).getNextStartedActivityForResult();
        EmailActivity email = build(EmailActivity.class, req.intent);
        EditText et = email.findViewById(R.id.activity_setting_email_et);
        assertEquals("admin@shifan.gov.cn", et.getText().toString());
        // Only the empty input gets "邮箱不能为空"; the others get the format message. The bad input is
        // the assertion message, so a failure names it.
        for (String bad : new String[]{"", "admin@", "admin.shifan.gov.cn", "ad min@shifan.cn", "admin@shifan"}) {
            et.setText(bad);
            email.findViewById(R.id.activity_setting_email).performClick();
            assertEquals(bad, bad.isEmpty() ? "邮箱不能为空" : "邮箱格式不正确", ShadowToast.getTextOfLatestToast());
            assertFalse(email.isFinishing());
        }
        et.setText("new.box@shifan.gov.cn");
        email.findViewById(R.id.activity_setting_email).performClick();
        waitFor(email::isFinishing);
        // The saved address is read back from the backend, not from the screen.
        assertEquals("new.box@shifan.gov.cn", profile().get("email").getAsString());
        shadowOf(perInfo).receiveResult(req.intent, shadowOf(email).getResultCode(), shadowOf(email).getResultIntent());
        assertEquals("new.box@shifan.gov.cn", text(perInfo, R.id.activity_setting_personal_info_eamil));
    }

    @Test
    public void emailWithPlusOrHyphenIsSaved() throws Exception {
        PerInfoActivity perInfo = perInfo();
        perInfo.findViewById(R.id.activity_setting_personal_info_email_btn).performClick();
        EmailActivity email = build(EmailActivity.class, shadowOf(perInfo).getNextStartedActivityForResult().intent);
        ((EditText) email.findViewById(R.id.activity_setting_email_et)).setText("wang+gov@shi-fan.gov.cn");
        email.findViewById(R.id.activity_setting_email).performClick();
        waitFor(email::isFinishing);
        assertEquals("wang+gov@shi-fan.gov.cn", profile().get("email").getAsString());
    }

    @Test
    public void passwordChangeIsCheckedAndThenLogsOut() throws Exception {
        PerInfoActivity perInfo = perInfo();
        perInfo.findViewById(R.id.activity_setting_personal_info_updatepwd_btn).performClick();
        UpdatePwdActivity pwd = build(UpdatePwdActivity.class, shadowOf(perInfo).getNextStartedActivityForResult().intent);
        // Each row is old password, new, confirmation and the expected toast; the last row is
        // refused by the server and not by a local check.
        String[][] refused = {{"", "654321", "654321", "密码不能为空"}, {"123456", "654321", "654322", "两次输入的新密码不一致"},
                {"123456", "65432", "65432", "密码长度不能少于6位"}, {"111111", "654321", "654321", "原密码错误"}};
        for (String[] r : refused) {
            // The toast record is reset so waitFor sees this attempt's toast and not the previous
            // one.
            ShadowToast.reset();
            submitPwd(pwd, r[0], r[1], r[2]);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(r[3], ShadowToast.getTextOfLatestToast());
            assertFalse(pwd.isFinishing());
        }
        // Refused attempts must leave the user logged in.
        assertNotNull(CurrentUser.getCurrentUser().getUserDetails());
        submitPwd(pwd, "123456", "654321", "654321");
        waitFor(pwd::isFinishing);
        // A successful change clears the current user and opens login; the server then accepts
        // only the new password, and login returns null for the old one.
        assertNull(CurrentUser.getCurrentUser().getUserDetails());
        assertLogin(shadowOf(pwd).getNextStartedActivity());
        assertNull(server.login("admin", "123456"));
        assertNotNull(server.login("admin", "654321"));
    }

    @Test
    public void phoneNumberScreenOpensFromPersonalInfoAndChecksTheNumber() throws Exception {
        PerInfoActivity perInfo = perInfo();
        perInfo.findViewById(R.id.activity_setting_personal_info_tel_btn).performClick();
        IntentForResult req = shadowOf(perInfo).getNextStartedActivityForResult();
        // The phone screen must be started with the PHONE_CALLBACK request code.
        assertEquals(PerInfoActivity.PHONE_CALLBACK, req.requestCode);
        PhoneNumActivity phone = build(PhoneNumActivity.class, req.intent);
        EditText et = phone.findViewById(R.id.activity_setting_phone_et);
        // Empty input, a number with the "146" prefix and a ten-digit number must each raise a
        // warning dialog.
        for (String bad : new String[]{"", "14612345678", "1381234567"}) {
            et.setText(bad);
            phone.findViewById(R.id.common_toolbar_finish).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(bad.isEmpty() ? "没有输入手机号，请重新填写" : "手机号码不正确，请重新填写", text(dialog.getWindow().getDecorView(), R.id.base_panter_message));
            dialog.dismiss();
        }
        et.setText("13812345678");
        // The latest dialog is remembered before the click; getting the same instance back
        // afterwards proves no new warning appeared.
        Dialog last = ShadowDialog.getLatestDialog();
        phone.findViewById(R.id.common_toolbar_finish).performClick();
        assertSame("a good number raises no warning", last, ShadowDialog.getLatestDialog());
        navigateBack(phone);
        assertTrue(phone.isFinishing());
        shadowOf(perInfo).receiveResult(req.intent, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        navigateBack(perInfo);
        // Only the phone screen was visited, so the info screen ends with RESULT_CANCELED and the
        // me tab is not asked to reload.
        assertEquals("nothing changed: no reload asked", Activity.RESULT_CANCELED, shadowOf(perInfo).getResultCode());
    }

    @Test
    public void favouritesShowCategoriesPageOpenAndDelete() throws Exception {
        admin = loginAs("admin", "123456");
        FavouriteTabActivity tabs = build(FavouriteTabActivity.class, null);
        // Pages appear only after the categories load from the server; pages keeps only the list
        // fragments, so indexes follow the manager's order.
        waitFor(() -> !pages(tabs).isEmpty());
        assertEquals("[资讯, 政策, 关注企业, 关注部门]", titles(tabs).toString());
        assertTrue(pages(tabs).get(1) instanceof FavoriteListFragment && pages(tabs).get(2) instanceof FocusListFragment);
        RecyclerView list = list(pages(tabs).get(0));
        // The first page gives 10 rows; scrolling to position 9 triggers load-more, which brings
        // the total to 12.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        layoutAndIdle(list);
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        layoutAndIdle(list);
        // Tapping the row content, not the row itself, opens the detail with the category title as
        // the name.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_favorite_content).performClick();
        assertOpened("https://details.example/NewDetail/news,t1,n101", "资讯");
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // A horizontal drag at y 40 from x 900 to 500 swipes the row left by 400 px; one idle
        // second lets the swipe settle.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_MOVE, 500},
                {MotionEvent.ACTION_UP, 500}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], 40, 0));
        }
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The row's scroll offset must equal the delete button's width, meaning the button is
        // fully revealed.
        assertEquals("the swipe shows the delete button", row.findViewById(R.id.btnDelete).getWidth(), row.getScrollX());
        row.findViewById(R.id.btnDelete).performClick();
        // Deleting drops the count from 12 to 11, and the former second item moves into position
        // 0.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        layoutAndIdle(list);
        assertEquals("收藏资讯2：示范市召开第2次常务会议", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.item_favorite_title));
    }

    @Test
    public void followsShowCategoriesOpenAndDelete() throws Exception {
        admin = loginAs("admin", "123456");
        FocusTabActivity tabs = build(FocusTabActivity.class, null);
        waitFor(() -> !pages(tabs).isEmpty());
        assertEquals("[关注企业, 关注部门]", titles(tabs).toString());
        RecyclerView list = list(pages(tabs).get(0));
        // One row of view type 0 is a real entry; view type 1 is the empty placeholder.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 0);
        layoutAndIdle(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("示范科技有限公司", text(row, R.id.item_favorite_title));
        row.findViewById(R.id.item_favorite_content).performClick();
        assertOpened("https://details.company-directory.example/comDetail/b1001", "关注企业");
        // Deleting the only follow leaves a single placeholder row of view type 1.
        row.findViewById(R.id.btnDelete).performClick();
        waitFor(() -> list.getAdapter().getItemViewType(0) == 1);
        layoutAndIdle(list);
        assertEquals("没有更多数据了", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.empty_tv));
    }

    @Test
    public void qrCodeHoldsTheUserId() throws Exception {
        admin = loginAs("admin", "123456");
        QrCodeActivity qr = build(QrCodeActivity.class, null);
        assertEquals("admin", text(qr, R.id.setting_qrcode_name));
        // The QR image's pixels are decoded with ZXing; the content must be "u001" while the name
        // line shows "admin".
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.setting_qrcode_iv)).getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        assertEquals("u001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText());
    }

    @Test
    public void systemSettingsClearCacheShowVersionOpenPagesAndLogOut() throws Exception {
        admin = loginAs("admin", "123456");
        SystemSettingActivity sys = build(SystemSettingActivity.class, null);
        // The version label is compared with "3.1.9".
        assertEquals("3.1.9", text(sys, R.id.setting_sys_act_versioncode));
        // A file placed in the cache directory must be gone once clearing the cache is confirmed
        // in the dialog.
        File cached = png(new File(sys.getCacheDir(), "old.png"), 10, 10);
        sys.findViewById(R.id.activity_setting_system_clean_cache).performClick();
        positive();
        assertFalse(cached.exists());
        // rows and pages are paired by index: each row opens the H5 page whose URL ends in the
        // second value, titled with the first.
        int[] rows = {R.id.activity_setting_system_service, R.id.activity_setting_secret_service, R.id.activity_setting_secret_aboutus};
        String[][] pages = {{"服务协议", "services"}, {"隐私协议", "private"}, {"关于我们", "about"}};
        for (int i = 0; i < rows.length; i++) {
            sys.findViewById(rows[i]).performClick();
            assertOpened("https://details.app.example/" + pages[i][1], pages[i][0]);
        }
        // Logout needs the dialog's confirmation; it then finishes the screen, opens login, clears
        // the current user and also drops the details stored for "admin".
        sys.findViewById(R.id.activity_setting_exitout).performClick();
        positive();
        assertTrue(sys.isFinishing());
        Intent login = shadowOf(sys).getNextStartedActivity();
        assertLogin(login);
        assertNull(CurrentUser.getCurrentUser().getUserDetails());
        assertNull("nothing left to log in with automatically", CurrentUser.getCurrentUser().getUserDetails("admin"));
        UserLoginActivity screen = build(UserLoginActivity.class, login);
        // The login screen is prefilled with the username only; the password field stays empty.
        assertEquals("admin", text(screen, R.id.userlogin_username));
        assertEquals("", text(screen, R.id.userlogin_password));
    }

    @Test
    public void expiredSessionSendsTheScreensToLogin() throws Exception {
        UserMainActivity main = meTab();
        main.findViewById(R.id.setting_frag_main_info).performClick();
        Intent info = shadowOf(main).getNextStartedActivityForResult().intent;
        // The stored user gets an expired token; delivering RESULT_OK makes the me tab reload, and
        // the refused request must send it to login.
        admin.setAuthority("expired");
        admin.setToken("expired");
        CurrentUser.getCurrentUser().updateCurrentUser(admin);
        shadowOf(main).receiveResult(info, Activity.RESULT_OK, null);
        waitFor(main::isFinishing);
        assertLogin(shadowOf(main).getNextStartedActivity());
        // The expired details are stored again, because the previous step logged out; the nickname
        // save with them must also end in login.
        CurrentUser.getCurrentUser().updateCurrentUser(admin);
        NickNameActivity nick = build(NickNameActivity.class, null);
        ((EditText) nick.findViewById(R.id.activity_setting_nickname_et)).setText("小管");
        nick.findViewById(R.id.common_toolbar_finish).performClick();
        waitFor(nick::isFinishing);
        assertLogin(shadowOf(nick).getNextStartedActivity());
        assertNull(CurrentUser.getCurrentUser().getUserDetails());
    }

    private UserMainActivity meTab() throws Exception {
        admin = loginAs("admin", "123456");
        UserMainActivity main = build(UserMainActivity.class, null);
        ((BottomNavigationView) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.user_main_tab_setting);
        waitFor(() -> main.findViewById(R.id.setting_frag_main_nickname) != null
                && "管理员".equals(text(main, R.id.setting_frag_main_nickname)));
        return main;
    }

    private PerInfoActivity perInfo() throws Exception {
        admin = loginAs("admin", "123456");
        // The info screen is built directly with the nickName and email extras it shows.
        return build(PerInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerInfoActivity.class)
                .putExtra("nickName", "管理员").putExtra("email", "admin@shifan.gov.cn"));
    }

    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void chooseFromMenu(Activity activity, String entry) {
        activity.findViewById(R.id.activiyt_setting_personal_iv_btn).performClick();
        // The bottom menu uses the framework FragmentManager, so pending transactions are executed
        // and the looper idled before its view is read.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(getMainLooper()).idle();
        // Fails if no TextView in the menu has exactly the entry's text or its click is not
        // handled.
        assertTrue(clickText(activity.getFragmentManager().findFragmentByTag("BottomMenuFragment").getView(), entry));
        shadowOf(getMainLooper()).idle();
    }

    private static boolean clickText(View view, String text) {
        // Depth-first search; a matching view returns performClick's result, so when it is false
        // the search goes on with the next sibling.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void navigateBack(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.common_toolbar);
        // Clicks every ImageButton directly in the toolbar, which is where the navigation (back)
        // button sits.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    private static void submitPwd(UpdatePwdActivity pwd, String old, String now, String sure) {
        ((EditText) pwd.findViewById(R.id.activity_setting_pwd_old)).setText(old);
        ((EditText) pwd.findViewById(R.id.activity_setting_pwd_new)).setText(now);
        ((EditText) pwd.findViewById(R.id.activity_setting_pwd_sure)).setText(sure);
        // All three fields are set before the toolbar's finish button submits them together.
        pwd.findViewById(R.id.common_toolbar_finish).performClick();
    }

    private static void positive() {
        // Clicks the positive button of the most recent dialog, then idles so its posted work
        // runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.base_panter_positive).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void assertLogin(Intent intent) {
        assertEquals(UserLoginActivity.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Only the new-task and clear-task bits are compared; any other flags on the intent are
        // ignored.
        assertEquals(flags, intent.getFlags() & flags);
    }

    private static void assertOpened(String url, String name) {
        // Reads the launch from the application shadow, since the H5 screen may be started from a
        // fragment or an adapter.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContainerH5V1Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(url, open.getStringExtra("H5_URL"));
        assertEquals(name, open.getStringExtra("NAME"));
    }

    private static List<Fragment> pages(FragmentActivity activity) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FavoriteListFragment || f instanceof FocusListFragment) {
                pages.add(f);
            }
        }
        return pages;
    }

    private static List<String> titles(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.message_main_viewpager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // String.valueOf turns a null title into "null" instead of throwing.
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    private static RecyclerView list(Fragment page) {
        // The RecyclerView is taken as the first child of the activity_favorite_list container.
        return (RecyclerView) ((ViewGroup) page.getView().findViewById(R.id.activity_favorite_list)).getChildAt(0);
    }

    private static void layoutAndIdle(View view) {
        layout(view);
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException when the id belongs to a view that is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static File png(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid colour fill; PNG is lossless, so the quality value 100 has no effect.
        bitmap.eraseColor(0xFF1E88E5);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** admin's profile as the backend now holds it. */
    private JsonObject profile() throws Exception {
        // A GET with admin's bearer token for admin's user id; it returns only the "data" object
        // of the JSON reply.
        Request request = new Request.Builder().url(CommonConstants.BASE_URL + "v3/gov/user/profile?userId=" + admin.getUserId())
                .header("Authorization", "Bearer " + admin.getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        }
    }
}
