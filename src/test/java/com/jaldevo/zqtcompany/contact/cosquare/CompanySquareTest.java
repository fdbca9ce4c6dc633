/*
 * Drives the company square and company search screens under Robolectric, logging in first and
 * then asserting on what the screens show and which activities they start. Each test gets a
 * resumed activity from square() or search(), finds views by id, clicks them like a user would,
 * and reads started intents through the activity shadow. Conditions that depend on a load from the
 * server are wrapped in waitFor. layout is called before findViewHolderForAdapterPosition so the
 * list has bound holders. assertPage takes the next started intent off the shadow's queue, so each
 * click that opens a page is checked before the next such click.
 */
package com.jaldevo.zqtcompany.contact.cosquare;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldevo.lib.base.view.filter.DropDownMenu;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.testsupport.AppTest;
import com.jaldevo.zqt.common.db.search.CurrentSearch;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.cosquare.data.CompanyData;
import com.jaldevo.zqtcompany.contact.cosquare.data.CompanyListData;
import com.jaldevo.zqtcompany.contact.cosquare.data.LegalCompanyData;
import com.jaldevo.zqtcompany.contact.cosquare.search.CompanySearchActivity;
import com.jaldevo.zqtcompany.contact.cosquare.search.SearchCoAdapter;
import com.jaldevo.zqtcompany.contact.cosquare.search.SearchLegalAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The company square (sample companies, type tabs, hot searches) and the company search (by name or by legal
 * person / shareholder, filters, paging, count, history), on the real screens against the backend stand-in.
 */
public class CompanySquareTest extends AppTest {

    /**
     * The square lists five sample rows, and a row tap opens the web detail page with that
     * company's URL and name.
     */
    @Test
    public void squareListsSampleCompaniesAndOpensTheirPage() throws Exception {
        CoSquareActivity activity = square();
        RecyclerView rv = activity.findViewById(R.id.cosquare_act_list);
        assertEquals(5, rv.getAdapter().getItemCount());
        // Without a layout pass the RecyclerView has no bound holders and the lookup below would
        // return null.
        layout(rv);
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("示例乙号测试样本演示集团", text(row, R.id.contact_frg_company_name));
        assertEquals("注销", text(row, R.id.contact_frg_company_type));
        row.performClick();
        assertPage(activity, "https://details.company-directory.example/comDetail/4c2d029e-d31d-11e7-97ff-180373c3a58c",
                "示例乙号测试样本演示集团");
    }

    /**
     * Each type tab decides the type extra that the search button passes to CompanySearchActivity.
     */
    @Test
    public void typeTabsChooseWhatTheSearchLooksFor() throws Exception {
        CoSquareActivity activity = square();
        CommonNavigator tabs = ((MagicIndicator) activity.findViewById(R.id.cosquare_act_indicator)).getNavigator();
        int[] sent = new int[3];
        // Clicking 2, 1, 0 makes every click change the selected tab, so tab 0 is read after a
        // real switch rather than from the state the screen started in.
        for (int i : new int[]{2, 1, 0}) {
            ((View) tabs.getPagerTitleView(i)).performClick();
            activity.findViewById(R.id.cosquare_search).performClick();
            Intent search = shadowOf(activity).getNextStartedActivity();
            assertEquals(CompanySearchActivity.class.getName(), search.getComponent().getClassName());
            // The value is stored by tab index, so the array ends in tab order, and -1 would mark
            // a missing extra.
            sent[i] = search.getIntExtra("type", -1);
        }
        // Tab 0 sends 0, tab 1 sends 1 and tab 2 sends 3; the values are not the tab positions.
        assertEquals("all, company name, legal person / shareholder", "[0, 1, 3]", Arrays.toString(sent));
    }

