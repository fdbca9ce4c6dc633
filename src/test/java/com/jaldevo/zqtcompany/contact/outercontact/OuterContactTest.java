/*
 * Drives the company-contact, outer-contact list, search and add screens under Robolectric,
 * logging in as an account and then asserting on what the screens show and start. Adding a contact
 * runs through two screens: the menu helper returns the request that OuterActivity started for a
 * result, the test opens that screen with the request's intent, and the finished screen's result
 * is handed back through receiveResult so the list reloads. The inherited server field is stopped
 * in some tests to drive the error paths and is restarted on the same port in one of them. Helpers
 * open activities fully set up and read rows out of the list inside its refresh container.
 */
package com.jaldevo.zqtcompany.contact.outercontact;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jaldevo.lib.base.framework.ScanActivity;
import com.jaldevo.stubserver.StubServer;
import com.jaldevo.testsupport.AppTest;
import com.jaldevo.zqt.common.db.contacter.CurrentContact;
import com.jaldevo.zqt.common.db.contacter.data.GovContactData;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;
import com.jaldevo.zqt.common.db.search.CurrentSearch;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.company.GovernContactActivity;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity;
import com.jaldevo.zqtcompany.contact.outercontact.add.AddOuterActivity;
import com.jaldevo.zqtcompany.contact.outercontact.scan.qr.ScanQrDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Company contacts and outer contacts (list, search, add by hand, by QR code, from a business card), on the real
 * screens against the backend stand-in.
 */
public class OuterContactTest extends AppTest {

    /**
     * CALL_PHONE is granted up front so the call can go out without a permission prompt.
     */
    @Test
    public void companyContactsExpandToLinkMenWithDetailAndCall() throws Exception {
        loginAs("admin", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        GovernContactActivity activity = open(GovernContactActivity.class, null);
        ExpandableListView list = activity.findViewById(R.id.govern_contact_list);
        waitFor(() -> list.getExpandableListAdapter() != null);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        layout(list);
        assertEquals("示范科技有限公司", text(list.getChildAt(0), R.id.id_treenode_label));

        // Tapping group 0 loads and expands its link men, which is awaited before their count is
        // checked.
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(() -> list.isGroupExpanded(0));
        assertEquals(3, list.getExpandableListAdapter().getChildrenCount(0));
        layout(list);
        View linkMan = list.getChildAt(1);
        // Flat position 1 is the first child of the expanded group, and tapping it opens the
        // member detail with a parcelable "gov" extra.
        list.performItemClick(linkMan, 1, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("e101", ((GovContactData) detail.getParcelableExtra("gov")).getUserId());
        assertEquals("何志明", detailName(detail));

        linkMan.findViewById(R.id.item_common_tel).performClick();
        // The phone button first asks for confirmation, and only the positive button starts the
        // dial intent.
        ShadowDialog.getLatestDialog().findViewById(com.jaldevo.zqt.gov.baseapp.R.id.base_panter_positive).performClick();
        assertEquals("tel:13700000101", shadowOf(activity).getNextStartedActivity().getData().toString());
        assertEquals("the called link-man is kept as frequent contact, with his company", "示范科技有限公司",
                CurrentContact.getCurrentFreqContact().getContactFromDB().get(0).getGovContactData().getComName());

        // Tapping the group header again collapses it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(list.isGroupExpanded(0));
    }

    /**
     * The groups depend on the logged-in account (admin gets two, zhangsan one); after the server
     * stops, the screen shows the network error text in its empty layout.
     */
    @Test
    public void companyContactsAreTheUsersOwnAndFailureShowsError() throws Exception {
        loginAs("zhangsan", "123456");
        ExpandableListView list = open(GovernContactActivity.class, null).findViewById(R.id.govern_contact_list);
        waitFor(() -> list.getExpandableListAdapter() != null);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());

        server.stop();
        GovernContactActivity down = open(GovernContactActivity.class, null);
        TextView empty = down.findViewById(R.id.empty_tv);
        waitFor(() -> "网络或服务器出现异常".contentEquals(empty.getText()));
        assertEquals(View.VISIBLE, down.findViewById(R.id.empty_Ll).getVisibility());
    }

    /**
     * outerList shows 10 of the 12 contacts; scrolling to row 9 loads the remaining 2.
     */
    @Test
    public void outerListPagesAndSwipeDeleteRemovesOnServer() throws Exception {
        RecyclerView rv = rows(outerList());
        rv.scrollToPosition(9);
        layout(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);

        layout(rv);
        // The delete button of the swipe row removes row 0, which brings the count to 11 and shows
        // a success toast.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // A fresh screen reloads the list from the server, so this checks that the row is gone on
        // the server too, not only in the adapter.
        assertEquals("陈静", name(rows(outerList()), 0));
    }

    @Test
    public void outerRowTapOpensDetail() throws Exception {
        OuterActivity activity = outerList();
        RecyclerView rv = rows(activity);
        layout(rv);
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        // The detail opens from the member content view, with a serializable "outer" extra.
        row.findViewById(R.id.item_common_member_content).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("w002", ((OuterMemberData) detail.getSerializableExtra("outer")).getId());
        assertEquals("陈静", detailName(detail));
    }

    @Test
    public void outerListShowsErrorRowAndRecoversOnRefresh() throws Exception {
        loginAs("admin", "123456");
        // The port is saved so the server can be restarted where the app expects it.
        int port = server.port();
        server.stop();
        OuterActivity activity = open(OuterActivity.class, null);
        RecyclerView rv = rows(activity);
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        layout(rv);
        // While the server is down, the list holds one error row, alongside a toast.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("网络或服务器出现异常", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.empty_tv));

        // Once the server is back and the account has logged in again, a refresh loads the first
        // page of 10.
        server = StubServer.start(port, new File("stubs/server-data.json"));
        loginAs("admin", "123456");
        activity.onDoRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
    }

    @Test
    public void outerSearchFindsAndKeepsHistoryUnderOrg() throws Exception {
        loginAs("admin", "123456");
        SearchOuterActivity activity = open(SearchOuterActivity.class, null);
        TextView field = activity.findViewById(R.id.search_company_act_et);
        RecyclerView rv = activity.findViewById(R.id.fragment_search_alluser_listview);
        field.setText("华南贸易");
        activity.findViewById(R.id.search_company_act_btn).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // Outer-contact searches are kept in history under "org", apart from the company history.
        assertEquals(Collections.singletonList("华南贸易"), CurrentSearch.getSearch().getHisSearch("org"));
        layout(rv);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("w012", ((OuterMemberData) shadowOf(activity).getNextStartedActivity().getSerializableExtra("outer")).getId());

        field.setText("没有这个人");
        activity.findViewById(R.id.search_company_act_btn).performClick();
        TextView empty = activity.findViewById(R.id.empty_tv);
        waitFor(() -> "很抱歉，没有找到相关的结果".contentEquals(empty.getText()));

        field.performClick();
        ViewGroup chips = activity.findViewById(R.id.search_history_content);
        assertEquals(2, chips.getChildCount());
        chips.getChildAt(1).performClick();
        // The rerun from the oldest chip must also make the list visible again, since the
        // no-result search before it showed the empty text.
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getVisibility() == View.VISIBLE);
        assertEquals("华南贸易", field.getText().toString());
    }

