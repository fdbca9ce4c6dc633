/*
 * Robolectric tests that drive the message centre screens against a StubServer seeded from
 * stubs/server-data.json, sometimes edited per test. Each test logs in, builds an activity, waits
 * with waitFor on asynchronous loads, then checks rendered rows, tab badges, started intents,
 * dialogs and toasts. Several tests also read server state back through call and inboxRow. The
 * inherited server field, the user held by CurrentUser and Robolectric's shadow queues are shared
 * by all steps. restartServer must run before an activity is built, because it replaces the server
 * and logs admin in again.
 */
package com.jaldevo.zqtcompany.chat;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.view.badgeview.TabBadgeView;
import com.jaldevo.lib.base.view.bottomnavigationviewex.BottomNavigationViewEx;
import com.jaldevo.lib.base.view.gridview.SkuFlowLayout;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.stubserver.StubServer;
import com.jaldevo.testsupport.AppTest;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainActivity;
import com.jaldevo.zqtcompany.chat.im.ImInfoFragment;
import com.jaldevo.zqtcompany.chat.push.PushInfoFragment;
import com.jaldevo.zqtcompany.chat.push.PushListAdapter;
import com.jaldevo.zqtcompany.chat.push.data.PushData;
import com.jaldevo.zqtcompany.chat.push.datail.PushDetailActivity;
import com.jaldevo.zqtcompany.chat.push.search.SearchInfoActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.function.Consumer;

import okhttp3.HttpUrl;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages: the message centre tabs, the push list of one type, an app's messages, the search, the
 * IM conversations tab and a push notification opening its message, run through the app's screens
 * against the backend stand-in.
 */
public class MessageTest extends AppTest {

    /**
     * Prefix of the detail URLs opened from the message lists: message id, two flags, the user's
     * baseId and u001. The notification test asserts a different host of its own.
     */
    private static final String H5 = "https://message.portal.example/message/";

