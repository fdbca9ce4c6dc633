/*
 * Shows the user's done tasks as a paged load-more list and opens a tapped task's URL in an in-app
 * web container. The fragment asks DoneListPresenter for pages through loadList, and the presenter
 * answers through loadSuccess, loadError and completeLoading. pageNo is the shared cursor: it is
 * set to 1 for a fresh load and incremented for each next-page request. register attaches the
 * presenter and unRegister detaches it. Page 1 is requested once the view is posted, and again on
 * every later resume while visible.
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
import com.jaldevo.zqt.gov.baseapp.ui.homepage.adapter.TaskListAdapter;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.TaskData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.TaskListData;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DoneListFragment extends BaseFragment implements OnRecyclerViewItemClickListener, DoneListContract.View {
    /**
     * Backing list handed to TaskListAdapter at creation; later pages reach the adapter through
     * resetList and addList, not through this field.
     */
    List<TaskData> datas;
    private LoadMoreRecyclerView recyclerView;
    @Inject
    DoneListPresenter doneListPresenter;
    private TaskListAdapter adapter;

    /**
     * 1-based page last requested; loadSuccess compares it with the server's page count.
     */
    private int pageNo;
    /**
     * Sent as the string "10" with every request.
     */
    private int pageSize = 10;
    private static final int PAGE_STARTING = 1;

    /**
     * Lets the first visible onResume skip a reload, since setListener's posted Runnable already
     * requests page 1.
     */
    private boolean isfirst = true;
    private boolean isforward = false;

    @Inject
    public DoneListFragment() {
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // Inflated without a parent, so the container passed in gives no layout params.
        View v = View.inflate(getContext(),R.layout.homepage_rec_list_frg,null);
        recyclerView = v.findViewById(R.id.fragment_homepage_rec_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        datas = new ArrayList<>();
        adapter = new TaskListAdapter(getContext(), datas);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        adapter.notifyDataSetChanged();
        setListener();
        return v;
    }

    private void setListener() {
        // Each next-page event advances pageNo and then requests it, e.g. after page 1 the request
        // carries "2".
        recyclerView.setOnNextPageListener(new OnNextPageListener() {
            @Override
            public void onNextPage() {
                pageNo++;
                doneListPresenter.loadList(String.valueOf(pageNo), String.valueOf(pageSize));
            }
        });
        // Posting defers the first request until the view's message queue runs, after onCreateView
        // has returned.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                pageNo = PAGE_STARTING;
                doneListPresenter.loadList(String.valueOf(pageNo), String.valueOf(pageSize));
            }
        });
    }

    @Override
    public void unRegister() {
        super.unRegister();
        doneListPresenter.detachView();
    }

    @Override
    public void register() {
        super.register();
        doneListPresenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onItemClick(View view, Object item) {
        // Assumes the adapter passes TaskData items; any other type throws ClassCastException
        // here.
        TaskData taskData = (TaskData) item;
        String url = taskData.getUrl();

        // Taps on tasks with a null or empty URL do nothing.
        if (!StringUtil.isEmpty(url)) {
            // Wraps the task's URL and name for the container; the id is null.
            ContainerApp container = new ContainerApp() {
                @Override
                public String getId() {
                    return null;
                }
                @Override
                public String getUrl() {
                    return url;
                }
                @Override
                public String getName() {
                    return taskData.getName();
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
    public void loadSuccess(TaskListData data) {
      // Retrofit gives a null body for an unsuccessful HTTP response, so a null here is shown as
      // an empty list.
      if (data!=null){
          // A total count of zero or less marks the list empty and stops paging, returning before
          // any rows are replaced.
          if (data.getTotalCount() <= 0) {
              adapter.setEmpty(0);
              recyclerView.setLoadMoreEnable(false);
              return;
          }

          // Page 1 replaces the rows; any later page appends to them.
          if (pageNo == PAGE_STARTING) {
              adapter.resetList(data.getDatas());
          } else {
              adapter.addList(data.getDatas());
          }

          // Load-more stays on while pages remain: with totalPage 3, pages 1 and 2 enable it and
          // page 3 turns it off.
          if (pageNo < data.getTotalPage()) {
              recyclerView.setLoadMoreEnable(true);
          } else {
              recyclerView.setLoadMoreEnable(false);
          }
          adapter.notifyDataSetChanged();
      }else{
          adapter.setEmpty(0);
          recyclerView.setLoadMoreEnable(false);
      }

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
        // again refreshes only when it is already resumed.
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
        // Every visible resume after the first resets to page 1 and reloads, so returning to this
        // tab always refreshes the list.
        if (getUserVisibleHint()) {
            isforward = true;
            if (isfirst) {
                isfirst = false;
            } else {
                pageNo = PAGE_STARTING;
                doneListPresenter.loadList(String.valueOf(pageNo), String.valueOf(pageSize));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isforward = false;
    }
}
