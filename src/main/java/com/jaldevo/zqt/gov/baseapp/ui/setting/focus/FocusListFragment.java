/*
 * Shows one category of follows as a paged list, using the favourites layout and
 * FavoriteListAdapter. The first page is requested once the list is set up, pulling to refresh
 * goes back to page 1, and scrolling to the end asks for the next page. isPullRefresh lets only
 * one of these requests run at a time and is cleared in completeLoading. loadSuccess replaces or
 * extends the rows and uses the page count to decide whether more can load. A swipe-delete
 * remembers the row position until removeSuccess removes that row.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.focus;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BaseFragment;
import com.jaldevo.lib.base.view.recyclerview.OnNextPageListener;
import com.jaldevo.lib.base.view.recyclerview.RefreshRecyclerView;
import com.jaldevo.lib.base.view.recyclerview.RefreshRecyclerViewUtil;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavoriteListAdapter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.data.FavoriteData;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.data.FocusListData;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * @Description: 关注列表。Pages through the follows of one category (argument "type", tab title
 * "name"): pull to refresh, load more, tap to open the detail page, swipe to delete.
 */
public class FocusListFragment extends BaseFragment implements FocusListContract.View {

    /**
     * Page numbers start at 1; a page equal to this replaces the list instead of appending to it.
     */
    private static final int PAGE_STARTING = 1;
    //是否正在加载
    private boolean isPullRefresh = false;
    //每页条数
    private int pageSize = 10;
    /**
     * Set to 1 on refresh and raised by one before each next-page request, then overwritten by the
     * page number the server reports.
     */
    private int pageNo;

    private RefreshRecyclerView refreshRecyclerView;
    private FavoriteListAdapter focusListAdapter;
    /**
     * Category key from the "type" argument, sent as the first loadList argument; it stays null
     * when the fragment has no arguments.
     */
    private String type;
    /**
     * Tab title from the "name" argument, used as the detail page's name.
     */
    private String title;
    /**
     * Position of the latest swipe-deleted row; removeSuccess removes the row at this position.
     */
    private int removePos;

    @Inject
    FocusListPresenter focusListPresenter;

    @Inject
    public FocusListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.setting_favorite_list_act, container, false);

        refreshRecyclerView = rootView.findViewById(R.id.activity_favorite_list);
        focusListAdapter = new FavoriteListAdapter(getContext(), new ArrayList<FavoriteData>());
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshRecyclerView.setAdapter(focusListAdapter);
        refreshRecyclerView.setRefreshEnable(true);
        RefreshRecyclerViewUtil.initRefreshViewColorSchemeColors(refreshRecyclerView, getResources());

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            title = bundle.getString("name");
        }

        setListener();
        return rootView;
    }

    private void setListener() {
        refreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDoRefresh();
            }
        });

        refreshRecyclerView.setOnNextPageListener(new OnNextPageListener() {
            @Override
            public void onNextPage() {
                onDoNextPage();
            }
        });

        // 首次加载
        refreshRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Runs when the queued post executes, after the view is set up. The spinner is
                // turned on here, and the first page loads the same way as after a pull.
                refreshRecyclerView.setRefreshing(true);
                onDoRefresh();
            }
        });

        focusListAdapter.setOnDelListener(new FavoriteListAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos, FavoriteData item) {
                // Only the position is kept; the row stays in the list until removeSuccess.
                removePos = pos;
                focusListPresenter.remove(item.getId());
            }

            @Override
            public void onTop(int pos) {
            }
        });

        focusListAdapter.setOnItemDetailClickListener(new FavoriteListAdapter.onItemDetailListener() {
            @Override
            public void onDetailClick(int pos, final FavoriteData item) {
                if (item.getDetailUrl() != null) {
                    // The container opens the row's detail URL, with the tab title as its name and
                    // no id.
                    ContainerApp container = new ContainerApp() {
                        @Override
                        public String getUrl() {
                            return item.getDetailUrl();
                        }

                        @Override
                        public String getName() {
                            return title;
                        }

                        @Override
                        public String getId() {
                            return null;
                        }
                    };
                    ContainerUtil.openPrivateH5(getContext(), container);
                } else {
                    ToastUtils.showLong("链接地址为空");
                }
            }
        });
    }

    protected void onDoNextPage() {
        // Ignored while a request is running, so a second scroll to the end cannot skip a page.
        if (!isPullRefresh) {
            pageNo++;
            isPullRefresh = true;
            focusListPresenter.loadList(type, String.valueOf(pageNo), String.valueOf(pageSize));
        }
    }

    protected void onDoRefresh() {
        // Also ignored while a load is running; the first automatic load and user pulls share this
        // guard.
        if (!isPullRefresh) {
            pageNo = PAGE_STARTING;
            isPullRefresh = true;
            focusListPresenter.loadList(type, String.valueOf(pageNo), String.valueOf(pageSize));
        }
    }

    @Override
    public void register() {
        super.register();
        focusListPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        focusListPresenter.detachView();
    }

    @Override
    public void loadError() {
        // The failure state uses 1, where the empty results below use 0; load more is turned off
        // in both cases.
        focusListAdapter.setEmpty(1);
        refreshRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    public void loadSuccess(FocusListData focusListData) {
        // No data, or a record count of 0 or less, shows the empty state and stops load more.
        if (focusListData == null || focusListData.getRecordCount() <= 0) {
            focusListAdapter.setEmpty(0);
            refreshRecyclerView.setLoadMoreEnable(false);
            return;
        }
        pageNo = focusListData.getCurPage();
        // A null item list skips the row update but still updates load more below.
        if (focusListData.getItemList() != null) {
            if (pageNo == PAGE_STARTING) {
                // A first page with no rows also shows the empty state, even if recordCount was
                // positive.
                if (focusListData.getItemList().size() == 0) {
                    focusListAdapter.setEmpty(0);
                    refreshRecyclerView.setLoadMoreEnable(false);
                    return;
                }
                focusListAdapter.resetList(focusListData.getItemList());
            } else {
                focusListAdapter.addList(focusListData.getItemList());
            }
        }
        // Example: with a page count of 3, load more stays on after pages 1 and 2 and turns off
        // after page 3.
        refreshRecyclerView.setLoadMoreEnable(pageNo < focusListData.getPageCount());
        focusListAdapter.notifyDataSetChanged();
    }

    @Override
    public void completeLoading() {
        // Clears the guard so the next refresh or next-page request can start.
        refreshRecyclerView.refreshComplete();
        isPullRefresh = false;
    }

    @Override
    public void removeSuccess() {
        focusListAdapter.removeData(removePos);
        // 删光后显示空布局
        if (focusListAdapter.getItemCount() == 0) {
            focusListAdapter.setEmpty(0);
        }
    }

    @Override
    public void onAutoLogin() {
        // Same as on the "me" tab: clears the stored user, restarts at the login screen in a
        // cleared task and finishes the host activity.
        CurrentUser.getCurrentUser().removeCurrentUser();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(getContext(), UserLoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }
}
