/*
 * Shows the app catalogue screen: a horizontal strip of the user's own apps above a list of app
 * categories, with pull-to-refresh, search and an editor. Both lists are loaded through the
 * injected presenter when the view is created, on refresh, and on resume when a list is still
 * empty. The presenter answers through the View callbacks, which switch between the list and an
 * empty-state message. Tapping an app opens its address in the H5 container.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevo.lib.base.BaseFragment;
import com.jaldevo.lib.base.view.nestedscrollview.SpacesItemDecoration;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.app.adapter.AppGridListAdapter;
import com.jaldevo.zqt.gov.baseapp.ui.app.adapter.MyAppAdapter;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppData;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppFatherData;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppMenuData;
import com.jaldevo.zqt.gov.baseapp.ui.app.editor.AppEditorActivity;
import com.jaldevo.zqt.gov.baseapp.ui.app.search.SearchAppActivity;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppData;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppMainFragment extends BaseFragment implements AppMainContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code that identifies the editor's result in onActivityResult; any value works as
     * long as both places use this constant.
     */
    private static final int REQUEST_CODE_EDIT_APP = 666;

    private Toolbar toolbar;

    private LinearLayout locationLl;
    private TextView curLocTv;

    private TextView searchTv;

    private ListView listView;
    private AppGridListAdapter appGridAdapter;

    private Button editBtn;

    private RecyclerView hRecyclerView;
    private MyAppAdapter myAppAdapter;

    /**
     * Package-private rather than private so that the members injector in this package can assign
     * it directly.
     */
    @Inject
    AppMainPresenter appMainPresenter;

    //我的应用数据
    private List<HomeAppData> myAppList = new ArrayList<>();

    /**
     * Last category list shown. Together with myAppList, its size decides in onResume which lists
     * must be reloaded. getAllAppSuccess replaces it rather than changing it in place.
     */
    private List<AppMenuData> appFatherDataList = new ArrayList<>();

    //加载提示文本
    private LinearLayout empatyLl;
    private TextView emptyTv;

    private SwipeRefreshLayout Swipe_Refresh_Layout;

    /**
     * Lets the first onResume skip loading, because onViewCreated has already started both
     * requests.
     */
    private boolean isfirst = true;
    private boolean isforward = false;

    @Inject
    public AppMainFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.app_frag_main, container, false);

        //toolbar.
        toolbar = rootView.findViewById(R.id.app_frag_toolbar);

        //location
        locationLl = rootView.findViewById(R.id.app_frag_main_location_ll);
        curLocTv = rootView.findViewById(R.id.app_frag_main_location_name);

        //search
        searchTv = rootView.findViewById(R.id.app_frag_main_search);

        //listview
        listView = rootView.findViewById(R.id.app_frag_rv);

        //数据
        appGridAdapter = new AppGridListAdapter(getContext(), new ArrayList<AppMenuData>());
        // The adapter starts empty; getAllAppSuccess fills it through resetData.
        listView.setAdapter(appGridAdapter);

        editBtn = rootView.findViewById(R.id.app_frag_main_btn);

        //RecyclerView
        hRecyclerView = rootView.findViewById(R.id.app_frag_main_myapp);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        hRecyclerView.addItemDecoration(new SpacesItemDecoration(3));
        hRecyclerView.setLayoutManager(lm);

        myAppAdapter = new MyAppAdapter(getContext());
        hRecyclerView.setAdapter(myAppAdapter);

        // 加载提示文本
        empatyLl = rootView.findViewById(R.id.empty_Ll);
        emptyTv = rootView.findViewById(R.id.empty_tv);

        // 下拉刷新
        Swipe_Refresh_Layout = (SwipeRefreshLayout) rootView.findViewById(R.id.Swipe_Refresh_Layout);
        Swipe_Refresh_Layout.setOnRefreshListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {
                // Turns the swipe-to-refresh gesture on only when the list is at its very top: the
                // first item is visible and its top edge is at 0, or no child is laid out yet.
                // Otherwise a downward swipe in a scrolled list would start a refresh instead of
                // scrolling up.
                View firstChild = listView.getChildAt(0);
                if (firstVisibleItem == 0 && (firstChild == null || firstChild.getTop() == 0)) {
                    Swipe_Refresh_Layout.setEnabled(true);
                } else {
                    Swipe_Refresh_Layout.setEnabled(false);
                }
            }
        });

        initListener();

        return rootView;
    }

    private void initListener(){

        //点击应用
        appGridAdapter.setOnAppClickListener(new AppGridListAdapter.OnAppClickListener() {
            @Override
            public void onAppClick(final AppData appData) {
                // Adapts the tapped AppData to the container's app interface: its address becomes
                // the URL and its title the name.
                ContainerApp app = new ContainerApp() {
                    @Override
                    public String getUrl() {
                        return appData.getAddress();
                    }

                    @Override
                    public String getId() {
                        return appData.getId();
                    }

                    @Override
                    public String getName() {
                        return appData.getTitle();
                    }
                };
                ContainerUtil.openPublicH5(getContext(), app);
            }
        });

        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), AppEditorActivity.class);
                // Started for a result so that onActivityResult can reload the user's apps when
                // the editor returns.
                startActivityForResult(intent, REQUEST_CODE_EDIT_APP);
            }
        });

        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), SearchAppActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two requests run independently, and each one reports to its own view callback.
        appMainPresenter.getCustomApp();
        appMainPresenter.getAllApp();
    }

    @Override
    public void register() {
        super.register();
        // The presenter reports through the view attached here; unRegister detaches it again.
        appMainPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        appMainPresenter.detachView();
    }

    @Override
    public void onAutoLogin() {
        // Removes the stored user, then opens the login screen in a fresh task. NEW_TASK with
        // CLEAR_TASK removes every activity beneath it, and finish closes the current host
        // activity.
        CurrentUser.getCurrentUser().removeCurrentUser();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(getActivity(), UserLoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void getAllAppError() {
        // Stops the refresh spinner and hides the list behind the empty-state view, which shows a
        // network or server error text.
        Swipe_Refresh_Layout.setRefreshing(false);
        empatyLl.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        emptyTv.setText("网络或服务器出现异常");
    }

    @Override
    public void getCustomAppSuccess(List<HomeAppData> homeAppDataList) {
        // A null or empty reply leaves an empty list, so myAppList is never null and the size
        // check in onResume stays valid. A non-empty reply is kept by reference.
        myAppList = new ArrayList<HomeAppData>();
        if(homeAppDataList != null && homeAppDataList.size() > 0){
            myAppList = homeAppDataList;
        }
        myAppAdapter.setItems(myAppList);
        myAppAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAllAppSuccess(AppFatherData appFatherData) {

        // The presenter sets the filtered category list before it calls here. An empty list
        // therefore means that no category had any app; the list is hidden and a no-more-data text
        // is shown.
        if(appFatherData.getAppTypeChildren() != null && appFatherData.getAppTypeChildren().size() > 0) {
            listView.setVisibility(View.VISIBLE);
            empatyLl.setVisibility(View.GONE);
            appFatherDataList = appFatherData.getAppTypeChildren();
            appGridAdapter.resetData(appFatherDataList);
            appGridAdapter.notifyDataSetChanged();
        } else {
            appFatherDataList = new ArrayList<>();
            empatyLl.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyTv.setText("没有更多数据了");
        }

        // Runs for both branches, so the pull-to-refresh spinner stops either way.
        Swipe_Refresh_Layout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case REQUEST_CODE_EDIT_APP:
                // A result without a data Intent leaves the user's apps unchanged.
                if(data != null){
                    appMainPresenter.getCustomApp();
                }
                break;
        }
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

        // The first resume follows onViewCreated, which has already loaded both lists.
        if(isfirst){
            isfirst = false;
            return;
        }
        // Later resumes refetch only the lists that are still empty, for example after a failed
        // request; a list with entries is not reloaded.
        if(myAppList.size() == 0){
            appMainPresenter.getCustomApp();

        }
        if(appFatherDataList.size() == 0){
            appMainPresenter.getAllApp();

        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads both lists; the getAllApp callbacks turn the spinner off.
        appMainPresenter.getAllApp();
        appMainPresenter.getCustomApp();
    }
}
