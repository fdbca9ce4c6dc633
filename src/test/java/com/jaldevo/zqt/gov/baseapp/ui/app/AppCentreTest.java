/*
 * Tests the App tab of UserMainActivity, SearchAppActivity and AppEditorActivity against the stub
 * server, reading lists and grids through their adapters. Rows and cells are built with
 * getView(position, null, parent), and the tests click those views, so nothing needs to be laid
 * out except the RecyclerView strip. The helpers started, assertH5, put, pull and titles come from
 * HomeTest. The catalogue test restarts the server with an edited seed. The down-server test
 * restarts it from the seed file and then logs in again.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.view.bottomnavigationviewex.BottomNavigationViewEx;
import com.jaldevo.lib.base.view.gridview.SkuFlowLayout;
import com.jaldevo.lib.container.ContainerLevel;
import com.jaldevo.stubserver.StubServer;
import com.jaldevo.testsupport.AppTest;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.common.db.search.CurrentSearch;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppData;
import com.jaldevo.zqt.gov.baseapp.ui.app.editor.AppEditorActivity;
import com.jaldevo.zqt.gov.baseapp.ui.app.search.SearchAppActivity;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;

import static com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeTest.assertH5;
import static com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeTest.pull;
import static com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeTest.put;
import static com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeTest.started;
import static com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The App centre (the App tab of UserMainActivity, the app search and the my-apps editor) against
 * the backend stand-in.
 */
public class AppCentreTest extends AppTest {