    @Test
    public void eachHotSearchNameOpensItsCompany() throws Exception {
        CoSquareActivity activity = square();
        TextView hot = activity.findViewById(R.id.item_co_hot);
        Spanned text = (Spanned) hot.getText();
        String[][] names = {{"示例甲号测试样本演示数据集团", "53bc8f43-98f9-4c0f-a4ed-e88f323cc1aa"},
                {"示例乙号测试样本演示集团", "4c2d029e-d31d-11e7-97ff-180373c3a58c"},
                {"示例丙号测试样本集团", "3ba22b1e-d31f-11e7-ad81-180373c3a58c"}};
        for (String[] name : names) {
            // The name is located in the whole hot-search text, and there must be exactly one link
            // over it whose range equals the name, so a link that is too long or too short fails.
            int start = text.toString().indexOf(name[0]);
            ClickableSpan[] spans = text.getSpans(start, start + name[0].length(), ClickableSpan.class);
            assertEquals(name[0], 1, spans.length);
            assertEquals(name[0], text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
            // The TextView is passed as the widget, as it would be on a real tap.
            spans[0].onClick(hot);
            assertPage(activity, "https://details.company-directory.example/comDetail/" + name[1], name[0]);
        }
        // The first four characters form the label in front of the names and carry no link.
        assertEquals("the label has no link", 0, text.getSpans(0, 4, ClickableSpan.class).length);
    }

    /**
     * A name search pages ten rows at a time, shows the total with spaces around it, and saves the
     * key in history under "company".
     */
    @Test
    public void searchByCompanyNamePagesCountsAndOpensResult() throws Exception {
        CompanySearchActivity activity = search(0, "有限");
        RecyclerView rv = rows(activity, R.id.search_company_act_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals(" 11 ", text(activity.getWindow().getDecorView(), R.id.search_company_act_num));
        assertEquals(Collections.singletonList("有限"), CurrentSearch.getSearch().getHisSearch("company"));
        layout(rv);
        // Scrolling to row 9, the last one of the first page, should make the list load the next
        // page, which brings it to all 11 rows.
        rv.scrollToPosition(9);
        layout(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);

        // A new layout is needed after the adapter grew, or row 0 might have no holder.
        layout(rv);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("示范科技有限公司", text(row, R.id.item_search_result_co_list_name));
        assertEquals("何志明", text(row, R.id.item_search_result_co_list_legal_name));
        row.performClick();
        assertPage(activity, "https://details.app.directory.example/comDetail/s01", "示范科技有限公司");
    }

    /**
     * Type 3 searches by legal person or shareholder, and its results use the second list,
     * search_company_act_list_by_name.
     */
    @Test
    public void searchByLegalPersonOrShareholderOpensTheCompany() throws Exception {
        CompanySearchActivity activity = search(3, "何志明");
        RecyclerView rv = rows(activity, R.id.search_company_act_list_by_name);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(" 2 ", text(activity.getWindow().getDecorView(), R.id.search_company_act_num));
        layout(rv);
        // Row 1 is a company that the person is linked to as a shareholder; it opens a detail URL
        // on a different host from the name-search results.
        View shareholder = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("示范软件技术有限公司", text(shareholder, R.id.item_search_result_co_list_name));
        shareholder.performClick();
        assertPage(activity, "https://details.directory.example/company/s05", "示范软件技术有限公司");
    }

    /**
     * The count is awaited after each filter, so every step is checked against the server's
     * filtered total.
     */
    @Test
    public void areaIndustryAndMoreFiltersNarrowAndSortTheSearch() throws Exception {
        CompanySearchActivity activity = search(0, "有限");
        RecyclerView rv = rows(activity, R.id.search_company_act_list);
        TextView count = activity.findViewById(R.id.search_company_act_num);
        waitFor(() -> " 11 ".contentEquals(count.getText()));
        DropDownMenu menu = activity.findViewById(R.id.dropdown);

        // The area panel holds two lists: picking position 5 in the first fills the second, whose
        // position 2 is Shenzhen.
        ViewGroup area = (ViewGroup) openMenu(menu, 0);
        ((ListView) area.getChildAt(0)).performItemClick(null, 5, 5);
        ListView cities = (ListView) area.getChildAt(1);
        assertEquals("深圳市", cities.getAdapter().getItem(2));
        cities.performItemClick(null, 2, 2);
        waitFor(() -> " 9 ".contentEquals(count.getText()));
        // The first menu header then shows the chosen city instead of its default title.
        assertEquals("深圳市", ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).getText().toString());

        // The industry panel is a single ListView; item 9 narrows the 9 results to 3.
        ListView industries = (ListView) openMenu(menu, 1);
        assertEquals("信息传输、软件和信息技术服务业", industries.getAdapter().getItem(9));
        industries.performItemClick(null, 9, 9);
        waitFor(() -> " 3 ".contentEquals(count.getText()));

        // The "more" panel sets the sort order (registered capital, high to low) and the status
        // "存续", and the choice only applies once "确定" is tapped.
        View more = openMenu(menu, 2);
        find(more, "注册资本从高到低").performClick();
        find(more, "存续").performClick();
        find(more, "确定").performClick();
        // The menu must be closed and the rows must be in capital order before the test goes on.
        waitFor(() -> !menu.isShowing() && names(rv).equals(Arrays.asList("示范科技有限公司", "示范环保科技有限公司", "示范软件技术有限公司")));

        // The panel is opened again to tap "注销". The confirm button is then looked up in the view
        // from the first opening, so this relies on the menu showing the same panel view each
        // time.
        find(openMenu(menu, 2), "注销").performClick();
        find(more, "确定").performClick();
        waitFor(() -> " 0 ".contentEquals(count.getText()));
        layout(rv);
        // When no company matches, the list shows a single empty row with the sorry-no-results
        // text.
        assertEquals("很抱歉，没有找到相关的结果", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.empty_tv));
    }

