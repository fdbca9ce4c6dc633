/*
 * Shows the current user's pending tasks in a paged load-more list and opens a task's web page on
 * tap. onCreateView builds the list and its adapter. setListener queues the first page-1 load and
 * wires next-page loading, and the presenter answers through loadSuccess, loadError,
 * completeLoading or onAutoLogin. pageNo is the shared cursor: it is reset to PAGE_STARTING before
 * every fresh load and incremented before every next page, and loadSuccess reads it to choose
 * between replacing and appending rows. register must attach the presenter before any load fires.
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

public class TodoListFragment extends BaseFragment implements OnRecyclerViewItemClickListener, TodoListContract.View
{
    private TaskListAdapter adapter;

    private LoadMoreRecyclerView recyclerView;

    /**
     * The page most recently requested, starting at 1. loadSuccess reads it when the reply
     * arrives, so the reply is matched to whatever value it holds at that moment.
     */
    private int pageNo;

    private int pageSize = 10;

    private static final int PAGE_STARTING = 1;
    /**
     * Lets the first onResume skip loading, because setListener already queues the initial page-1
     * request.
     */
    private boolean isfirst = true;
    private boolean isforward = false;

    @Inject
    TodoListPresenter todoListPresenter;

    List<TaskData> datas;

    @Inject
    public TodoListFragment()
    {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout is inflated with no parent, so it gets no layout params from the container.
        View view = View.inflate(getContext(), R.layout.homepage_rec_list_frg, null);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.fragment_homepage_rec_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        datas=new ArrayList<TaskData>();
        adapter = new TaskListAdapter(getContext(), datas);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        adapter.notifyDataSetChanged();

        setListener();

        return view;
    }

    private void setListener()
    {

        recyclerView.setOnNextPageListener(new OnNextPageListener()
        {
            @Override
            public void onNextPage()
            {
                // Increments before requesting, so after page 1 has loaded the next request asks
                // for page 2.
                pageNo++;
                todoListPresenter.loadList(String.valueOf(pageNo), String.valueOf(pageSize));
            }
        });

        // Posting defers the first load until the view is attached, after onCreateView has
        // returned.
        recyclerView.post(new Runnable()
        {
            @Override
            public void run()
            {
                pageNo = PAGE_STARTING;
                todoListPresenter.loadList(String.valueOf(pageNo), String.valueOf(pageSize));
            }

        });
    }

    @Override
    public void unRegister()
    {
        super.unRegister();
        // Detaches the presenter; its callbacks check for a missing view and then do nothing.
        todoListPresenter.detachView();
    }

    @Override
    public void register()
    {
        super.register();
        todoListPresenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClick(View view, Object item)
    {
        // Items are cast to TaskData, so any other item type throws here.
        final TaskData taskData = (TaskData) item;
        final String url = taskData.getUrl();
        // A task with no URL does nothing when tapped.
        if(!StringUtil.isEmpty(url))
        {
            ContainerApp containerApp  = new ContainerApp() {
                @Override
                public String getUrl()
                {
                    return url;
                }

                @Override
                public String getName()
                {
                    return taskData.getName();
                }

                @Override
                public String getId() {
                    // Only the URL and the task name are given to the container; the id stays
                    // null.
                    return null;
                }

            };
            ContainerUtil.openPrivateH5(getContext(), containerApp);
        }
    }

    @Override
    public void loadError() {
        // Shows the adapter's empty state with code 1, unlike the 0 that loadSuccess uses, and
        // turns off further paging.
        adapter.setEmpty(1);
        recyclerView.setLoadMoreEnable(false);
    }

    @Override
    public void loadSuccess(TaskListData data) {
        // A null body and a total count of zero or less both lead to the empty state with paging
        // off.
        if(data != null){
            if(data.getTotalCount()<=0){
                adapter.setEmpty(0);
                recyclerView.setLoadMoreEnable(false);
            }else {

                // For example, a reply with pageNo 1 replaces the rows, and a reply with pageNo 2
                // appends to them.
                if(pageNo ==PAGE_STARTING){
                    adapter.resetList(data.getDatas());
                }else {
                    adapter.addList(data.getDatas());
                }
                // For example, with totalPage 3, pages 1 and 2 keep load-more on and page 3 turns
                // it off.
                if(pageNo<data.getTotalPage()){
                    recyclerView.setLoadMoreEnable(true);
                }else {
                    recyclerView.setLoadMoreEnable(false);
                }

                adapter.notifyDataSetChanged();
            }
        }else {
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
        // Clears the stored user before going to the login screen. NEW_TASK together with
        // CLEAR_TASK drops the current task, so Back cannot return here, and the host activity is
        // finished as well.
        CurrentUser.getCurrentUser().removeCurrentUser();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(getActivity(), UserLoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Maps visibility changes to onResume and onPause, so a fragment that becomes visible
        // while already resumed reloads.
        if (isVisibleToUser && this.isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    /**
     * 用户可见时执行的操作
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment becomes visible again, except on the first resume.
        if (getUserVisibleHint()) {
            isforward = true;
            // 加载数据
            if (isfirst) {
                isfirst = false;

            } else {
                pageNo = PAGE_STARTING;
                todoListPresenter.loadList(String.valueOf(pageNo), String.valueOf(pageSize));

            }
        }
    }

    /**
     * 用户不可见时执行的操作
     */
    @Override
    public void onPause() {
        super.onPause();
        isforward = false;
    }
}
