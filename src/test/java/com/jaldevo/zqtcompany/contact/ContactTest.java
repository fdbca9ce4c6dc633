/*
 * Drives the contacts screens in Robolectric as a logged-in user: each test starts activities from
 * built intents, clicks rows and buttons, waits with waitFor until asynchronous loads fill the
 * lists, and then checks the intent that was started next, the most recent IM contact or the
 * stored frequent contacts. The helpers at the top build intents, look up laid-out RecyclerView
 * rows and read texts, so each test works at the level of taps. Frequent contacts are saved per
 * user through CurrentContact and read back by freqNames. Earlier clicks in a test change the
 * later assertions, because that store and the recent IM list keep what was used.
 */
package com.jaldevo.zqtcompany.contact;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.testsupport.AppTest;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.contacter.CurrentContact;
import com.jaldevo.zqt.common.db.contacter.data.FreqContactData;
import com.jaldevo.zqt.common.db.contacter.data.GovContactData;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;
import com.jaldevo.zqt.common.db.search.CurrentSearch;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainActivity;
import com.jaldevo.zqtcompany.contact.adapter.MemberListAdapter;
import com.jaldevo.zqtcompany.contact.company.GovernContactActivity;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity;
import com.jaldevo.zqtcompany.contact.main.SearchGlobalActivity;
import com.jaldevo.zqtcompany.contact.orgstructure.OrgChildActivity;
import com.jaldevo.zqtcompany.contact.orgstructure.OrgMainActivity;
import com.jaldevo.zqtcompany.contact.orgstructure.SearchOrgActivity;
import com.jaldevo.zqtcompany.contact.outercontact.OuterActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contacts jobs as a user runs them from the contacts tab, against the backend stand-in.
 */
public class ContactTest extends AppTest {

    /**
     * Runs before every test, so every test starts as admin; tests that need another user call
     * removeCurrentUser and then loginAs again.
     */
    @Before
    public void login() throws Exception {
        loginAs("admin", "123456");
    }

