/*
 * Drives the Home tab of UserMainActivity under Robolectric against the inherited server, logging
 * in with loginAs and polling the inherited waitFor until network results reach the views. Each
 * test builds the activity, finds the home fragment by its tag "userMainTab0", and reaches its
 * list fragments through child, which waits until a fragment of the wanted type and tab name has a
 * view. Launched screens are read back with started, which pops one recorded intent per call, so
 * launches must be checked in the order they happened. assertH5 then checks the container's
 * extras, and put and pull let a test change backend data and then trigger a refresh.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.view.bottomnavigationviewex.BottomNavigationViewEx;
import com.jaldevo.lib.container.ContainerLevel;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.stubserver.StubServer;
import com.jaldevo.testsupport.AppTest;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.DoneListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.RecListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.TodoListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainActivity;
import com.jaldevo.zqtcompany.contact.cosquare.CoSquareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home tab in UserMainActivity against the backend stand-in: my apps grid, task tabs (admin's
 * special baseId) or server news tabs (other users), pull to refresh, and the session-expiry path.
 */
public class HomeTest extends AppTest {

    @Test
    public void adminSeesMyAppsAndPagedTaskTabs() throws Exception {
        loginAs("admin", "123456");
        UserMainActivity activity = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.fragment_homepage_main_scgv);
        // The grid fills asynchronously, so its count is polled; the sixth entry, "更多", is clicked
        // later as position 5.
        waitFor(() -> grid.getCount() == 6);
        assertEquals(Arrays.asList("社保查询", "公文办理", "公交查询", "养老金测算", "预约挂号", "更多"), titles(grid));

        // Position 1 is the second entry, "公文办理", so its launch must carry that app's URL, title,
        // id "a04" and the THIRDPART level.
        grid.performItemClick(null, 1, 1);
        assertH5(started(), "https://apps.example/a04/index.html", "公文办理", "a04", ContainerLevel.THIRDPART);
        // started() is read right after each click so that every launch is consumed in order and
        // the next check sees its own intent.
        activity.findViewById(R.id.fragment_homepage_main_et).performClick();
        assertEquals(CoSquareActivity.class.getName(), started().getComponent().getClassName());

        // The special baseId: the profile's nickName becomes the real name, then the two task tabs.
        ViewPager pager = activity.findViewById(R.id.homepage_view_pager);
        // The pager adapter is only set once the server has answered, so page titles cannot be
        // read before this wait.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(Arrays.asList("待办中心", "已办任务"), pageTitles(pager));
        assertEquals("管理员", CurrentUser.getCurrentUser().getRealName());
        // Child fragments live in the home fragment's child manager, so lookups start from this
        // tagged fragment and not from the activity.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("userMainTab0");
        RecyclerView todo = list(child(home, TodoListFragment.class, null));
        waitFor(() -> layout(todo).getAdapter().getItemCount() == 12); // page 1 (10), load more: page 2 (2)
        Fragment todoFragment = child(home, TodoListFragment.class, null);
        layout(todo);
        // Idling the main looper lets any posted load-more work run first, so pageNo is read after
        // loading has fully settled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // pageNo is private, so it is read by reflection: after page 1 gave 10 rows and page 2
        // gave 2, it must still be 2 and no third page may be requested.
        Field pageNo = TodoListFragment.class.getDeclaredField("pageNo");
        pageNo.setAccessible(true);
        assertEquals("the last page stops load-more", 2, pageNo.getInt(todoFragment));
        // Adapter position 11 is the twelfth row, which came from page 2; it opens with the HOUSE
        // level and no app id.
        layout(todo).findViewHolderForAdapterPosition(11).itemView.performClick();
        assertH5(started(), "https://tasks.example/todo/j012", "待办事项12：审批采购申请", null, ContainerLevel.HOUSE);
        // Switching to the second tab makes DoneListFragment create its view, which child waits
        // for before the list is read.
        pager.setCurrentItem(1);
        RecyclerView done = list(child(home, DoneListFragment.class, null));
        waitFor(() -> done.getAdapter().getItemCount() == 3);