    @Test
    public void addOuterByHandThenItIsListed() throws Exception {
        OuterActivity outer = outerList();
        // The menu entry starts AddOuterActivity for a result, and the same intent opens the form
        // here.
        IntentForResult request = menu(outer, "手动输入添加");
        assertEquals(AddOuterActivity.class.getName(), request.intent.getComponent().getClassName());

        AddOuterActivity add = open(AddOuterActivity.class, request.intent);
        ((TextView) add.findViewById(R.id.outer_add_name)).setText("林晓");
        ((TextView) add.findViewById(R.id.outer_add_tel)).setText("13612345678");
        add.findViewById(R.id.toolbar_right_btn_save).performClick();
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Handing the add screen's result back to the list makes it reload, and the new contact
        // becomes row 0.
        shadowOf(outer).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitFor(() -> "林晓".equals(name(rows(outer), 0)));
    }

    /**
     * Checks run in order: name, then empty phone, then phone format, then the server; each
     * failure keeps the form open.
     */
    @Test
    public void addFormChecksNameAndPhoneAndShowsServerRefusal() throws Exception {
        loginAs("admin", "123456");
        AddOuterActivity add = open(AddOuterActivity.class, null);
        TextView tel = add.findViewById(R.id.outer_add_tel);
        View save = add.findViewById(R.id.toolbar_right_btn_save);
        save.performClick();
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.outer_add_name)).setText("刘洋");
        save.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A number that starts with 12, and a number with spaces in it, are both rejected, so
        // spaces are not stripped before the check.
        for (String bad : new String[]{"12345678901", "139 1000 0001"}) {
            tel.setText(bad);
            save.performClick();
            assertEquals(bad, "手机号不合法，请重新输入", ShadowToast.getTextOfLatestToast());
        }
        tel.setText("13910000001");
        save.performClick();
        // A valid number that is already saved is refused by the server with the "contact already
        // exists" toast.
        waitFor(() -> "该联系人已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void newerMobilePrefixesAreAccepted() throws Exception {
        loginAs("admin", "123456");
        // Numbers starting with 199, 166 and 173 must each pass the check and be saved, each under
        // a different name taken from its prefix.
        for (String tel : new String[]{"19912345678", "16612345678", "17312345678"}) {
            AddOuterActivity add = open(AddOuterActivity.class, null);
            ((TextView) add.findViewById(R.id.outer_add_name)).setText("林" + tel.substring(0, 3));
            ((TextView) add.findViewById(R.id.outer_add_tel)).setText(tel);
            add.findViewById(R.id.toolbar_right_btn_save).performClick();
            waitFor(add::isFinishing);
        }
    }

    /**
     * A row bound to a contact with an avatar and then to an empty contact must not keep the old
     * picture, in the list and in the search results.
     */
    @Test
    public void recycledOuterRowsDropTheOldAvatar() throws Exception {
        RecyclerView rv = rows(outerList());
        OuterMemberData pictured = new OuterMemberData();
        pictured.setName("刘洋");
        pictured.setAvatar(portraitUrl());
        ((OuterMemberListAdapter) rv.getAdapter()).resetList(Arrays.asList(pictured, new OuterMemberData()));
        dropsThePicture(rv, R.id.item_member_imageview);

        RecyclerView found = open(SearchOuterActivity.class, null).findViewById(R.id.fragment_search_alluser_listview);
        ((SearchOuterListAdapter) found.getAdapter()).setItems(new ArrayList<>(Arrays.asList(pictured, new OuterMemberData())));
        // The rebound search row must also have an empty name.
        assertEquals("", text(dropsThePicture(found, R.id.item_member_imageview), R.id.item_member_name));
    }

    @Test
    public void addOuterByScanningUserQrCode() throws Exception {
        // Storage and camera permissions are granted so the scanner entry starts without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        OuterActivity outer = outerList();
        IntentForResult scan = menu(outer, "扫二维码添加");
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The scanned text is returned in the "result" extra; a user id leads to a lookup, after
        // which the profile screen is started for a result.
        shadowOf(outer).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "u002"));
        waitFor(() -> shadowOf(outer).peekNextStartedActivityForResult() != null);
        IntentForResult detail = shadowOf(outer).getNextStartedActivityForResult();
        assertEquals(ScanQrDetailActivity.class.getName(), detail.intent.getComponent().getClassName());

        ScanQrDetailActivity profile = open(ScanQrDetailActivity.class, detail.intent);
        TextView nameTv = profile.findViewById(R.id.activity_setting_qrcode_scan_name);
        // The profile fills in from the server, so its name is awaited before the phone number is
        // checked.
        waitFor(() -> "张三".contentEquals(nameTv.getText()));
        assertEquals("13800000002", text(profile.getWindow().getDecorView(), R.id.activity_setting_qrcode_scan_tel));
        profile.findViewById(R.id.activity_setting_qrcode_scan_add).performClick();
        waitFor(profile::isFinishing);

        shadowOf(outer).receiveResult(detail.intent, Activity.RESULT_OK, shadowOf(profile).getResultIntent());
        waitFor(() -> "张三".equals(name(rows(outer), 0)));
    }

    @Test
    public void scanResultsThatAreNoUserAreRefused() throws Exception {
        loginAs("admin", "123456");
        OuterActivity outer = open(OuterActivity.class, null);
        // Request code 274 is handled here as a scan result. An empty result is refused at once,
        // while a URL is refused only after an async check, so that toast is awaited.
        outer.onActivityResult(274, Activity.RESULT_OK, new Intent().putExtra("result", ""));
        assertEquals("暂不支持扫描该二维码", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts keeps the second check from passing on the first toast.
        ShadowToast.reset();
        outer.onActivityResult(274, Activity.RESULT_OK, new Intent().putExtra("result", "https://not-a-user.example/x"));
        waitFor(() -> "暂不支持扫描该二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(outer).getNextStartedActivity());

        // Without an intent, the profile screen warns on open and refuses the add tap with a
        // parse-failure toast.
        ScanQrDetailActivity profile = open(ScanQrDetailActivity.class, null);
        assertEquals("二维码不符合添加条件！", ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.activity_setting_qrcode_scan_add).performClick();
        assertEquals("解析失败，无法正常添加", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardPhotoOpensAddFormPrefilledFromTheCard() throws Exception {
        loginAs("admin", "123456");
        OuterActivity outer = open(OuterActivity.class, null);
        IntentForResult camera = menu(outer, "拍名片添加");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Request code 188 marks the card photo, and the camera returns the picture in the "data"
        // extra.
        assertEquals(188, camera.requestCode);
        String vcard = "BEGIN:VCARD\nVERSION:3.0\nFN:王五\nTEL;TYPE=WORK:010-62345678\nTEL;TYPE=CELL:13712345678\n"
                + "ORG:示范软件技术有限公司\nTITLE:产品经理\nEMAIL:wangwu@example.com\nADR:北京市海淀区中关村大街1号\nEND:VCARD";
        // The vCard is encoded as a 400-pixel QR bitmap and handed back as if the camera had taken
        // it.
        shadowOf(outer).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", qrCode(vcard, 400)));
        waitFor(() -> shadowOf(outer).peekNextStartedActivityForResult() != null);
        Intent add = shadowOf(outer).getNextStartedActivityForResult().intent;
        assertFalse("the spinner closes", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(AddOuterActivity.class.getName(), add.getComponent().getClassName());
        View root = open(AddOuterActivity.class, add).getWindow().getDecorView();
        assertEquals("王五", text(root, R.id.outer_add_name));
        // The form takes the CELL number, not the WORK one, as the mobile number.
        assertEquals("13712345678", text(root, R.id.outer_add_tel));
        assertEquals("示范软件技术有限公司", text(root, R.id.outer_add_company));
        assertEquals("产品经理", text(root, R.id.outer_add_position));
        assertEquals("wangwu@example.com", text(root, R.id.outer_add_email));
        assertEquals("北京市海淀区中关村大街1号", text(root, R.id.outer_add_address));
    }

    @Test
    public void cardPhotoWithoutCardShowsRecognitionError() throws Exception {
        loginAs("admin", "123456");
        OuterActivity outer = open(OuterActivity.class, null);
        IntentForResult camera = menu(outer, "拍名片添加");
        // A blank 40 by 24 bitmap holds no card, so recognition fails.
        Bitmap photo = Bitmap.createBitmap(40, 24, Bitmap.Config.ARGB_8888);
        shadowOf(outer).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> "未识别到名片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the spinner closes", ShadowDialog.getLatestDialog().isShowing());
        assertNull("nothing opens when recognition fails", shadowOf(outer).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    /** admin's outer contacts list, once its first page (10 of 12) is shown. */
    private OuterActivity outerList() throws Exception {
        // The admin account has 12 outer contacts, and only the first page of 10 is awaited.
        loginAs("admin", "123456");
        OuterActivity activity = open(OuterActivity.class, null);
        waitFor(() -> rows(activity).getAdapter().getItemCount() == 10);
        return activity;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so the views are laid out and the first load has
        // started.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the detail screen the intent names and returns the name it shows. */
    private static String detailName(Intent detail) {
        assertEquals(MemberDetailsActivity.class.getName(), detail.getComponent().getClassName());
        return text(open(MemberDetailsActivity.class, detail).getWindow().getDecorView(), R.id.member_details_name);
    }

    /** Opens the add menu of the outer list, taps the entry named label and returns the started request. */
    private static IntentForResult menu(OuterActivity activity, String label) {
        activity.findViewById(R.id.toolbar_right_btn_add).performClick();
        // Idling the main looper lets the bottom-menu fragment commit before it is looked up by
        // tag.
        shadowOf(getMainLooper()).idle();
        Fragment menu = activity.getFragmentManager().findFragmentByTag("BottomMenuFragment");
        View entry = find(menu.getView(), label);
        assertNotNull(label, entry);
        entry.performClick();
        shadowOf(getMainLooper()).idle();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // A start for a result is also queued as a plain start; draining it keeps later
        // getNextStartedActivity checks to activities started after the menu.
        shadowOf(activity).getNextStartedActivity();
        return started;
    }

    /**
     * outer_act_rv names the refresh container; the list is its first RecyclerView child.
     */
    private static RecyclerView rows(OuterActivity activity) {
        ViewGroup refresh = activity.findViewById(R.id.outer_act_rv);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) return (RecyclerView) refresh.getChildAt(i);
        }
        throw new AssertionError("no list");
    }

    private static String name(RecyclerView rv, int pos) {
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        // Returns null while the row has no holder yet, so waitFor conditions that call it can be
        // retried instead of failing.
        return h == null ? null : text(h.itemView, R.id.item_member_name);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
