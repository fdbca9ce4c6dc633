/*
 * Home screen fragment with three parts: a grid of shortcut apps, a tabbed ViewPager below it, and
 * a toolbar that fades in as the page scrolls. onViewCreated asks the injected presenter for the
 * app list. It also asks for either the server tab list or, for users of one fixed base id, the
 * user profile. The presenter answers through the View callbacks, which fill adapters and stop the
 * pull-to-refresh spinner. The scroll listener reads toolBarPositionY, which dealWithViewPager
 * sets after layout, so the pinned tab row and the pager height use real view sizes. register and
 * unRegister attach and detach the presenter.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jaldevo.lib.base.BaseFragment;
import com.jaldevo.lib.base.view.badgeview.TabBadgeView;
import com.jaldevo.lib.base.view.bottomnavigationviewex.BottomNavigationViewEx;
import com.jaldevo.lib.base.view.nestedscrollview.JudgeNestedScrollView;
import com.jaldevo.lib.base.view.nestedscrollview.ScrollGridView;
import com.jaldevo.lib.base.view.tablayout.STabLayout;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.adapter.HomeAppAdapter;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.adapter.HomeTabAdapter;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.adapter.HomeTabAdapter2;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.TabData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.DoneListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.TodoListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.util.DeviceUtil;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.util.ScreenUtil;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqtcompany.contact.cosquare.CoSquareActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeMainFragment extends BaseFragment implements  HomeMainContract.View, SwipeRefreshLayout.OnRefreshListener{
    /**
     * HomeMainFragment_MembersInjector writes this field directly, so it must stay non-private. It
     * is null until injection runs, and the lifecycle methods below dereference it.
     */
    @Inject
    HomeMainPresenter homeMainPresenter;
    private Toolbar toolbar;
    private JudgeNestedScrollView scrollView;
    private TextView searchTv;
    private SwipeRefreshLayout main_Swipe_Refresh_Layout;
    private LinearLayout rootview;
    /*头部图片*/
    private int mOffset = 0;
    /**
     * The scroll listener moves this header to translationY mOffset - mScrollY. mOffset stays 0 in
     * this class.
     */
    private ImageView headerIv;
    /**
     * Last scroll position clamped to 0..maxScroll; it is the input to the toolbar alpha.
     */
    private int mScrollY = 0;
    /*自定义应用分类导航 和 应用展示*/
    private ScrollGridView appGridView;
    private HomeAppAdapter homeAppAdapter;
    /*消息*/
    private ImageView msgIv;
    private LinearLayout magicIndicatorLl;
    private LinearLayout magicIndicatorTitleLl;
    /**
     * Both tab layouts bind to the same viewPager. magicIndicator scrolls with the content.
     * magicIndicatorTitle sits in magicIndicatorTitleLl and is shown as a pinned copy once the
     * first one slides under the toolbar.
     */
    STabLayout magicIndicator;
    STabLayout magicIndicatorTitle;
    private List<String> mPageTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<Integer> mBadgeCountList = new ArrayList<>();
    private ViewPager viewPager;
    private HomeTabAdapter homeTabAdapter;
    private HomeTabAdapter2 homeTabAdapter2;
    /**
     * Titles of the server tabs that were kept, parallel by index to tabDataList.
     */
    private List<String> mDataList;
    private List<HomeAppData> homeAppDataList = new ArrayList<>();
    /**
     * Only getTabTypeSuccess fills this list; onResume treats an empty list as not yet loaded.
     */
    private List<TabData> tabDataList = new ArrayList<>();
    private BottomNavigationViewEx bnve;
    private LinearLayout empatyLl;
    private TextView emptyTv;
    /**
     * initBadgeViews creates these once, sized to mFragmentList at that time.
     */
    private List<TabBadgeView> mBadgeViews;

    private boolean isfirst = true;  //是否首次显示
    private boolean isforward = false;  //判断后台是否切换回前台  默认false

    @Inject
    public HomeMainFragment() {
    }

    @SuppressLint("MissingPermission")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = View.inflate(getContext(), R.layout.homepage_frag_main, null);

        toolbar = (Toolbar) view.findViewById(R.id.homepage_toolbar);
        searchTv = (TextView) view.findViewById(R.id.fragment_homepage_main_et);
        msgIv = (ImageView) view.findViewById(R.id.fragment_homepage_main_msg);
        headerIv = (ImageView) view.findViewById(R.id.fragment_homepage_main_hearder_iv);
        scrollView = (JudgeNestedScrollView) view.findViewById(R.id.fragment_homepage_main_sv);
        magicIndicator = (STabLayout) view.findViewById(R.id.fragment_homepage_main_mi);
        magicIndicatorTitle = (STabLayout) view.findViewById(R.id.homepage_magic_indicator_title);
        magicIndicatorLl = (LinearLayout) view.findViewById(R.id.fragment_homepage_main_mi_ll);
        magicIndicatorTitleLl = (LinearLayout) view.findViewById(R.id.homepage_magic_indicator_title_ll);

        //自定义应用
        appGridView = (ScrollGridView) view.findViewById(R.id.fragment_homepage_main_scgv);
        // bnve lives in the host activity's layout, not in this fragment's, so it is looked up
        // through getActivity(); the "更多" grid item switches it.
        homeAppAdapter = new HomeAppAdapter(getContext());
        appGridView.setAdapter(homeAppAdapter);
        bnve = (BottomNavigationViewEx) getActivity().findViewById(R.id.bnve);

        // 首页自定义消息事件
        viewPager = (ViewPager) view.findViewById(R.id.homepage_view_pager);
        empatyLl = (LinearLayout) view.findViewById(R.id.empty_Ll);
        emptyTv = (TextView) view.findViewById(R.id.empty_tv);

        main_Swipe_Refresh_Layout = (SwipeRefreshLayout) view.findViewById(R.id.main_Swipe_Refresh_Layout);
        main_Swipe_Refresh_Layout.setOnRefreshListener(this);


        //根布局获取焦点
        rootview = (LinearLayout) view.findViewById(R.id.fragment_homepage_main_root);
        // The root cannot take focus from key navigation but can in touch mode, so requestFocus
        // lands on the root and no child view takes initial focus.
        rootview.setFocusable(false);
        rootview.setFocusableInTouchMode(true);
        rootview.requestFocus();

        // 华为手机导航栏状态变化时重新计算viewPager高度
        if (DeviceUtil.isHUAWEI() && DeviceUtil.checkDeviceHasNavigationBar(getContext())) {
            // Watches the system setting named by NAVIGATION_STATUS, including descendant URIs
            // (true); each change re-measures the pager through mNavigationStatusObserver.
            getActivity().getContentResolver().registerContentObserver(Settings.System.getUriFor
                            (NAVIGATION_STATUS), true,
                    mNavigationStatusObserver);
        }

        // Posted so it runs after the toolbar is laid out. Before that, getHeight returns 0 and
        // both toolBarPositionY and the pager height would be wrong.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });

        //滑动监听
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Previous event's scroll position, kept in this listener instance.
            int lastScrollY = 0;
            // Scroll distance over which the toolbar goes from transparent to opaque.
            int maxScroll = SizeUtils.dp2px(170);
            // The alpha bits are masked off so the scroll position can supply the alpha.
            int color = ContextCompat.getColor(getContext(), R.color.colorPrimary)  & 0xFFFFFF;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                                       int oldScrollY) {
                //滑动了就停止刷新状态
                main_Swipe_Refresh_Layout.setRefreshing(false);
                //滚动了就禁用下拉刷新
                main_Swipe_Refresh_Layout.setEnabled(scrollY == 0);
                //滑动改变 头部颜色
                if (lastScrollY < maxScroll) {
                    // This runs only while the previous event's position was below maxScroll.
                    // lastScrollY is stored clamped here, so once it reaches maxScroll the toolbar
                    // stays opaque until an event with a smaller position arrives, and updates
                    // resume on the event after that.
                    scrollY = Math.min(maxScroll, scrollY);
                    mScrollY = scrollY > maxScroll ? maxScroll : scrollY;
                    // Example with maxScroll 510 px and scrollY 255: alpha = 255 * 255 / 510 =
                    // 127, about half opaque; at 510 or more the alpha is 255. Arithmetic binds
                    // tighter than << and |, so the alpha byte is shifted to the top before the
                    // color is ORed in.
                    toolbar.setBackgroundColor(mScrollY * 255 / maxScroll << 24 | color);  //设置头部颜色 和 透明度 改变
                    // With mOffset 0 and mScrollY 255, the header's translationY becomes -255.
                    headerIv.setTranslationY(mOffset - mScrollY);  //设置固定在头部
                }

                //标签栏是否要固定在toolbar下面
                //获取magicIndicatorLl的屏幕位置
                int[] positionInScreen = new int[2];
                // Screen y of the inline tab row's top; a value above toolBarPositionY means the
                // row has slid under the toolbar.
                magicIndicatorLl.getLocationOnScreen(positionInScreen);
                // toolBarPositionY stays 0 until dealWithViewPager runs, so nothing pins before
                // then.
                if (positionInScreen[1] < toolBarPositionY) {  //开始固定在toolbar下面
                    magicIndicatorTitleLl.setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(false);  // 显示固定标签栏
                } else {
                    magicIndicatorTitleLl.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);  // 隐藏固定标签栏
                }

                // Holds the clamped value when the branch above ran, and the raw value otherwise.
                lastScrollY = scrollY;
            }
        });

        // Starts transparent, matching alpha 0 at scroll 0 before any scroll event arrives.
        toolbar.setBackgroundColor(0);
        setListener();
        return view;
    }

    private void initNews(){
        if (mPageTitleList.size() > 0) {
            mPageTitleList.clear();
        }
        if (mBadgeCountList.size() > 0) {
            mBadgeCountList.clear();
        }
        if (mFragmentList.size() > 0) {
            mFragmentList.clear();
        }
        mPageTitleList.add("待办中心");
        mPageTitleList.add("已办任务");
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);

        TodoListFragment todoFragment = new TodoListFragment();
        DoneListFragment doneFragment = new DoneListFragment();
        mFragmentList.add(todoFragment);
        mFragmentList.add(doneFragment);
        homeTabAdapter2 = new HomeTabAdapter2(getContext(), getChildFragmentManager(), mFragmentList, mPageTitleList, mBadgeCountList);
        viewPager.setAdapter(homeTabAdapter2);

        magicIndicator.setupWithViewPager(viewPager);
        magicIndicatorTitle.setupWithViewPager(viewPager);
        initBadgeViews();
        setUpTabBadge();
    }

    /**
     * 初始化Badge
     */
    private void initBadgeViews() {
        // Only the first call creates views, so a later initNews keeps the original count even if
        // the fragment list changes size.
        if (mBadgeViews == null) {
            mBadgeViews = new ArrayList<>();
            for (int i = 0; i < mFragmentList.size(); i++) {
                TabBadgeView tabBadgeView = new TabBadgeView(getContext());
                tabBadgeView.setBadgeMargin(0, 6, 10, 0);
                tabBadgeView.setTextSize(10);
                mBadgeViews.add(tabBadgeView);
            }
        }
    }

    /**
     * 设置标签的自定义视图
     */
    private void setUpTabBadge() {
        // Relies on both tab layouts having at least mFragmentList.size() tabs, which
        // setupWithViewPager in initNews provides.
        for (int i = 0; i < mFragmentList.size(); i++) {
            TabLayout.Tab title = magicIndicator.getTabAt(i);
            View customView = title.getCustomView();
            if (customView != null) {
                // A View may have only one parent, so the tab's old custom view is removed from
                // its ViewGroup before the adapter's view for position i is installed.
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            title.setCustomView(homeTabAdapter2.getTabItemView(i));

            TabLayout.Tab titleTitle = magicIndicatorTitle.getTabAt(i);
            View customViewTitle = titleTitle.getCustomView();
            if (customViewTitle != null) {
                ViewParent parent = customViewTitle.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customViewTitle);
                }
            }
            titleTitle.setCustomView(homeTabAdapter2.getTabItemView(i));
        }

        // Custom views replace the default tab content, so the selected tab's view is marked
        // selected by hand to show its selected look at once.
        magicIndicator.getTabAt(magicIndicator.getSelectedTabPosition()).getCustomView().setSelected(true);
        magicIndicatorTitle.getTabAt(magicIndicatorTitle.getSelectedTabPosition()).getCustomView().setSelected(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (CurrentUser.getCurrentUser().getUserDetails() != null && TextUtils.equals(CurrentUser.getCurrentUser().getUserDetails().getBaseId(), "1ec1243b-7a47-467d-abd4-d1a345f5dfbe")) {
            if(CurrentUser.getCurrentUser().getUserDetails().getUserId() != null){
                homeMainPresenter.userProfile(CurrentUser.getCurrentUser().getUserDetails().getUserId());
            }
        }else{
            homeMainPresenter.tabType();
        }

        // Requested for every user, whichever branch ran above.
        homeMainPresenter.getCustomApp();  // 获取自定义APP列表
    }

    private void setListener() {
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), CoSquareActivity.class);
                startActivity(intent);
            }
        });
        appGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The appended "更多" item switches the bottom navigation to index 2 instead of
                // opening a page.
                if(homeAppDataList.get(position).getTitle().equals("更多")){
                    bnve.setCurrentItem(2);
                }else{
                    //打开一个H5页面
                    ContainerApp containerApp = new ContainerApp() {
                        @Override
                        public String getUrl() {
                            return homeAppDataList.get(position).getAddress();
                        }

                        @Override
                        public String getId() {
                            return homeAppDataList.get(position).getId();
                        }

                        @Override
                        public String getName() {
                            return homeAppDataList.get(position).getTitle();
                        }
                    };
                    // The anonymous ContainerApp's getters read homeAppDataList at the captured
                    // position each time they are called, not at click time, so they see whatever
                    // list the field holds then.
                    ContainerUtil.openPublicH5(getContext(), containerApp);
                }
            }
        });
    }

    /**
     * Toolbar height in px, set by dealWithViewPager. The scroll listener treats it as the screen
     * y above which the inline tab row counts as covered.
     */
    int toolBarPositionY = 0;  //toolbar 高度
    private void dealWithViewPager() {
        toolBarPositionY = toolbar.getHeight();
        // The pager fills the height left below the toolbar and tab row, plus 1 px, using the
        // screen height from ScreenUtil; for example 1920 - 168 - 132 + 1 = 1621.
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        //每种手机不一样的高度取决于toolbar的高度以及magicIndicator的高度
        layoutParams.height = ScreenUtil.getScreenHeightPx(getContext()) - toolBarPositionY - magicIndicatorLl.getHeight() + 1;
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * This helper and the next rebind a tab layout to viewPager; getTabTypeSuccess calls them
     * after installing a new adapter so the tabs follow its titles.
     */
    private void initMagicIndicator() {
        magicIndicator.setupWithViewPager(viewPager);
    }

    private void initMagicIndicatorTitle() {
        magicIndicatorTitle.setupWithViewPager(viewPager);
    }

    /**
     * 华为导航栏变化后重新计算ViewPager高度
     */
    private void dealWithHuaWei(){
        // A one-shot listener. It waits for the next layout pass so view sizes reflect the new
        // navigation bar state, recomputes the pager height, and then removes itself so later
        // layouts do not repeat the work.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // removeOnGlobalLayoutListener needs API 16 (JELLY_BEAN).
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                dealWithViewPager();
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private static final String NAVIGATION_STATUS = "navigationbar_is_min";
    /**
     * Built with a Handler on the thread that creates the fragment, so onChange is delivered
     * there. Any change to the setting schedules a re-measure.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            dealWithHuaWei();
            Settings.System.getInt(getActivity().getContentResolver(), NAVIGATION_STATUS, 0);
        }
    };

    @Override
    public void register() {
        super.register();
        // Hands this fragment to the presenter as its View; unRegister undoes this with
        // detachView.
        homeMainPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        homeMainPresenter.detachView();
        // The navigation bar observer registered in onCreateView goes with the view.
        getActivity().getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
    }

    @Override
    public void onAutoLogin() {
        // Clears the stored user before opening login. NEW_TASK | CLEAR_TASK drops the existing
        // activity stack so Back cannot return here, and finish() ends the host activity.
        CurrentUser.getCurrentUser().removeCurrentUser();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(getActivity(), UserLoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void getTabTypeError() {
        // Every result callback stops the spinner, because onRefresh leaves that to them.
        main_Swipe_Refresh_Layout.setRefreshing(false);
        empatyLl.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        emptyTv.setText("网络或服务器出现异常");
    }

    @Override
    public void getTabTypeSuccess(List<TabData> dataList) {
        main_Swipe_Refresh_Layout.setRefreshing(false);
        // Only a null or empty response shows the empty state. The filter below runs afterwards,
        // so a response whose entries all lack a title or value still shows the pager with no
        // pages.
        if(dataList != null && dataList.size()>0){
            viewPager.setVisibility(View.VISIBLE);
            empatyLl.setVisibility(View.GONE);
            mDataList = new ArrayList<>();
            tabDataList = new ArrayList<>();
            for(TabData data : dataList){
                // Keeps only entries with both a title and a value. For example, three entries
                // where one has an empty value give two tabs, with titles and data at matching
                // indexes.
                if(!StringUtils.isEmpty(data.getTitle()) && !StringUtils.isEmpty(data.getValue())){ //值为空, 不取
                    mDataList.add(data.getTitle());
                    tabDataList.add(data);
                }
            }

            homeTabAdapter = new HomeTabAdapter(getChildFragmentManager(), tabDataList, mDataList);
            viewPager.setAdapter(homeTabAdapter);
            // Keeps up to two pages on each side of the current one alive instead of recreating
            // them.
            viewPager.setOffscreenPageLimit(2);

            initMagicIndicator();
            initMagicIndicatorTitle();
        }else{
            empatyLl.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            emptyTv.setText("没有更多数据了");
        }
    }

    @Override
    public void getCustomAppSuccess(List<HomeAppData> homeAppDataList) {
        // The parameter shadows the field. A null or empty result leaves an empty grid with no
        // "更多" item. Otherwise the field takes the caller's own list and the "更多" item is appended
        // to it, so four apps show as five cells.
        this.homeAppDataList = new ArrayList<>();
        if (homeAppDataList != null) {
            if(homeAppDataList.size() >0){
                this.homeAppDataList = homeAppDataList;
                HomeAppData customData = new HomeAppData();
                customData.setTitle("更多");
                customData.setAvatar("");
                this.homeAppDataList.add(customData);
            }
        }
        homeAppAdapter.setItems(this.homeAppDataList);
        homeAppAdapter.notifyDataSetChanged();
        main_Swipe_Refresh_Layout.setRefreshing(false);
    }
    @Override
    public void loadCustomAppNull(){
        homeAppDataList = new ArrayList<>();
        homeAppAdapter.setItems(homeAppDataList);
        homeAppAdapter.notifyDataSetChanged();
        main_Swipe_Refresh_Layout.setRefreshing(false);
    }

    @Override
    public void getUserProfileSuccess() {
        initNews();
    }

    @Override
    public void getError() {
        initNews();
    }

    @Override
    public void onPause() {
        super.onPause();
        isforward = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isforward = true;
        // The first resume follows onViewCreated, which has just sent the requests, so nothing
        // reloads; later resumes reload only what is still empty.
        if(isfirst){
            isfirst = false;
        }else{
            // Only getTabTypeSuccess fills tabDataList, so when onViewCreated took the userProfile
            // branch, this requests tabType on every later resume.
            if(tabDataList.size() == 0){ //数据为空时重新加载
                homeMainPresenter.tabType();
            }
            if(homeAppDataList.size() == 0) {
                homeMainPresenter.getCustomApp();
            }
            // The flag is reset before the request, so one set flag causes one refresh. If the app
            // list was also empty, this resume sends getCustomApp twice.
            if(CurrentUser.getCurrentUser().isRefreshApp()){  // 判断是否需要刷新
                CurrentUser.getCurrentUser().updateRefreshApp(false); //重置
                homeMainPresenter.getCustomApp(); //刷新自定义应用
            }
        }
    }


    /**
     * Pull-to-refresh reloads both lists; the scroll listener enables it only at scrollY 0.
     */
    @Override
    public void onRefresh() {
        homeMainPresenter.getCustomApp();
        homeMainPresenter.tabType();
    }
}