        // "更多" opens no H5 screen; it switches the bottom navigation to the App tab instead.
        grid.performItemClick(null, 5, 5); // 更多 selects the App tab
        BottomNavigationViewEx bnve = activity.findViewById(R.id.bnve);
        assertEquals(R.id.user_main_tab_app, bnve.getSelectedItemId());
        // The tab switch commits a fragment transaction, so the looper is idled before the
        // visibility of "userMainTab2" is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("userMainTab2").isVisible());
    }

    @Test
    public void otherUsersSeeServerNewsTabsAndPullToRefresh() throws Exception {
        UserDetails zhangsan = loginAs("zhangsan", "123456");
        UserMainActivity activity = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.fragment_homepage_main_scgv);
        ViewPager pager = activity.findViewById(R.id.homepage_view_pager);
        // Grid and pager load independently, so both conditions are polled together; this user
        // gets three grid entries and no task tabs.
        waitFor(() -> grid.getCount() == 3 && pager.getAdapter() != null);
        assertEquals(Arrays.asList("要闻", "通知公告", "政策解读"), pageTitles(pager)); // no task tabs
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("userMainTab0");

        // The name argument selects the list fragment whose "name" argument equals the tab title,
        // since all three tabs use RecListFragment.
        RecyclerView news = list(child(home, RecListFragment.class, "要闻"));
        waitFor(() -> layout(news).getAdapter().getItemCount() == 12);
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first news row opens its detail page with the tab title "要闻" as the name and the
        // HOUSE level.
        assertH5(started(), "https://details.example/NewDetail/news,t1,n101", "要闻", null, ContainerLevel.HOUSE);

        RecyclerView empty = list(child(home, RecListFragment.class, "政策解读"));
        // An empty category still has one row, of view type 1, holding the "no more data"
        // placeholder rather than zero rows.
        waitFor(() -> empty.getAdapter().getItemCount() == 1 && empty.getAdapter().getItemViewType(0) == 1);
        // Laying the list out first is what makes getChildAt(0) return the placeholder row.
        TextView emptyTv = layout(empty).getChildAt(0).findViewById(R.id.empty_tv);
        assertEquals("没有更多数据了", emptyTv.getText().toString());

        // Pull to refresh asks again: the apps saved elsewhere meanwhile show up.
        put(zhangsan.getToken(), "v3/gov/app/customer/edit", "{\"appIds\":[\"a05\",\"a01\"]}");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.main_Swipe_Refresh_Layout);
        // Setting the spinner on by hand matches the state after a real drag, so the final
        // assertFalse proves the refresh turns it off.
        swipe.setRefreshing(true);
        pull(swipe);
        // The saved ids ["a05","a01"] come back in that order as "会议管理" and "社保查询", with "更多"
        // still appended last.
        waitFor(() -> titles(grid).equals(Arrays.asList("会议管理", "社保查询", "更多")));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void newsRowReboundToItemWithoutPictureDropsTheOldPicture() throws Exception {
        loginAs("zhangsan", "123456");
        UserMainActivity activity = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("userMainTab0");
        RecyclerView news = list(child(home, RecListFragment.class, "要闻"));
        waitFor(() -> layout(news).getAdapter().getItemCount() == 12);
        RecyclerView.ViewHolder row = news.findViewHolderForAdapterPosition(0);
        ImageView photo = row.itemView.findViewById(R.id.item_favorite_photo);
        // A distinct drawable is put on the recycled row's photo view first, so a rebind that
        // leaves the view untouched would be detected.
        Drawable earlier = new ColorDrawable(0xFF1E88E5);
        photo.setImageDrawable(earlier); // the picture of the item the row showed before
        // bindViewHolder reuses the same holder for position 1; assertNotSame only proves the
        // drawable object was replaced or cleared.
        news.getAdapter().bindViewHolder(row, 1); // recycled for an item without a picture
        assertNotSame(earlier, photo.getDrawable());
    }

    @Test
    public void backendDownShowsErrorUntilBackOnScreenAndExpiredSessionLogsOut() throws Exception {
        UserDetails details = loginAs("zhangsan", "123456");
        // Stopping the server before the activity is built makes its first loads fail, which
        // drives the error state.
        server.stop();
        ActivityController<UserMainActivity> main = Robolectric.buildActivity(UserMainActivity.class).setup();
        GridView grid = main.get().findViewById(R.id.fragment_homepage_main_scgv);
        ViewPager pager = main.get().findViewById(R.id.homepage_view_pager);
        TextView emptyTv = main.get().findViewById(R.id.empty_tv);
        // On failure the error text shows in empty_tv while the pager is hidden and the grid stays
        // empty.
        waitFor(() -> "网络或服务器出现异常".equals(emptyTv.getText().toString()));
        assertEquals(View.GONE, pager.getVisibility());
        assertEquals(0, grid.getCount());

        // The server restarts on the port of BASE_URL with the same data file, so the app's
        // configured URL reaches it again.
        server = StubServer.start(HttpUrl.parse(CommonConstants.BASE_URL).port(), new File("stubs/server-data.json"));
        details = loginAs("zhangsan", "123456"); // a new backend knows no earlier session
        main.pause().resume(); // back on screen: what is still empty is asked for again
        waitFor(() -> grid.getCount() == 3 && pager.getVisibility() == View.VISIBLE && pager.getAdapter().getCount() == 3);

        // The stored details get an "expired" token and authority, so the next activity's requests
        // are refused and the app must clear the user and open login.
        details.setToken("expired");
        details.setAuthority("expired");
        CurrentUser.getCurrentUser().updateCurrentUser(details);
        // A fresh activity is built so that its first requests carry the expired token.
        Robolectric.buildActivity(UserMainActivity.class).setup();
        waitFor(() -> CurrentUser.getCurrentUser().getUserDetails() == null);
        assertEquals(UserLoginActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Pops the next intent recorded on the application; Robolectric returns null once none remain,
     * so each call consumes exactly one launch.
     */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * LEVEL is compared as an Object through getExtras().get, so the extra must match getCode() in
     * boxed type as well as in value.
     */
    public static void assertH5(Intent intent, String url, String name, String id, ContainerLevel level) {
        assertEquals(ContainerH5V1Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("H5_URL"));
        assertEquals(name, intent.getStringExtra("NAME"));
        assertEquals(id, intent.getStringExtra("ID"));
        assertEquals(level.getCode(), intent.getExtras().get("LEVEL"));
    }

    public static List<String> titles(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            // Each adapter item is cast to HomeAppData; an item of another type fails with
            // ClassCastException.
            out.add(((HomeAppData) grid.getAdapter().getItem(i)).getTitle());
        }
        return out;
    }

    private static List<String> pageTitles(ViewPager pager) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // getPageTitle is converted with toString, so a null title fails with
            // NullPointerException.
            out.add(pager.getAdapter().getPageTitle(i).toString());
        }
        return out;
    }

    /** The child fragment of that type (and tab "name" argument, when given) once it has a view. */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type, String name) {
        List<T> found = new ArrayList<>();
        // waitFor reruns the lambda until it returns true, and found is filled only just before
        // that return, so it holds exactly one fragment: the first match whose view already
        // exists.
        waitFor(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null
                        && (name == null || name.equals(f.getArguments().getString("name")))) {
                    found.add(type.cast(f));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    private static RecyclerView list(Fragment fragment) {
        // Works only once the fragment has a view, which child guarantees.
        return fragment.getView().findViewById(R.id.fragment_homepage_rec_list_rv);
    }

    /** Lays the list out on a phone-sized area (a layout also shows whether its end is reached). */
    /** What a pull-down gesture ends in: the layout's refresh listener is told. */
    public static void pull(SwipeRefreshLayout swipe) throws Exception {
        // mListener is private in SwipeRefreshLayout, so it is read by reflection; onRefresh is
        // called directly and does not change isRefreshing.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** A change made at the backend from elsewhere (another device). */
    public static void put(String token, String path, String json) throws Exception {
        // The request goes straight to the backend with a fresh client and the user's bearer
        // token, so the app learns of the change only when it asks again.
        Request request = new Request.Builder().url(CommonConstants.BASE_URL + path)
                .header("Authorization", "Bearer " + token)
                .put(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response; the call counts as done only when the body
        // contains "code":200.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":200"));
        }
    }
}