    // ---------------------------------------------------------------- helpers

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // views can be looked up and clicked right after this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Extras are read as key and value pairs: with(X, "id", "d011", "name", …) puts id=d011 and
     * then name. They must come in pairs, since an odd count makes extras[i + 1] run past the
     * array.
     */
    private static Intent with(Class<?> type, String... extras) {
        Intent intent = new Intent(getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** The main screen with the contacts tab chosen in its bottom navigation. */
    private static ActivityController<UserMainActivity> contactsTab() {
        // setup() creates the main screen, and then the contacts item is picked in the bottom
        // navigation.
        ActivityController<UserMainActivity> c = Robolectric.buildActivity(UserMainActivity.class).setup();
        ((BottomNavigationView) c.get().findViewById(R.id.bnve)).setSelectedItemId(R.id.user_main_tab_contact);
        // Idling the main looper runs the tab switch before callers look up contact views such as
        // contect_frag_common_contacter.
        shadowOf(getMainLooper()).idle();
        return c;
    }

    /** Lays the list out and returns the row at position. */
    private static View row(RecyclerView rv, int position) {
        // The holder is looked up only after layout(rv) has returned. A position with no bound
        // holder gives null, and reading itemView then throws.
        return layout(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.item_member_name)).getText().toString();
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call gives the next
        // activity started; tests call it once for each click.
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void grant() {
        // Tests that check tel: or smsto: intents call this first so the app holds both
        // permissions.
        shadowOf(getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
    }

    /** Presses the positive button of the latest PanterDialog. */
    private static void confirmDialog() {
        // The dialog shown last is taken. The type check makes sure the click goes to the
        // PanterDialog positive button id and not to another dialog's view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PanterDialog);
        dialog.findViewById(R.id.base_panter_positive).performClick();
    }

    private static String recentIm() {
        // Reads only the first entry of the recent contacts; the tests expect it to be the account
        // messaged last.
        return NIMClient.getService(MsgService.class).queryRecentContacts().get(0).getContactId();
    }

    private static List<String> freqNames() {
        List<String> names = new ArrayList<>();
        // Entries come in the order getContactFromDB returns, which the tests check as newest
        // first.
        for (FreqContactData d : CurrentContact.getCurrentFreqContact().getContactFromDB()) {
            // The type picks the name: "org" reads the member's realname, "out" the outer
            // contact's name, and any other type the gov contact's userName.
            names.add(d.getType().equals("org") ? d.getMembersData().getRealname()
                    : d.getType().equals("out") ? d.getOuterMemberData().getName() : d.getGovContactData().getUserName());
        }
        return names;
    }

    private static FreqContactData org(String id, String name) {
        // Builds an "org" entry with only a user id and a name. The user id is what a repeat save
        // matches on, as the test at the end of this class shows with x5.
        FreqContactData d = new FreqContactData();
        d.setType("org");
        MembersData m = new MembersData();
        m.setUserId(id);
        m.setRealname(name);
        d.setMembersData(m);
        return d;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void contactsHomeShowsEntriesAndFrequentContacts() {
        ActivityController<UserMainActivity> c = contactsTab();
        UserMainActivity main = c.get();
        // The organization of the logged-in user shows on the home, and the frequent section stays
        // hidden while the store is empty.
        assertEquals("示范市人民政府办公室", text(main, R.id.contact_main_org_company));
        assertEquals(View.GONE, main.findViewById(R.id.contect_frag_freq_ll).getVisibility());

        // Each entry point starts one activity, and each next() call takes that click's intent.
        main.findViewById(R.id.contact_main_org).performClick();
        assertEquals(OrgMainActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.contact_main_outer).performClick();
        assertEquals(OuterActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.contact_main_government).performClick();
        assertEquals(GovernContactActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.app_frag_main_search).performClick();
        assertEquals(SearchGlobalActivity.class.getName(), next(main).getComponent().getClassName());

        // an IM from the org list saves the person; back on the home the list shows it
        OrgChildActivity child = start(OrgChildActivity.class, with(OrgChildActivity.class, "id", "d011", "name", "秘书科"));
        RecyclerView members = child.findViewById(R.id.first_dep_and_user_listview);
        waitFor(() -> members.getAdapter().getItemCount() == 3);
        // The home is paused before the IM click and resumed after it, so the frequent list is
        // read again on resume; the checks that follow depend on that.
        c.pause();
        // The message button of row 1 opens IM with im_u003 and also saves u003 as a frequent
        // contact.
        row(members, 1).findViewById(R.id.item_common_msg).performClick();
        assertEquals("im_u003", recentIm());
        c.resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.contect_frag_freq_ll).getVisibility());
        RecyclerView freq = main.findViewById(R.id.contect_frag_common_contacter);
        assertEquals(1, freq.getAdapter().getItemCount());
        assertEquals("李四", name(freq, 0));
        // Tapping the frequent row opens the member details with the saved user id.
        row(freq, 0).performClick();
        assertEquals("u003", next(main).getStringExtra("id"));
    }

    @Test
    public void orgTreeFromRootToLeafDepartment() {
        // With no extras the root level loads three departments and one user, in separate lists.
        OrgMainActivity root = start(OrgMainActivity.class, with(OrgMainActivity.class));
        RecyclerView depts = root.findViewById(R.id.first_dep_and_user_department_listview);
        RecyclerView users = root.findViewById(R.id.first_dep_and_user_user_listview);
        waitFor(() -> depts.getAdapter().getItemCount() == 3);
        assertEquals(1, users.getAdapter().getItemCount());
        assertEquals("陈建国", name(users, 0));
        // A department that has children starts another OrgMainActivity for its own level.
        row(depts, 0).performClick();
        Intent level = next(root);
        assertEquals(OrgMainActivity.class.getName(), level.getComponent().getClassName());

        // The next level is started from the intent the click produced, so its title and data come
        // from that intent.
        OrgMainActivity office = start(OrgMainActivity.class, level);
        RecyclerView sub = office.findViewById(R.id.first_dep_and_user_department_listview);
        waitFor(() -> sub.getAdapter().getItemCount() == 2);
        assertEquals("市政府办公室", text(office, R.id.common_toolbar_title));
        // A department without children starts OrgChildActivity instead.
        row(sub, 0).performClick();
        Intent leaf = next(office);
        assertEquals(OrgChildActivity.class.getName(), leaf.getComponent().getClassName());

        OrgChildActivity child = start(OrgChildActivity.class, leaf);
        RecyclerView members = child.findViewById(R.id.first_dep_and_user_listview);
        waitFor(() -> members.getAdapter().getItemCount() == 3);
        assertEquals("管理员", name(members, 0));
        // The detail intent carries both the user id and the IM id of the row.
        row(members, 1).performClick();
        Intent detail = next(child);
        assertEquals("u003", detail.getStringExtra("id"));
        assertEquals("im_u003", detail.getStringExtra("imId"));
    }

    @Test
    public void globalSearchFindsMembersAndOuterContactsAndKeepsHistory() {
        SearchGlobalActivity a = start(SearchGlobalActivity.class, with(SearchGlobalActivity.class));
        ((TextView) a.findViewById(R.id.search_company_act_et)).setText("刘");
        a.findViewById(R.id.search_company_act_btn).performClick();
        RecyclerView outer = a.findViewById(R.id.fragment_search_outer_listview);
        waitFor(() -> outer.getAdapter().getItemCount() == 1);
        row(outer, 0).performClick();
        assertEquals("刘洋", ((OuterMemberData) next(a).getSerializableExtra("outer")).getName());

        ((TextView) a.findViewById(R.id.search_company_act_et)).setText("李四");
        a.findViewById(R.id.search_company_act_btn).performClick();
        RecyclerView org = a.findViewById(R.id.fragment_search_alluser_listview);
        waitFor(() -> org.getAdapter().getItemCount() == 1);
        assertEquals("李四", name(org, 0));
        row(org, 0).performClick();
        assertEquals("u003", next(a).getStringExtra("id"));

        ((TextView) a.findViewById(R.id.search_company_act_et)).setText("无此人");
        a.findViewById(R.id.search_company_act_btn).performClick();
        waitFor(() -> a.findViewById(R.id.empty_Ll).getVisibility() == View.VISIBLE);
        assertEquals("很抱歉，没有找到相关的结果", text(a, R.id.empty_tv));

        // The three queries entered so far come back newest first: the no-match query, the member
        // name, then the one-character query.
        a.findViewById(R.id.search_company_act_et).performClick();     // the history, newest first
        ViewGroup history = a.findViewById(R.id.search_history_content);
        assertEquals(3, history.getChildCount());
        // Child 1 is the member-name query, so running it again brings the org list back to one
        // row.
        history.getChildAt(1).performClick();
        waitFor(() -> org.getAdapter().getItemCount() == 1);
        // Clearing the history needs the dialog confirmed, and it empties both the view and the
        // stored "org" history.
        a.findViewById(R.id.search_delete_history).performClick();
        confirmDialog();
        assertEquals(0, history.getChildCount());
        assertTrue(CurrentSearch.getSearch().getHisSearch("org").isEmpty());
    }

    @Test
    public void orgSearchFindsMembers() {
        SearchOrgActivity a = start(SearchOrgActivity.class, with(SearchOrgActivity.class));
        ((TextView) a.findViewById(R.id.search_company_act_et)).setText("秘书");
        a.findViewById(R.id.search_company_act_btn).performClick();
        RecyclerView list = a.findViewById(R.id.fragment_search_alluser_listview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("李四", name(list, 0));
        row(list, 1).performClick();
        assertEquals("u004", next(a).getStringExtra("id"));
    }

    @Test
    public void memberDetailOpensThreeWays() {
        grant();
        // Details by user id: the screen loads the member, and with imId empty the IM account is
        // taken from that response.
        MemberDetailsActivity org = start(MemberDetailsActivity.class,
                with(MemberDetailsActivity.class, "id", "u005", "imId", "", "baseId", "b"));
        waitFor(() -> text(org, R.id.member_details_name).equals("赵六"));
        assertEquals("信息科", text(org, R.id.member_details_dept));
        // SMS starts its intent at once, but the call first shows a dialog that must be confirmed.
        org.findViewById(R.id.member_details_sms).performClick();
        assertEquals("smsto:13800000005", next(org).getDataString());
        org.findViewById(R.id.member_details_call).performClick();
        confirmDialog();
        assertEquals("tel:13800000005", next(org).getDataString());
        org.findViewById(R.id.member_details_chat).performClick();    // the IM account the server sent
        assertEquals("im_u005", recentIm());

        // Outer contact details come from the serialized object alone, and they show no chat
        // button.
        OuterMemberData w = new OuterMemberData();
        w.setName("刘洋");
        w.setCompany("示范科技有限公司");
        MemberDetailsActivity outer = start(MemberDetailsActivity.class,
                new Intent(getApplication(), MemberDetailsActivity.class).putExtra("outer", w));
        assertEquals("刘洋", text(outer, R.id.member_details_name));
        assertEquals("示范科技有限公司", text(outer, R.id.member_details_company));
        assertEquals(View.GONE, outer.findViewById(R.id.member_details_chat).getVisibility());

        // A gov contact with an IM id shows its landline and keeps the chat button visible.
        GovContactData g = new GovContactData();
        g.setUserName("何志明");
        g.setLandlinePhone("0755-88000001");
        g.setImId("im_e101");
        MemberDetailsActivity gov = start(MemberDetailsActivity.class,
                new Intent(getApplication(), MemberDetailsActivity.class).putExtra("gov", g));
        assertEquals("何志明", text(gov, R.id.member_details_name));
        assertEquals("0755-88000001", text(gov, R.id.member_details_landline));
        assertEquals(View.VISIBLE, gov.findViewById(R.id.member_details_chat).getVisibility());
    }

    @Test
    public void callSmsAndImFromListsSaveFrequentContacts() {
        grant();
        OrgChildActivity child = start(OrgChildActivity.class, with(OrgChildActivity.class, "id", "d011", "name", "秘书科"));
        RecyclerView members = child.findViewById(R.id.first_dep_and_user_listview);
        waitFor(() -> members.getAdapter().getItemCount() == 3);
        // The phone button of a list row asks for confirmation and then starts ACTION_CALL with
        // the member's number.
        row(members, 1).findViewById(R.id.item_common_tel).performClick();
        confirmDialog();
        Intent call = next(child);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());

        GovernContactActivity gov = start(GovernContactActivity.class, with(GovernContactActivity.class));
        ExpandableListView list = gov.findViewById(R.id.govern_contact_list);
        // Waits until the adapter is set, because the groups load asynchronously.
        waitFor(() -> list.getExpandableListAdapter() != null);
        // Clicking the view of group 0 at flat position 0 expands that group, so its first contact
        // can be built.
        list.performItemClick(list.getExpandableListAdapter().getGroupView(0, false, null, list), 0, 0);
        waitFor(() -> list.isGroupExpanded(0));
        // The child view is built straight from the adapter with no view to reuse, and its message
        // button is clicked on that view.
        View linkMan = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        linkMan.findViewById(R.id.item_common_msg).performClick();
        Intent sms = next(gov);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13700000101", sms.getDataString());

        SearchGlobalActivity search = start(SearchGlobalActivity.class, with(SearchGlobalActivity.class));
        ((TextView) search.findViewById(R.id.search_company_act_et)).setText("刘洋");
        search.findViewById(R.id.search_company_act_btn).performClick();
        RecyclerView outer = search.findViewById(R.id.fragment_search_outer_listview);
        waitFor(() -> outer.getAdapter().getItemCount() == 1);
        // Calling the outer contact found by search is the third contact used.
        row(outer, 0).findViewById(R.id.item_common_tel).performClick();
        confirmDialog();
        assertEquals("tel:13910000001", next(search).getDataString());
        // The order is newest first: the outer contact called last, the gov contact, then the org
        // member.
        assertEquals(Arrays.asList("刘洋", "何志明", "李四"), freqNames());

        // the frequent list itself: SMS an outer contact, pick a gov contact's landline, IM an org member
        UserMainActivity main = contactsTab().get();
        RecyclerView freq = main.findViewById(R.id.contect_frag_common_contacter);
        assertEquals(3, freq.getAdapter().getItemCount());
        row(freq, 0).findViewById(R.id.item_common_msg).performClick();
        assertEquals("smsto:13910000001", next(main).getDataString());
        // A gov contact's phone button opens a picker of numbers. Checking radio child 1 and
        // confirming dials the landline.
        row(freq, 1).findViewById(R.id.item_common_tel).performClick();
        PanterDialog picker = (PanterDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) ((RadioGroup) picker.findViewById(R.id.base_panter_items)).getChildAt(1)).setChecked(true);
        confirmDialog();
        assertEquals("tel:0755-88000001", next(main).getDataString());
        row(freq, 2).findViewById(R.id.item_common_msg).performClick();
        assertEquals("im_u003", recentIm());
        // Each contact used moves to the front, so after the outer, gov and org contacts were used
        // in turn the order is reversed.
        assertEquals(Arrays.asList("李四", "何志明", "刘洋"), freqNames());
    }

    @Test
    public void failuresShowTheErrorPanel() throws Exception {
        // Unknown department d99 shows the generic error panel, while the toast carries the
        // server's message.
        OrgChildActivity child = start(OrgChildActivity.class, with(OrgChildActivity.class, "id", "d99"));
        waitFor(() -> child.findViewById(R.id.empty_Ll).getVisibility() == View.VISIBLE);
        assertEquals("网络或服务器出现异常", text(child, R.id.empty_tv));
        assertEquals("部门不存在", ShadowToast.getTextOfLatestToast());

        // With the server stopped the search fails, which shows the same panel with a
        // connection-failure toast.
        server.stop();
        SearchOrgActivity search = start(SearchOrgActivity.class, with(SearchOrgActivity.class));
        ((TextView) search.findViewById(R.id.search_company_act_et)).setText("李");
        search.findViewById(R.id.search_company_act_btn).performClick();
        waitFor(() -> search.findViewById(R.id.empty_Ll).getVisibility() == View.VISIBLE);
        assertEquals("网络或服务器出现异常", text(search, R.id.empty_tv));
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void frequentContactsGoneElsewhereLeaveTheHomeList() throws Exception {
        // One entry is saved under admin before the home is opened.
        CurrentContact.getCurrentFreqContact().saveContactIntoDB(org("u003", "李四"));
        ActivityController<UserMainActivity> c = contactsTab();
        RecyclerView freq = c.get().findViewById(R.id.contect_frag_common_contacter);
        assertEquals(1, freq.getAdapter().getItemCount());
        // Switching user between pause and resume makes the resumed home reload for zhangsan, who
        // has no entries, so the section hides.
        c.pause();
        CurrentUser.getCurrentUser().removeCurrentUser();
        loginAs("zhangsan", "123456");
        c.resume();
        assertEquals(0, freq.getAdapter().getItemCount());
        assertEquals(View.GONE, c.get().findViewById(R.id.contect_frag_freq_ll).getVisibility());
    }

    @Test
    public void orgTreeWithoutUserDetailsClosesItsSpinner() {
        // With the current user removed the root still opens. The test waits until the latest
        // dialog, the loading spinner, is no longer showing.
        CurrentUser.getCurrentUser().removeCurrentUser();
        start(OrgMainActivity.class, with(OrgMainActivity.class));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void recycledMemberRowDropsTheOldAvatar() throws Exception {
        // Row 0 has an avatar URL and row 1 is an empty MembersData.
        MembersData pictured = new MembersData();
        pictured.setRealname("李四");
        pictured.setAvatar(portraitUrl());
        SearchOrgActivity a = start(SearchOrgActivity.class, with(SearchOrgActivity.class));
        RecyclerView list = a.findViewById(R.id.fragment_search_alluser_listview);
        ((MemberListAdapter) list.getAdapter()).setItems(new ArrayList<>(Arrays.asList(pictured, new MembersData())));
        dropsThePicture(list, R.id.item_member_imageview);
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void frequentContactsKeepTenNewestFirstPerUser() throws Exception {
        // The loop runs for 0 through 10 inclusive, so it saves eleven entries. Only ten are kept,
        // so x0 is dropped and x10 comes first.
        for (int i = 0; i <= 10; i++) {
            CurrentContact.getCurrentFreqContact().saveContactIntoDB(org("x" + i, "人" + i));
        }
        assertEquals(Arrays.asList("人10", "人9", "人8", "人7", "人6", "人5", "人4", "人3", "人2", "人1"), freqNames());
        // Saving x5 again moves it to the front without a second copy, and the count stays at ten.
        CurrentContact.getCurrentFreqContact().saveContactIntoDB(org("x5", "人5"));
        assertEquals(Arrays.asList("人5", "人10", "人9", "人8", "人7", "人6", "人4", "人3", "人2", "人1"), freqNames());
        // Entries belong to the user who saved them, so zhangsan sees none.
        CurrentUser.getCurrentUser().removeCurrentUser();
        loginAs("zhangsan", "123456");
        assertTrue(freqNames().isEmpty());
    }
}
