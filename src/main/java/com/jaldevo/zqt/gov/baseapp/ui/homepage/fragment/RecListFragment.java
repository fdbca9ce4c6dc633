/*
 * Shows a paged news list loaded from a URL passed in its arguments and opens a tapped item's
 * detail page in an in-app web container. onCreate reads url and name, onCreateView builds the
 * list and posts the first page request, and RecListPresenter answers loadList through the view
 * callbacks here. pageNo is reset from the server's current page on each success, so paging
 * follows the server. A later visible resume reloads page 1 only when the list has no items.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldevo.lib.base.BaseFragment;
import com.jaldevo.lib.base.view.recyclerview.LoadMoreRecyclerView;
import com.jaldevo.lib.base.view.recyclerview.OnNextPageListener;
import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.adapter.RecListAdapter;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.RecNewsData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.RecNewsListData;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecListFragment extends BaseFragment implements OnRecyclerViewItemClickListener, RecListContract.View {
    /**
     * Backing list handed to RecListAdapter; later pages go through resetList and addList.
     */
    List<RecNewsData> datas;
    private LoadMoreRecyclerView recyclerView;
    @Inject
    RecListPresenter recListPresenter;
    private RecListAdapter adapter;
    /**
     * Read from the "url" argument and sent with every loadList; stays null without arguments.
     */
    private String url;
    /**
     * Read from the "name" argument; it gates item taps and becomes the container's title.
     */
    private String title;
    private int pageNo;
    private int pageSize = 10;
    private static final int PAGE_STARTING = 1;

    private boolean isfirst = true;
    private boolean isforward = false;

    @Inject
    public RecListFragment() {
    }

    /**
     * Puts "url" and "name" in the arguments, as HomeTabAdapter does. onCreate reads "name" into
     * title, and item clicks open a page only when title is non-empty.
     */
    public static RecListFragment newInstance(String url, String name) {
        RecListFragment fragment = new RecListFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Without arguments both url and title stay null, and loads run with a null URL.
        if (bundle != null) {
            this.url = bundle.getString("url");
            this.title = bundle.getString("name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // Inflated without a parent, so the container gives no layout params.
        View v = View.inflate(getContext(),R.layout.homepage_rec_list_frg,null);
        recyclerView = v.findViewById(R.id.fragment_homepage_rec_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        datas = new ArrayList<>();
        adapter = new RecListAdapter(getContext(), datas);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        adapter.notifyDataSetChanged();
        setListener();
        return v;
    }

    private void setListener() {
        recyclerView.setOnNextPageListener(new OnNextPageListener() {
            @Override
            public void onNextPage() {
                // Advances from the page the server last reported, e.g. curPage 2 leads to a
                // request for "3".
                pageNo++;
                recListPresenter.loadList(url, String.valueOf(pageNo), String.valueOf(pageSize));
            }
        });
        // Posting defers the first request until after onCreateView returns and the view's queue
        // runs.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                pageNo = PAGE_STARTING;
                recListPresenter.loadList(url, String.valueOf(pageNo), String.valueOf(pageSize));
            }
        });
    }

    @Override
    public void unRegister() {
        super.unRegister();
        recListPresenter.detachView();
    }

    @Override
    public void register() {
        super.register();
        recListPresenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClick(View view, Object item) {
        RecNewsData newsData = (RecNewsData) item;
        // Slashes in the detail path become commas before it is appended, e.g. "a/b/12" becomes
        // "a,b,12", so the whole path sits in one segment after the fixed detail base.
        String detailUrl = newsData.getDetailUrl().replaceAll("/",",");
        // Taps open a page only when the fragment has a non-empty title; the item's own fields do
        // not gate it.
        if (!StringUtil.isEmpty(title)) {
            ContainerApp container = new ContainerApp() {
                @Override
                public String getId() {
                    return null;
                }

                @Override
                public String getUrl() {
                    return "https://details.example/NewDetail/"+detailUrl;
                }

                @Override
                public String getName() {
                    return title;
                }
            };
            ContainerUtil.openPrivateH5(getContext(), container);
        }
    }

    @Override
    public void loadError() {
        // The adapter gets 1 for a failed load and 0 for an empty result; paging stops in both
        // cases.
        adapter.setEmpty(1);
        recyclerView.setLoadMoreEnable(false);
    }

    @Override
    public void loadSuccess(RecNewsListData data) {
        // A record count of zero or less marks the list empty and stops paging, returning before
        // any rows are replaced.
        if (data.getRecordCount() <= 0) {
            adapter.setEmpty(0);
            recyclerView.setLoadMoreEnable(false);
            return;
        }

        // Takes the page from the response, not from the request, so later requests continue from
        // the server's page.
        pageNo = data.getCurPage();
        // Page 1 replaces the rows; any later page appends.
        if (pageNo == PAGE_STARTING) {
            adapter.resetList(data.getItemList());
        } else {
            adapter.addList(data.getItemList());
        }

        // With pageCount 5, pages 1 to 4 keep load-more on and page 5 turns it off.
        if (pageNo < data.getPageCount()) {
            recyclerView.setLoadMoreEnable(true);
        } else {
            recyclerView.setLoadMoreEnable(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void completeLoading() {
        recyclerView.refreshComplete();
    }

    @Override
    public void onAutoLogin() {
        // Clears the stored user, starts the login screen in a new task with the old stack
        // cleared, and finishes the host activity.
        CurrentUser.getCurrentUser().removeCurrentUser();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(getActivity(), UserLoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Inside a pager, visibility changes drive onResume and onPause by hand, so a tab shown
        // again is handled only when it is already resumed.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            isforward = true;
            // The first visible resume is skipped because the posted Runnable in setListener
            // already requests page 1.
            if (isfirst) {
                isfirst = false;
            } else {
                // Reloads only when the adapter reports no items; a list that has rows is kept as
                // it is when the tab returns.
                if (adapter.getItemCount() == 0) {
                    pageNo = PAGE_STARTING;
                    recListPresenter.loadList(url, String.valueOf(pageNo), String.valueOf(pageSize));
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isforward = false;
    }
}