    /**
     * A holder bound first to a full item and then to an empty one must clear every text field
     * rather than keep the old text.
     */
    @Test
    public void recycledResultRowsShowNoOldTextAndSystemKeysPassOn() throws Exception {
        CompanySearchActivity activity = search(0, "有限");
        RecyclerView rv = rows(activity, R.id.search_company_act_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        CompanyData full = new CompanyData();
        full.setCompany_name_s("示范科技有限公司");
        full.setCompany_status_s("存续");
        full.setCompany_adress_s("示范市中山路1号");
        full.setLegal_person_s("何志明");
        full.setRegister_date_s("2001-01-01");
        ((SearchCoAdapter) rv.getAdapter()).resetList(Arrays.asList(full, new CompanyData()));
        View row = rebound(rv);
        for (int id : new int[]{R.id.item_search_result_co_list_name, R.id.item_search_result_co_list_status,
                R.id.item_search_result_co_list_legal_name, R.id.item_search_result_co_list_legal_location,
                R.id.item_search_result_co_list_legal_time}) {
            assertEquals("", text(row, id));
        }
        LegalCompanyData legal = new LegalCompanyData();
        legal.setCompanyName("示范科技有限公司");
        legal.setMan("何志明");
        RecyclerView byName = rows(activity, R.id.search_company_act_list_by_name);
        ((SearchLegalAdapter) byName.getAdapter()).resetList(Arrays.asList(legal, new LegalCompanyData()));
        View legalRow = rebound(byName);
        assertEquals("", text(legalRow, R.id.item_search_result_co_list_name));
        assertEquals("", text(legalRow, R.id.item_search_result_co_list_legal_name));

        // Returning false means the activity did not consume the volume key.
        assertFalse("a volume key goes on to the system",
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    /**
     * The count label shows the exact total below 5000 and "5000+" from 5000 on, so 4999 gives "
     * 4999 ", and both 5000 and 123456 give " 5000+ ".
     */
    @Test
    public void recordCountAboveFiveThousandIsCapped() throws Exception {
        loginAs("admin", "123456");
        // No search is run here; loadSuccess is fed first-page data directly, with an empty list.
        CompanySearchActivity activity = Robolectric.buildActivity(CompanySearchActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.search_company_act_num);
        for (int records : new int[]{4999, 5000, 123456}) {
            CompanyListData data = new CompanyListData();
            data.setRecordCount(records);
            data.setCurPage(1);
            data.setItemList(new ArrayList<CompanyData>());
            activity.loadSuccess(data);
            assertEquals(records < 5000 ? " " + records + " " : " 5000+ ", count.getText().toString());
        }
    }

    /**
     * An empty key only shows the "enter a keyword" toast and is not saved to history.
     */
    @Test
    public void historyUnderCompanyRerunsAndClears() throws Exception {
        CompanySearchActivity activity = search(0, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertTrue(CurrentSearch.getSearch().getHisSearch("company").isEmpty());

        CurrentSearch.getSearch().saveKeyToDB("company", "东方");
        CurrentSearch.getSearch().saveKeyToDB("company", "示范");
        TextView field = activity.findViewById(R.id.search_company_act_et);
        field.performClick();
        ViewGroup chips = activity.findViewById(R.id.search_history_content);
        assertEquals(2, chips.getChildCount());
        // Chip 1 is the key that was saved first, so chips are listed newest first; tapping it
        // fills the field and runs the search again.
        chips.getChildAt(1).performClick();
        RecyclerView rv = rows(activity, R.id.search_company_act_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("东方", field.getText().toString());

        activity.findViewById(R.id.search_delete_history).performClick();
        // Deleting asks for confirmation, and history is cleared on screen and in storage only
        // after the positive button.
        ShadowDialog.getLatestDialog().findViewById(com.jaldevo.zqt.gov.baseapp.R.id.base_panter_positive).performClick();
        assertEquals(0, chips.getChildCount());
        assertTrue(CurrentSearch.getSearch().getHisSearch("company").isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    private CoSquareActivity square() throws Exception {
        loginAs("admin", "123456");
        return Robolectric.buildActivity(CoSquareActivity.class).setup().get();
    }

    /** The search screen of that type, after the user typed key and tapped search. */
    private CompanySearchActivity search(int type, String key) throws Exception {
        // Every search runs as the admin account, so the results come from that account's data.
        loginAs("admin", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanySearchActivity.class).putExtra("type", type);
        CompanySearchActivity activity = Robolectric.buildActivity(CompanySearchActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.search_company_act_et)).setText(key);
        activity.findViewById(R.id.search_company_act_btn).performClick();
        return activity;
    }

    /** Taps the header of a filter menu (unless one is open) and returns the panel shown. */
    private static View openMenu(DropDownMenu menu, int position) {
        // A header is only tapped when no menu is showing; with a panel already open, the helper
        // returns whatever panel is currently shown.
        if (!menu.isShowing()) {
            ((ViewGroup) menu.getChildAt(0)).getChildAt(position).performClick();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The panel is the first child of the first child of the popup content.
        return ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(0);
    }

    private static void assertPage(Activity from, String url, String name) {
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(ContainerH5V1Activity.class.getName(), page.getComponent().getClassName());
        // Both extras must match: the page URL and the title name.
        assertEquals(url, page.getStringExtra("H5_URL"));
        assertEquals(name, page.getStringExtra("NAME"));
    }

    private static List<String> names(RecyclerView rv) {
        // Each position is read after one layout, so every row must have a bound holder.
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.item_search_result_co_list_name));
        }
        return out;
    }

    /** One holder of the list bound to row 0 and then to row 1, as a recycled row is. */
    private static View rebound(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // The holder is created with row 0's view type and reused for row 1, as happens when
        // RecyclerView recycles a row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        return holder.itemView;
    }

    /**
     * The id names the refresh container around the list, and the first RecyclerView child inside
     * it is returned.
     */
    private static RecyclerView rows(Activity activity, int id) {
        ViewGroup refresh = activity.findViewById(id);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) return (RecyclerView) refresh.getChildAt(i);
        }
        // Without a RecyclerView child the test fails here, not with a null further on.
        throw new AssertionError("no list");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
