/*
 * Runs the contact chooser as a web page would: choose logs in, opens a private H5 app, builds the
 * container from the intent it started, calls the bridge method and builds the chooser from the
 * activity-for-result it captured. answer hands the chooser's result back to that page and parses
 * the object passed to the page's callback. The fields page, wv and started are set by choose and
 * read by answer, so answer works only after choose in the same test.
 */
package com.jaldevo.zqtcompany.contact.contactchoose;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.lib.container.webview.JSWebView;
import com.jaldevo.testsupport.AppTest;
import com.jaldevo.zqtcompany.contact.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contact chooser for web pages: service.contact.choose from a page in the H5 container starts
 * UserChooseActivity for request 222; the user browses the org tree and searches against the server
 * stand-in, picks up to the maximum, confirms, and the page gets the people through its callback.
 */
public class UserChooseTest extends AppTest {

    private static View row(RecyclerView rv, int position) {
        return layout(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Member rows have item_member_name and department rows do not, so a department row falls back
     * to item_department_name.
     */
    private static String name(RecyclerView rv, int position) {
        View v = row(rv, position);
        TextView tv = v.findViewById(R.id.item_member_name);
        return (tv != null ? tv : (TextView) v.findViewById(R.id.item_department_name)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The container activity, its web view and the captured request are kept for answer.
     */
    private ContainerH5V1Activity page;
    private JSWebView wv;
    private ShadowActivity.IntentForResult started;

    /** A page in the H5 container calls service.contact.choose {maxNum}; the chooser it starts. */
    private UserChooseActivity choose(int max) throws Exception {
        loginAs("admin", "123456");
        // Opening the app starts the container, and its intent is taken from the application's
        // started activities.
        ContainerUtil.openPrivateH5(getApplication(), new ContainerApp() {
            public String getId() { return "a01"; }
            public String getUrl() { return "https://apps.example/a01/index.html"; }
            public String getName() { return "社保查询"; }
        });
        page = Robolectric.buildActivity(ContainerH5V1Activity.class,
                shadowOf(getApplication()).getNextStartedActivity()).setup().get();
        wv = page.findViewById(R.id.container_webview);
        // The bridge registered as "_bridge" is called with the method name, JSON arguments and
        // callback id cb1, the id answer looks for.
        JSWebView.JsBridge bridge = (JSWebView.JsBridge) shadowOf(wv).getJavascriptInterface("_bridge");
        bridge.call("service.contact.choose", "{\"maxNum\":" + max + "}", "cb1");
        // Idling runs the bridge's work before the started activity for result is read.
        shadowOf(getMainLooper()).idle();
        started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(222, started.requestCode);
        return Robolectric.buildActivity(UserChooseActivity.class, started.intent).setup().get();
    }

    /** Hands the chooser's result back to the page; what the page's callback received. */
    private JsonObject answer(UserChooseActivity a) {
        assertTrue(a.isFinishing());
        // receiveResult delivers the chooser's result code and intent to the page, which then
        // evaluates its callback JavaScript.
        shadowOf(page).receiveResult(started.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        shadowOf(getMainLooper()).idle();
        String js = shadowOf(wv).getLastEvaluatedJavascript();
        // For a call like window._bridgeCallback("cb1",{…},true); the text between this head and
        // the last ",true);" is the JSON object that gets parsed.
        String head = "window._bridgeCallback(\"cb1\",";
        assertTrue(js, js.contains(head));
        return new JsonParser().parse(js.substring(js.indexOf(head) + head.length(),
                js.lastIndexOf(",true);"))).getAsJsonObject();
    }

    @Test
    public void pageChoosesPeopleThroughOrgTreeAndSearch() throws Exception {
        UserChooseActivity a = choose(2);
        RecyclerView depts = a.findViewById(R.id.user_choose_dept_list);
        RecyclerView members = a.findViewById(R.id.user_choose_member_list);
        // The root shows three departments and one member. Nothing is picked, so the counter reads
        // 0/2 and confirm is off.
        waitFor(() -> depts.getAdapter().getItemCount() == 3);
        assertEquals("市政府办公室", name(depts, 0));
        assertEquals("陈建国", name(members, 0));
        assertEquals("已选择：0/2", text(a, R.id.user_choose_selected));
        assertFalse(a.findViewById(R.id.user_choose_confirm).isEnabled());

        row(depts, 0).performClick();                       // a department with children: its level
        waitFor(() -> depts.getAdapter().getItemCount() == 2 && members.getAdapter().getItemCount() == 0);
        assertEquals("组织架构 > 市政府办公室", text(a, R.id.user_choose_path));
        row(depts, 0).performClick();                       // a leaf department: its members
        waitFor(() -> members.getAdapter().getItemCount() == 3);
        assertEquals(0, depts.getAdapter().getItemCount());
        assertEquals("李四", name(members, 1));
        // Rows 1 and 2 are picked, reaching the maximum of two.
        row(members, 1).performClick();
        row(members, 2).performClick();
        assertTrue(((CheckBox) row(members, 1).findViewById(R.id.item_choose_check)).isChecked());
        row(members, 0).performClick();                     // one more than the maximum is refused
        assertEquals("最多只能选择2人", ShadowToast.getTextOfLatestToast());
        assertEquals("已选择：2/2", text(a, R.id.user_choose_selected));
        // This leaves only u003 picked, one of two.
        row(members, 2).performClick();                     // a second tap unpicks

        ((TextView) a.findViewById(R.id.search_company_act_et)).setText("陈建国");
        a.findViewById(R.id.search_company_act_btn).performClick();
        waitFor(() -> members.getAdapter().getItemCount() == 1 && name(members, 0).equals("陈建国"));
        row(members, 0).performClick();
        a.onBackPressed();                                  // back from the search: the level again
        waitFor(() -> members.getAdapter().getItemCount() == 3);
        assertEquals("已选择：2/2", text(a, R.id.user_choose_selected));

        a.findViewById(R.id.user_choose_confirm).performClick();
        JsonObject answer = answer(a);
        // People come back in the order they were picked, each with fields such as userId, phone
        // and realname.
        assertEquals("200", answer.get("code").getAsString());
        JsonArray users = answer.getAsJsonArray("users");
        assertEquals(2, users.size());
        assertEquals("u003", users.get(0).getAsJsonObject().get("userId").getAsString());
        assertEquals("13800000003", users.get(0).getAsJsonObject().get("phone").getAsString());
        assertEquals("陈建国", users.get(1).getAsJsonObject().get("realname").getAsString());
    }

    @Test
    public void backClimbsTheTreeAndCancelsAtTheRoot() throws Exception {
        UserChooseActivity a = choose(1);
        RecyclerView depts = a.findViewById(R.id.user_choose_dept_list);
        RecyclerView members = a.findViewById(R.id.user_choose_member_list);
        waitFor(() -> depts.getAdapter().getItemCount() == 3);
        // An empty keyword is refused with a toast and no search.
        a.findViewById(R.id.search_company_act_btn).performClick();
        assertEquals("关键词不能为空！", ShadowToast.getTextOfLatestToast());
        row(depts, 0).performClick();
        waitFor(() -> depts.getAdapter().getItemCount() == 2);
        // Row 1 on the second level is a leaf department with one member.
        row(depts, 1).performClick();
        waitFor(() -> members.getAdapter().getItemCount() == 1);
        row(members, 0).performClick();
        assertEquals("已选择：1/1", text(a, R.id.user_choose_selected));
        // Back from the leaf returns to the second level, and a second back returns to the root
        // without finishing.
        a.onBackPressed();
        waitFor(() -> depts.getAdapter().getItemCount() == 2);
        assertEquals("组织架构 > 市政府办公室", text(a, R.id.user_choose_path));
        a.onBackPressed();
        waitFor(() -> depts.getAdapter().getItemCount() == 3);
        assertFalse(a.isFinishing());
        // Back at the root cancels even though one person was picked, and the page gets code 400
        // with a message.
        a.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        JsonObject answer = answer(a);
        assertEquals("400", answer.get("code").getAsString());
        assertEquals("未选择人员", answer.get("msg").getAsString());
    }
}
