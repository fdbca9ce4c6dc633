/*
 * Shows one type of favorites as a paged, pull-to-refresh list and acts as the view for
 * FavoriteListPresenter. Refresh and next-page requests call the presenter's loadList with the
 * type, page number and page size. The presenter reports back through loadSuccess, loadError,
 * completeLoading, removeSuccess and onAutoLogin. Deleting a row stores its position and asks the
 * presenter to remove the item by id. Tapping a row's content opens its detail URL in an H5
 * container.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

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
import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.lib.base.view.recyclerview.RefreshRecyclerView;
import com.jaldevo.lib.base.view.recyclerview.RefreshRecyclerViewUtil;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.data.FavoriteData;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.data.FavoriteListData;

import java.util.ArrayList;

import javax.inject.Inject;

public class FavoriteListFragment extends BaseFragment implements OnRecyclerViewItemClickListener,FavoriteListContract.View{


    /**
     * Number of the first page; every refresh restarts from here.
     */
    private static final int PAGE_STARTING = 1;
    //是否是上接刷新
    private boolean isPullRefresh = false;
    //每页条数
    private int pageSize = 10;
    /**
     * Current page. Refresh sets it to 1, a next-page request increments it, and loadSuccess
     * overwrites it with the page number the server returns.
     */
    private int pageNo;
    private int totalRecords;

    private RefreshRecyclerView refreshRecyclerView;
    private FavoriteListAdapter favoriteListAdapter;
    private String type;
    /**
     * Position from the last delete tap, kept until removeSuccess removes that row.
     */
    private int removePos;
    /**
     * Used as the container name when a detail page opens; it is read from the "name" argument.
     */
    private String title;

    @Inject
    FavoriteListPresenter favoriteListPresenter;

    @Inject
    public FavoriteListFragment() {
    }

    /**
     * Only the "type" argument is stored here.
     */
    public static FavoriteListFragment newInstance(String type) {
        FavoriteListFragment fragment = new FavoriteListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = View.inflate(getContext(), R.layout.setting_favorite_list_act, null);

        refreshRecyclerView = rootView.findViewById(R.id.activity_favorite_list);
        // The adapter keeps this list itself and changes it on every load.
        ArrayList<FavoriteData> items = new ArrayList<>();
        favoriteListAdapter = new FavoriteListAdapter(getContext(),items);

        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshRecyclerView.setAdapter(favoriteListAdapter);
        refreshRecyclerView.setRefreshEnable(true);

        favoriteListAdapter.setListener(this);
        favoriteListAdapter.notifyDataSetChanged();

        RefreshRecyclerViewUtil.initRefreshViewColorSchemeColors(refreshRecyclerView, getResources());

        // Reads type again, and also reads title, which onCreate does not.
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

        // Posted so the refresh spinner and the first page-1 load start after the view is attached
        // to the window.
        refreshRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                refreshRecyclerView.setRefreshing(true);
                onDoRefresh();
            }
        });

        favoriteListAdapter.setOnDelListener(new FavoriteListAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos,FavoriteData item) {
                // Kept in a field because removeSuccess needs it once the presenter answers.
                removePos = pos;
                favoriteListPresenter.remove(item.getId());
            }

            @Override
            public void onTop(int pos) {
            }
        });
        favoriteListAdapter.setOnItemDetailClickListener(new FavoriteListAdapter.onItemDetailListener() {
            @Override
            public void onDetailClick(int pos, FavoriteData favoriteData) {
                // Only a null URL shows the toast; any non-null URL, even an empty one, opens the
                // container.
                if (favoriteData.getDetailUrl() != null){
                    // Supplies the row's detail URL and the fragment title, and no id.
                    ContainerApp container = new ContainerApp() {
                        @Override
                        public String getUrl() {

                            return favoriteData.getDetailUrl();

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
                }else {
                    ToastUtils.showLong("链接地址为空");
                }


            }
        });
    }



    @Override
    public void onItemClick(View view, Object object) {

    }

    /**
     * Skipped while a load is in flight. For example, after page 2 has loaded, pageNo goes from 2
     * to 3 and page 3 is requested.
     */
    protected void onDoNextPage() {
        if (isPullRefresh == false) {
            pageNo++;
            isPullRefresh = true;
            favoriteListPresenter.loadList(type, String.valueOf(pageNo), String.valueOf(pageSize));
        }
    }
    /**
     * Skipped while a load is in flight; otherwise it restarts at page 1.
     */
    protected void onDoRefresh() {
        if (isPullRefresh == false) {
            pageNo = PAGE_STARTING;
            isPullRefresh = true;
            favoriteListPresenter.loadList(type, String.valueOf(pageNo), String.valueOf(pageSize));
        }
    }

    @Override
    public void register() {
        super.register();
        // Attaches this fragment as the presenter's view after the base registration runs.
        favoriteListPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // Detaches the view so the presenter stops calling back into this fragment.
        favoriteListPresenter.detachView();
    }








    @Override
    public void loadError() {
        // Clears the list, shows the error placeholder and stops further paging.
        favoriteListAdapter.setEmpty(1);
        refreshRecyclerView.setLoadMoreEnable(false);

    }

    @Override
    public void loadSuccess(FavoriteListData favoriteListData) {
        // A record count of zero or less shows the no-data placeholder and ends the method before
        // pageNo changes.
        if (favoriteListData.getRecordCount() <= 0) {
            favoriteListAdapter.setEmpty(0);
            refreshRecyclerView.setLoadMoreEnable(false);
            return;
        }
        // The server's current page replaces the local counter, so later next-page requests
        // continue from it.
        pageNo = favoriteListData.getCurPage();
        if (favoriteListData.getItemList() != null) {
            // Page 1 replaces the list, and an empty first page shows the placeholder instead.
            // Later pages are appended. A null item list skips this step but still updates paging
            // and notifies.
            if (pageNo == PAGE_STARTING) {
                if (favoriteListData.getItemList().size() == 0) {
                    favoriteListAdapter.setEmpty(0);
                    refreshRecyclerView.setLoadMoreEnable(false);
                    return;
                }
                favoriteListAdapter.resetList(favoriteListData.getItemList());
            } else {
                favoriteListAdapter.addList(favoriteListData.getItemList());
            }
        }
        // Paging stays on while pages remain. For example, page 2 of 3 keeps it on, and page 3 of
        // 3 turns it off.
        if (pageNo < favoriteListData.getPageCount()) {
            refreshRecyclerView.setLoadMoreEnable(true);
        } else {
            refreshRecyclerView.setLoadMoreEnable(false);
        }
        // Needed because resetList and addList do not notify the RecyclerView.
        favoriteListAdapter.notifyDataSetChanged();
    }

    @Override
    public void completeLoading() {
        refreshRecyclerView.refreshComplete();
        // Clearing the flag here lets the next refresh or next-page request through.
        isPullRefresh = false;
    }

    @Override
    public void removeSuccess() {
        // Uses the position stored by the last delete tap.
        favoriteListAdapter.removeData(removePos);
    }

    @Override
    public void onAutoLogin() {
        // Clears the stored user and opens the login screen in a new task that replaces the
        // current one. It then finishes the host activity.
        CurrentUser.getCurrentUser().removeCurrentUser();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(getContext(), UserLoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

}