    @Test
    public void messageCentreShowsTypeTabsWithUnreadBadges() throws Exception {
        // For admin, the seed data gives type 1 five unread messages and type 2 one, as the badges
        // below expect.
        loginAs("admin", "123456");
        ActivityController<UserMainActivity> controller = Robolectric.buildActivity(UserMainActivity.class).setup();
        TabLayout tabs = openMessageCentre(controller.get());
        String[] titles = {"通知", "待办提醒", "系统消息", "聊天"};
        // null means no visible TabBadgeView on that tab, so 系统消息 and 聊天 carry no count.
        String[] badges = {"5", "1", null, null};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.textview)).getText().toString());
            assertEquals(badges[i], badge(tabs, i));
        }
        // Coming back to the screen reloads the counts.
        call("POST", "v3_1/msgcenter/read/m001");
        controller.pause().resume();
        waitFor(() -> "4".equals(badge(tabs, 0)));
    }

    /** Eleven more apps with one message each in type 3, so its push list has two pages. */
    private static final Consumer<JsonObject> elevenApps = data -> {
        // i runs 1 to 11, giving ids x1..x11, apps t1..t11 and days 11 to 21 of January; with the
        // seed's own type-3 app the list reaches the 12 rows asserted below: ten on page one, two
        // on page two.
        for (int i = 1; i <= 11; i++) {
            JsonObject app = new JsonObject();
            app.addProperty("appid", "t" + i);
            app.addProperty("appname", "测试应用" + i + " 平台");
            app.addProperty("avatar", "");
            data.getAsJsonArray("msgApps").add(app);
            data.getAsJsonArray("messages").add(message("x" + i, 3, "t" + i, "测试消息" + i, "2019-01-" + (10 + i) + " 09:00:00"));
        }
    };

    @Test
    public void pushListPagesByTenRefreshesOnPushAndOpensAnApp() throws Exception {
        // restartServer already logs admin in, so no loginAs is needed here.
        restartServer(elevenApps);
        UserMainActivity activity = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        // 系统消息 is the list page made last, so it holds the process-wide push handler.
        openMessageCentre(activity).getTabAt(2).select();
        Fragment page = page(activity, PushInfoFragment.class, "3");
        RecyclerView rv = list(page.getView().findViewById(R.id.push_list_frag));
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("系统", text(row(rv, 0), R.id.item_push_title));
        assertEquals("系统将于今晚22:00升级维护", text(row(rv, 0), R.id.item_push_content));

        // Page two is asked for only once the last row is laid out.
        scrollToEnd(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // Shown dialogs are the test's count of load attempts; an unchanged count after a second
        // scroll means no third page was requested.
        int loads = ShadowDialog.getShownDialogs().size();
        scrollToEnd(rv);
        assertEquals("no page after the last", loads, ShadowDialog.getShownDialogs().size());

        // A push arrives: the list reloads from page 1 and shows the app with the new message first.
        restartServer(elevenApps.andThen(data -> data.getAsJsonArray("messages").add(message("x99", 3, "hr", "新推送", String.valueOf(System.currentTimeMillis())))));
        PushAgent.getInstance(activity).deliverMessage(new UMessage("新推送", "新推送"));
        // Ten rows rather than 13 shows the list replaced its contents from page 1 instead of
        // appending.
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && "人事管理".equals(text(row(rv, 0), R.id.item_push_title)));

        row(rv, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PushDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("人事管理", detail.getStringExtra("title"));
        assertEquals(3, detail.getIntExtra("msgType", 0));
        assertEquals("hr", detail.getStringExtra("appid"));

        // The search screen gets msgtype as the string "3", while the detail screen gets msgType
        // as an int.
        page.getView().findViewById(R.id.app_frag_main_search).performClick();
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("msgtype"));
    }

    @Test
    public void failedNextPageIsAskedAgainAndRecycledRowsDropTheOldAvatar() throws Exception {
        restartServer(elevenApps);
        UserMainActivity activity = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        openMessageCentre(activity).getTabAt(2).select();
        RecyclerView rv = list(page(activity, PushInfoFragment.class, "3").getView().findViewById(R.id.push_list_frag));
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // With the server down, the next-page request fails and the error toast appears.
        server.stop();
        scrollToEnd(rv);
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        restartServer(elevenApps);
        // Scrolling back up and down again makes the list ask once more; reaching 12 rows shows
        // the failed page is requested again rather than skipped.
        rv.scrollToPosition(0);
        layout(rv);
        scrollToEnd(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);

        // One row holder bound to an app with a picture, then to one without: the default icon again.
        PushData pictured = new PushData();
        pictured.setAppname("甲");
        pictured.setAvatar(portraitUrl());
        PushListAdapter adapter = (PushListAdapter) rv.getAdapter();
        // Row 0 gets an app with an avatar, row 1 an empty PushData; the title read below comes
        // from the empty one, so it is expected blank.
        adapter.resetList(Arrays.asList(pictured, new PushData()));
        assertEquals("", text(dropsThePicture(rv, R.id.item_push_photo), R.id.item_push_title));
    }

    @Test
    public void messageFromYesterdayIsLabelledYesterday() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
        // Type 1, app oa matches detailIntent, so this row appears in that list; the time 00:00:30
        // is expected to show minutes only, as 昨天 00:00.
        restartServer(data -> data.getAsJsonArray("messages").add(message("y1", 1, "oa", "昨日消息", day + " 00:00:30")));
        PushDetailActivity activity = Robolectric.buildActivity(PushDetailActivity.class, detailIntent()).setup().get();
        RecyclerView rv = list(activity.findViewById(R.id.push_list_frag));
        // Still ten rows: the seed holds more than one page for oa, and the new message is
        // expected first.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("昨日消息", text(row(rv, 0), R.id.item_detail_title));
        assertEquals("昨天 00:00", text(row(rv, 0), R.id.item_detail_time));
    }

    @Test
    public void emptyTypeShowsTheEmptyView() throws Exception {
        // zhangsan has no type-2 messages, so the list holds a single row of view type 1, the
        // empty row.
        loginAs("zhangsan", "123456");
        UserMainActivity activity = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        openMessageCentre(activity);
        RecyclerView rv = list(page(activity, PushInfoFragment.class, "2").getView().findViewById(R.id.push_list_frag));
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getAdapter().getItemViewType(0) == 1);
        assertEquals("没有更多数据了", text(row(rv, 0), R.id.empty_tv));
    }

    @Test
    public void appMessagesPageTapReadsAndOpensDetailSwipeDeletes() throws Exception {
        UserDetails me = loginAs("admin", "123456");
        PushDetailActivity activity = Robolectric.buildActivity(PushDetailActivity.class, detailIntent()).setup().get();
        // The toolbar title is the title extra from detailIntent.
        assertEquals("协同办公", text(activity.findViewById(R.id.common_toolbar), R.id.common_toolbar_title));
        RecyclerView rv = list(activity.findViewById(R.id.push_list_frag));
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Loading both pages first gives 12 rows, so the delete below can be checked as 12 to 11.
        scrollToEnd(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);

        assertEquals("未读", text(row(rv, 0), R.id.item_detail_status));
        row(rv, 0).findViewById(R.id.push_go_h5).performClick();
        // The H5 page starts only after the read request answers, hence the wait.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent h5 = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContainerH5V1Activity.class.getName(), h5.getComponent().getClassName());
        // An unread message read now gives flags 1/1; the next test shows 0/1 for one already read
        // and 0/0 when the read fails.
        assertEquals(H5 + "m001/1/1/" + me.getBaseId() + "/u001", h5.getStringExtra("H5_URL"));
        assertEquals("1", inboxRow("m001").get("userread").getAsString());
        // row binds afresh each call, so it reflects the read state the adapter now holds.
        assertEquals("已读", text(row(rv, 0), R.id.item_detail_status));

        row(rv, 1).findViewById(R.id.btnDelete).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertNull(inboxRow("m002"));
        // After deleting row 1 the former row 2 moves up into its place.
        assertEquals("请审阅公文《示范市3号文件》", text(row(rv, 1), R.id.item_detail_title));
    }

    @Test
    public void readMessageOpensAtOnceAndAFailedReadStillOpens() throws Exception {
        UserDetails me = loginAs("admin", "123456");
        PushDetailActivity activity = Robolectric.buildActivity(PushDetailActivity.class, detailIntent()).setup().get();
        RecyclerView rv = list(activity.findViewById(R.id.push_list_frag));
        waitFor(() -> rv.getAdapter().getItemCount() == 10);

        row(rv, 4).findViewById(R.id.push_go_h5).performClick();
        // Row 4 is already read, so the page opens without waiting and no read request is sent,
        // which the empty readtime confirms.
        assertEquals(H5 + "m005/0/1/" + me.getBaseId() + "/u001", shadowOf(activity).getNextStartedActivity().getStringExtra("H5_URL"));
        assertEquals("", inboxRow("m005").get("readtime").getAsString());

        // Deleting m002 on the server makes the UI's read request fail; the page still opens with
        // flags 0/0 and a toast.
        call("DELETE", "v3_1/msgcenter/delete/inbox/m002");
        row(rv, 1).findViewById(R.id.push_go_h5).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(H5 + "m002/0/0/" + me.getBaseId() + "/u001", shadowOf(activity).getNextStartedActivity().getStringExtra("H5_URL"));
        assertEquals("消息不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchKeepsHistoryAndOpensTheAppMessages() throws Exception {
        loginAs("admin", "123456");
        SearchInfoActivity activity = Robolectric.buildActivity(SearchInfoActivity.class,
                new Intent(context(), SearchInfoActivity.class).putExtra("msgtype", "1")).setup().get();
        EditText et = activity.findViewById(R.id.search_company_act_et);
        View go = activity.findViewById(R.id.search_company_act_btn);
        RecyclerView rv = list(activity.findViewById(R.id.push_list_frag));
        // An empty keyword only shows a toast.
        go.performClick();
        assertEquals("关键词不能为空！", ShadowToast.getTextOfLatestToast());

        et.setText("审阅");
        go.performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        et.setText("人事");
        go.performClick();
        // 人事 matches a single app, whose latest content is checked next.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("关于2019年年休假安排的通知", text(row(rv, 0), R.id.item_push_content));
        et.setText("没有这条");
        go.performClick();
        // No match leaves only the empty row, view type 1.
        waitFor(() -> rv.getAdapter().getItemViewType(0) == 1);

        // Tapping the field shows the history, newest keyword first.
        et.performClick();
        SkuFlowLayout history = activity.findViewById(R.id.search_history_content);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_history_ll).getVisibility());
        assertEquals("没有这条 人事 审阅", ((TextView) history.getChildAt(0)).getText() + " "
                + ((TextView) history.getChildAt(1)).getText() + " " + ((TextView) history.getChildAt(2)).getText());
        // Tapping the 人事 entry runs that search again, so one real row returns.
        history.getChildAt(1).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getAdapter().getItemViewType(0) != 1);

        row(rv, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PushDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("hr", detail.getStringExtra("appid"));
        // The search screen was given msgtype "1" as a string; the detail intent carries it as int
        // 1.
        assertEquals(1, detail.getIntExtra("msgType", 0));
        assertEquals("人事管理", detail.getStringExtra("title"));
    }

    @Test
    public void imTabListsTheRecentSessions() throws Exception {
        UserDetails me = loginAs("admin", "123456");
        // The IM account is set before the activity is built; it is reset in finally so other
        // tests do not inherit it.
        DemoCache.setAccount(me.getImId());
        MsgService im = NIMClient.getService(MsgService.class);
        // Clearing the message database makes the empty view show; it is cleared again in finally
        // for later tests.
        im.clearMsgDatabase(true);
        try {
            UserMainActivity activity = Robolectric.buildActivity(UserMainActivity.class).setup().get();
            openMessageCentre(activity).getTabAt(3).select();
            // The IM page is created only after its tab is selected, so page returns null until
            // then.
            waitFor(() -> page(activity, ImInfoFragment.class, null) != null);
            View root = page(activity, ImInfoFragment.class, null).getView();
            assertEquals(View.VISIBLE, root.findViewById(R.id.empty_Ll).getVisibility());

            // The assertions follow the send directly, so the list is expected to update without a
            // wait.
            im.sendTextMessage("im_u002", "你好");
            RecyclerView rv = root.findViewById(R.id.im_info_list);
            assertEquals(View.GONE, root.findViewById(R.id.empty_Ll).getVisibility());
            assertEquals(1, rv.getAdapter().getItemCount());
            assertEquals("im_u002", text(row(rv, 0), R.id.item_im_name));
            assertEquals("你好", text(row(rv, 0), R.id.item_im_content));
            row(rv, 0).performClick();
            // Tapping a session shows an alert dialog titled with the session's account.
            assertEquals("im_u002", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        } finally {
            im.clearMsgDatabase(true);
            DemoCache.setAccount(null);
        }
    }

    @Test
    public void tappedPushNotificationMarksReadAndOpensTheMessage() throws Exception {
        UserDetails me = loginAs("admin", "123456");
        Application app = (Application) context();
        // ob002 is the outboxid of seed message m002, matching the o + id scheme used by message.
        PushAgent.getInstance(app).deliverMessage(push("ob002"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sending the first notification's content intent stands for the user tapping it.
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(ContainerH5V1Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("https://message.app.example/message/m002/0/0/" + me.getBaseId() + "/u001", h5.getStringExtra("H5_URL"));
        assertEquals("1", inboxRow("m002").get("userread").getAsString());

        // An outboxid the server does not know opens nothing.
        nm.cancelAll();
        PushAgent.getInstance(app).deliverMessage(push("ob999"));
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        waitFor(() -> "详情获取失败！".equals(ShadowToast.getTextOfLatestToast()));
        // The first started intent was already taken above, so null means the unknown outboxid
        // started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Opens the app oa of type 1 with the same extra keys the push list puts on its intents.
     */
    private static Intent detailIntent() {
        return new Intent(context(), PushDetailActivity.class)
                .putExtra("title", "协同办公").putExtra("msgType", 1).putExtra("appid", "oa");
    }

    /**
     * Push extras are strings, so msgtype is "1" rather than an int.
     */
    private static UMessage push(String outboxid) {
        UMessage msg = new UMessage("新消息", "您有一条新消息");
        msg.extra.put("msgtype", "1");
        msg.extra.put("outboxid", outboxid);
        return msg;
    }

    /** Picks the bottom tab 消息 and waits for the message-type tabs (three types and 聊天). */
    private static TabLayout openMessageCentre(UserMainActivity activity) {
        // The bottom bar's ids come from the baseapp module's R; the message tab ids come from
        // this module's R.
        BottomNavigationViewEx bnve = activity.findViewById(com.jaldevo.zqt.gov.baseapp.R.id.bnve);
        bnve.setSelectedItemId(com.jaldevo.zqt.gov.baseapp.R.id.user_main_tab_message);
        // Four tabs: three message types and 聊天.
        waitFor(() -> activity.findViewById(R.id.message_main_tab) != null
                && ((TabLayout) activity.findViewById(R.id.message_main_tab)).getTabCount() == 4);
        return activity.findViewById(R.id.message_main_tab);
    }

    /** The message centre's page of this class (and msgtype, for a push list), or null. */
    private static Fragment page(UserMainActivity activity, Class<?> type, String msgtype) {
        // The message centre fragment must already be added, so callers open the message centre
        // first.
        Fragment centre = activity.getSupportFragmentManager().findFragmentByTag("userMainTab" + UserMainActivity.TAB_MESSAGE);
        for (Fragment f : centre.getChildFragmentManager().getFragments()) {
            // A null msgtype matches any page of the class, as for the IM page; push pages are
            // matched on their msgtype argument.
            if (type.isInstance(f) && (msgtype == null || msgtype.equals(f.getArguments().getString("msgtype")))) {
                return f;
            }
        }
        return null;
    }

    /** The badge text of a tab, null when no badge shows. */
    private static String badge(TabLayout tabs, int i) {
        // The badge is expected as a sibling of R.id.target in the same parent; only a visible
        // TabBadgeView counts.
        View target = tabs.getTabAt(i).getCustomView().findViewById(R.id.target);
        ViewGroup frame = (ViewGroup) target.getParent();
        for (int c = 0; c < frame.getChildCount(); c++) {
            View v = frame.getChildAt(c);
            if (v instanceof TabBadgeView && v.getVisibility() == View.VISIBLE) {
                return ((TextView) v).getText().toString();
            }
        }
        return null;
    }

    /** The list inside a RefreshRecyclerView. */
    private static RecyclerView list(View view) {
        // Only the view itself and its direct children are searched, one level deep.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    /** Scrolls the list to its last row, as a user's swipe does (the list then asks for the next page). */
    private static void scrollToEnd(RecyclerView rv) {
        // The layout pass applies the scroll, so the last row is bound and the next page is asked
        // for.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
    }

    /** Row pos of a list, bound by its adapter as the list binds it. */
    private static View row(RecyclerView rv, int pos) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // A fresh holder is created and bound each call rather than taking an on-screen view, so
        // clicks reach the listeners the adapter sets at bind time.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The outboxid is o + id and userread 0, so each added message starts unread for user u001,
     * the last segment of the detail URLs.
     */
    private static JsonObject message(String id, int type, String appid, String title, String ctime) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("outboxid", "o" + id);
        m.addProperty("userid", "u001");
        m.addProperty("msgtype", type);
        m.addProperty("appid", appid);
        m.addProperty("title", title);
        m.addProperty("ctime", ctime);
        m.addProperty("userread", 0);
        return m;
    }

    /** Restarts the backend on the seed data changed by edit, and logs admin in there. */
    private void restartServer(Consumer<JsonObject> edit) throws Exception {
        JsonObject data;
        // The file is read from the working directory and parsed anew each call, so edits never
        // pile up across restarts.
        try (Reader r = new InputStreamReader(new FileInputStream("stubs/server-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        edit.accept(data);
        // The new server takes the port of BASE_URL, so the app's requests reach it without any
        // other change.
        int port = HttpUrl.parse(CommonConstants.BASE_URL).port();
        // The old server is stopped first, since the new one binds the same port.
        server.stop();
        server = StubServer.start(port, new StringReader(data.toString()));
        // The new server starts from seed data, so admin logs in against it again.
        loginAs("admin", "123456");
    }

    /** The current user's message row with this id as the server holds it, or null. */
    private static JsonObject inboxRow(String id) throws Exception {
        // A page size of 100 brings the whole inbox in one response, so a missing id yields null.
        JsonObject body = new Gson().fromJson(call("GET", "v3_1/msgcenter/query/inbox/0?pageSize=100"), JsonObject.class);
        for (JsonElement e : body.getAsJsonObject("data").getAsJsonArray("itemList")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String call(String method, String path) throws Exception {
        // GET needs a null body, while OkHttp requires one for POST, so other methods send an
        // empty JSON body.
        RequestBody body = method.equals("GET") ? null : RequestBody.create(MediaType.parse("application/json"), "");
        Request request = new Request.Builder().url(CommonConstants.BASE_URL + path).method(method, body)
                .header("Authorization", "Bearer " + CurrentUser.getCurrentUser().getUserDetails().getToken()).build();
        // try-with-resources closes the response once its body has been read as a string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