    @Test
    public void catalogueByCategoryWithMyAppsStrip() throws Exception {
        // 政务服务 gets a first sub-category without a name: it has no tab and must not shift the
        // later tabs (the tab index is an index into the named ones).
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                new FileInputStream("stubs/server-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // The first category's children become a new unnamed child holding app a05, followed by
        // all of the original children.
        JsonObject gov = seed.getAsJsonArray("appCategories").get(0).getAsJsonObject();
        JsonArray children = new JsonArray();
        children.add(new JsonParser().parse("{\"apps\":[\"a05\"]}"));
        children.addAll(gov.getAsJsonArray("children"));
        gov.add("children", children);
        // The server is restarted on the port taken from the client's base URL, this time serving
        // the edited seed from a string.
        server.stop();
        server = StubServer.start(HttpUrl.parse(CommonConstants.BASE_URL).port(), new StringReader(seed.toString()));

        UserDetails admin = loginAs("admin", "123456");
        View tab = appTab(Robolectric.buildActivity(UserMainActivity.class).setup().get());
        ListView catalogue = tab.findViewById(R.id.app_frag_rv);
        RecyclerView strip = tab.findViewById(R.id.app_frag_main_myapp);
        // The catalogue shows three rows and the my-apps strip five items before any check runs.
        waitFor(() -> catalogue.getCount() == 3 && strip.getAdapter().getItemCount() == 5); // 即将上线 has no apps

        View row = row(catalogue, 0);
        assertEquals("政务服务", ((TextView) row.findViewById(R.id.item_grid_page_title)).getText().toString());
        // Three children but two tabs: the unnamed first child gets no tab, and tab index 1 must
        // still select the second named one.
        assertEquals(2, tabs(row).getAdapter().getCount());
        assertEquals(Arrays.asList("社保查询", "养老金测算", "电子社保卡"), apps(row)); // tab 社保服务
        ((View) tabs(row).getPagerTitleView(1)).performClick();
        assertEquals(Arrays.asList("公积金查询"), apps(row)); // tab 公积金
        cell(row, 0).performClick();
        // Cell 0 in the second tab is app a03, opened as a third-party H5 page with its title and
        // id.
        assertH5(started(), "https://apps.example/a03/index.html", "公积金查询", "a03", ContainerLevel.THIRDPART);
        row = row(catalogue, 1);
        // The second category's tab indicator is hidden, and its apps are listed directly.
        assertEquals(View.GONE, row.findViewById(R.id.item_grid_page_id).getVisibility());
        assertEquals(Arrays.asList("公文办理", "会议管理", "通知公告"), apps(row));

        // The server-side my-apps list is set to a03 alone, and a pull to refresh should shrink
        // the strip to one item.
        put(admin.getToken(), "v3/gov/app/customer/edit", "{\"appIds\":[\"a03\"]}");
        pull(tab.findViewById(R.id.Swipe_Refresh_Layout));
        waitFor(() -> strip.getAdapter().getItemCount() == 1);
        // RecyclerView creates view holders only during layout, so without measure and layout
        // findViewHolderForAdapterPosition would return null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 300);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertH5(started(), "https://apps.example/a03/index.html", "公积金查询", "a03", ContainerLevel.THIRDPART);

        tab.findViewById(R.id.app_frag_main_search).performClick();
        assertEquals(SearchAppActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void searchByKeywordWithHistory() throws Exception {
        loginAs("admin", "123456");
        SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.search_company_act_et);
        View button = activity.findViewById(R.id.search_company_act_btn);
        GridView results = activity.findViewById(R.id.search_app_act);
        View empty = activity.findViewById(R.id.empty_Ll);
        View history = activity.findViewById(R.id.search_history_ll);
        SkuFlowLayout chips = activity.findViewById(R.id.search_history_content);

        // An empty keyword only gives a hint toast; no search runs and nothing is added to the app
        // history.
        button.performClick(); // empty keyword: a hint, no search, nothing kept
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertTrue(CurrentSearch.getSearch().getHisSearch("app").isEmpty());

        field.setText("查询");
        button.performClick();
        // Four apps match the keyword, and the history panel is hidden while results show.
        waitFor(() -> results.getCount() == 4);
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(Arrays.asList("社保查询", "公积金查询", "公交查询", "违章查询"), names(results));
        // The third result, 公交查询, opens as app a07.
        results.getAdapter().getView(2, null, results).performClick();
        assertH5(started(), "https://apps.example/a07/index.html", "公交查询", "a07", ContainerLevel.THIRDPART);

        field.setText("无此应用");
        // The keyboard's search action runs the same search as the button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
        assertEquals("很抱歉，没有找到相关的结果", text(empty, R.id.empty_tv));

        // Two keywords are in the history with the newest first, so chip 1 is the older one, and
        // clicking it runs that search again.
        field.performClick(); // history, newest first; a chip searches again
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(2, chips.getChildCount());
        assertEquals("无此应用", ((TextView) chips.getChildAt(0)).getText().toString());
        chips.getChildAt(1).performClick();
        waitFor(() -> results.getVisibility() == View.VISIBLE && results.getCount() == 4);
        assertEquals("查询", field.getText().toString());

        field.performClick();
        activity.findViewById(R.id.search_delete_history).performClick();
        // The negative button cancels, so both chips stay.
        ShadowDialog.getLatestDialog().findViewById(R.id.base_panter_negative).performClick();
        assertEquals(2, chips.getChildCount());
        activity.findViewById(R.id.search_delete_history).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除全部历史记录？", ((TextView) confirm.findViewById(R.id.base_panter_message)).getText().toString());
        confirm.findViewById(R.id.base_panter_positive).performClick();
        assertEquals(0, chips.getChildCount());
        assertTrue(CurrentSearch.getSearch().getHisSearch("app").isEmpty());
    }

    @Test
    public void editMyAppsThenHomeShowsTheSavedOrder() throws Exception {
        loginAs("admin", "123456");
        ActivityController<UserMainActivity> main = Robolectric.buildActivity(UserMainActivity.class).setup();
        GridView home = main.get().findViewById(R.id.fragment_homepage_main_scgv);
        waitFor(() -> home.getCount() == 6);
        View tab = appTab(main.get());
        tab.findViewById(R.id.app_frag_main_btn).performClick();
        Intent edit = started();
        AppEditorActivity editor = Robolectric.buildActivity(AppEditorActivity.class, edit).setup().get();
        GridView mine = editor.findViewById(R.id.app_editor_myapp);
        ListView catalogue = editor.findViewById(R.id.app_frag_rv);
        waitFor(() -> mine.getCount() == 5 && catalogue.getCount() == 3);

        // 公文办理 is already in my apps; the editor matches by id and refuses the add with a toast.
        cell(row(catalogue, 1), 0).performClick(); // 公文办理 again: matched by id, not added
        assertEquals("已添加过该应用", ShadowToast.getTextOfLatestToast());
        // performItemClick at position 2 removes the third of the five apps.
        mine.performItemClick(null, 2, 2); // remove 公交查询
        View gov = row(catalogue, 0);
        ((View) tabs(gov).getPagerTitleView(1)).performClick();
        cell(gov, 0).performClick(); // 公积金查询
        cell(row(catalogue, 1), 1).performClick(); // 会议管理
        cell(row(catalogue, 1), 2).performClick(); // 通知公告
        // Trace: 5 apps, minus 1 removed, plus 3 added gives 7, the limit, so this eighth add is
        // refused.
        cell(row(catalogue, 2), 1).performClick(); // 违章查询: the eighth
        assertEquals("最多设置7个应用", ShadowToast.getTextOfLatestToast());
        List<String> saved = Arrays.asList("社保查询", "公文办理", "养老金测算", "预约挂号", "公积金查询", "会议管理", "通知公告");
        assertEquals(saved, titles(mine));

        // The toolbar's finish button saves the list, then closes the editor with RESULT_OK.
        editor.findViewById(R.id.common_toolbar_finish).performClick();
        waitFor(editor::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Robolectric does not route the editor's result back, so it is handed to the main
        // activity by hand.
        shadowOf(main.get()).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        RecyclerView strip = tab.findViewById(R.id.app_frag_main_myapp);
        waitFor(() -> strip.getAdapter().getItemCount() == 7);

        // Pause then resume makes the home grid ask the server again; the saved seven come back in
        // order, with the 更多 tile last, and the refresh flag is cleared.
        main.pause().resume(); // back on screen: the home grid asks again, in the saved order
        List<String> homeOrder = new ArrayList<>(saved);
        homeOrder.add("更多");
        waitFor(() -> titles(home).equals(homeOrder));
        assertFalse(CurrentUser.getCurrentUser().isRefreshApp());
    }

    @Test
    public void backendDownShowsErrorsUntilBackOnScreen() throws Exception {
        loginAs("admin", "123456");
        // The server is stopped before the main screen is built, so its first loads fail and the
        // error text replaces the catalogue.
        server.stop();
        ActivityController<UserMainActivity> main = Robolectric.buildActivity(UserMainActivity.class).setup();
        View tab = appTab(main.get());
        ListView catalogue = tab.findViewById(R.id.app_frag_rv);
        waitFor(() -> "网络或服务器出现异常".equals(text(tab, R.id.empty_tv)));
        assertEquals(View.GONE, catalogue.getVisibility());

        server = StubServer.start(HttpUrl.parse(CommonConstants.BASE_URL).port(), new File("stubs/server-data.json"));
        // The restarted server keeps no sessions from before the stop, so a new login is needed.
        loginAs("admin", "123456"); // a new backend knows no earlier session
        // On resume the lists that are still empty are requested again, bringing back three rows
        // and five strip items.
        main.pause().resume(); // back on screen: the lists still empty are asked for again
        RecyclerView strip = tab.findViewById(R.id.app_frag_main_myapp);
        waitFor(() -> catalogue.getVisibility() == View.VISIBLE && catalogue.getCount() == 3
                && strip.getAdapter().getItemCount() == 5);
    }

    /** Selects the App tab in the bottom navigation and returns its page once shown. */
    private static View appTab(UserMainActivity activity) {
        ((BottomNavigationViewEx) activity.findViewById(R.id.bnve)).setCurrentItem(UserMainActivity.TAB_APP);
        // The tab switch commits its fragment later, so this waits until the fragment tagged for
        // tab 2 exists and has created its view.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("userMainTab2") != null
                && activity.getSupportFragmentManager().findFragmentByTag("userMainTab2").getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("userMainTab2").getView();
    }

    private static View row(ListView list, int position) {
        // A fresh row view from the adapter, not attached to the list, with its own listeners set
        // up.
        return list.getAdapter().getView(position, null, list);
    }

    private static View cell(View row, int position) {
        GridView grid = row.findViewById(R.id.item_grid_page_gv);
        // Builds cell position from the row's inner grid through that grid's adapter.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static CommonNavigator tabs(View row) {
        // The row's MagicIndicator holds a CommonNavigator, which gives access to the tab count
        // and the tab title views.
        return (CommonNavigator) ((MagicIndicator) row.findViewById(R.id.item_grid_page_id)).getNavigator();
    }

    private static List<String> apps(View row) {
        return names(row.findViewById(R.id.item_grid_page_gv));
    }

    private static List<String> names(AdapterView<?> grid) {
        // Reads the AppData titles in adapter order, so the assertions check order as well as
        // content.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            out.add(((AppData) grid.getAdapter().getItem(i)).getTitle());
        }
        return out;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
