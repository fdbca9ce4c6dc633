/*
 * Shows a paged list of push messages of one message type, with pull-to-refresh, load-more, search
 * and a detail screen. The fragment asks PushInfoPresenter for pages and gets the results back
 * through loadSuccess and completeLoading. The pageNo and isPullRefresh fields carry the paging
 * state between those calls. A push notification that arrives while the fragment is resumed
 * triggers a refresh. The presenter must be attached through register before any load runs.
 */
package com.jaldevo.zqtcompany.chat.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldevo.lib.base.view.recyclerview.OnNextPageListener;
import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.lib.base.view.recyclerview.RefreshRecyclerView;
import com.jaldevo.zqtcompany.chat.ChatBaseFragment;
import com.jaldevo.zqtcompany.chat.R;
import com.jaldevo.zqtcompany.chat.push.data.PushData;
import com.jaldevo.zqtcompany.chat.push.data.PushListData;
import com.jaldevo.zqtcompany.chat.push.datail.PushDetailActivity;
import com.jaldevo.zqtcompany.chat.push.search.SearchInfoActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PushInfoFragment extends ChatBaseFragment
        implements OnRecyclerViewItemClickListener, PushInofContract.View {

    private TextView searchTv;
    private RefreshRecyclerView recyclerView;
    private PushListAdapter adapter;
    private Toolbar toolbar;
    private TextView toolbarTitleTextView;
    private String msgtype;
    /**
     * Page last confirmed by the server; it is set from the response in loadSuccess, not when a
     * request is sent.
     */
    private int pageNo;
    private int pageSize = 10;
    /**
     * True while a request is in flight; refresh and next-page calls are ignored until
     * completeLoading clears it, so only one load runs at a time.
     */
    private boolean isPullRefresh = false;
    List<PushData> datas;

    @Inject
    PushInfoPresenter pushInfoPresenter;

    private static final int PAGE_STARTING = 1;  // 起始页从1开始

    private PushAgent mPushAgent;
    /**
     * True only between onResume and onPause, so incoming pushes refresh the list only while it is
     * on screen.
     */
    private boolean isforward = false;

    @Inject
    public PushInfoFragment() {

    }

    /**
     * Stores the message type in the arguments, where onCreate and onCreateView read it back.
     */
    public static PushInfoFragment newInstance(String msgType) {
        PushInfoFragment fragment = new PushInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("msgtype", msgType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = this.getArguments();
        if(b != null) {
            msgtype = b.getString("msgtype");

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = View.inflate(this.getContext(), R.layout.push_list_frg, null);

        searchTv = (TextView) view.findViewById(R.id.app_frag_main_search);
        recyclerView = (RefreshRecyclerView) view.findViewById(R.id.push_list_frag);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        datas = new ArrayList<PushData>();
        adapter = new PushListAdapter(this.getContext(), datas);
        recyclerView.setAdapter(adapter);

        adapter.setListener(this);
        adapter.notifyDataSetChanged();

        // Reads msgtype again here, so the value is set before setListener and the first load use
        // it.
        Bundle b = this.getArguments();
        if(b != null) {
            msgtype = b.getString("msgtype");
        }
        setListener();
        receivePushMessage();

        return view;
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
    }

    /**
     * Sets this fragment's handler on the PushAgent instance; it calls the default handling first,
     * then refreshes only if isforward is true.
     */
    private void receivePushMessage() {
        mPushAgent = PushAgent.getInstance(getContext());
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                if(isforward){
                    onDoRefresh();
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
    }

    private void setListener() {
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("msgtype", msgtype);
                intent.setClass(PushInfoFragment.this.getContext(), SearchInfoActivity.class);
                startActivity(intent);
            }
        });

        recyclerView.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    // 监听下拉刷新动作
                    @Override
                    public void onRefresh() {
                        PushInfoFragment.this.onDoRefresh();
                    }
                });

        recyclerView.setOnNextPageListener(new OnNextPageListener() {
            @Override
            public void onNextPage() {
                PushInfoFragment.this.onDoNextPage();
            }
        });

        // Posted so it runs after the view is laid out; the spinner is shown by hand because this
        // first load is not started by a swipe.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // 加载初始化数据
                // 显示下来刷新，仅仅是UI显示效果，真正的数据需要从网络上加载
                PushInfoFragment.this.recyclerView.setRefreshing(true);

                // 加载网络数据
                PushInfoFragment.this.onDoRefresh();
            }
        });
    }

    /**
     * Starts again from page 1; loadSuccess then resets the adapter because the page it gets back
     * is PAGE_STARTING.
     */
    protected void onDoRefresh() {
        // 重置分页数
        if(!isPullRefresh) {
            pageNo = PAGE_STARTING;
            isPullRefresh = true;
            pushInfoPresenter.loadList(msgtype, String.valueOf(pageNo), String.valueOf(pageSize));
        }
    }

    /**
     * Requests pageNo + 1. loadSuccess then overwrites pageNo with the page number the server
     * reports; after a failure pageNo is unchanged, so the next try asks for the same page.
     */
    protected void onDoNextPage() {
        if(!isPullRefresh) {
            isPullRefresh = true;
            pushInfoPresenter.loadList(msgtype, String.valueOf(pageNo + 1), String.valueOf(pageSize));
        }
    }

    /**
     * Attaches this view to the presenter; loadList calls its methods, so a load must not start
     * before this runs.
     */
    @Override
    public void register() {
        super.register();
        pushInfoPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        pushInfoPresenter.detachView();
    }

    /**
     * Example: total 25 items over 3 pages. If page 1 comes back, the list is replaced and
     * load-more is on (1 < 3). If page 2 comes back, it is appended and load-more stays on. If
     * page 3 comes back, it is appended and load-more is turned off. A total of 0 shows the empty
     * state and turns load-more off.
     */
    @Override
    public void loadSuccess(PushListData listData) {
        if(listData.getTotalNum() > 0){

            pageNo = listData.getPageNo();

            if(pageNo == PAGE_STARTING) {
                adapter.resetList(listData.getItemList());
            }else {
                adapter.addList(listData.getItemList());
            }

            if(pageNo < listData.getTotalPage()) {
                recyclerView.setLoadMoreEnable(true);
            }else {

                recyclerView.setLoadMoreEnable(false);
            }
            adapter.notifyDataSetChanged();
        }else {
            adapter.setEmpty(0);
            recyclerView.setLoadMoreEnable(false);
        }
    }

    /**
     * The presenter calls this on success, on failure and on auto-login, so isPullRefresh is
     * always cleared and later loads are not blocked.
     */
    @Override
    public void completeLoading() {
        recyclerView.refreshComplete();
        isPullRefresh = false;
    }

    @Override
    public void onItemClick(@Nullable View view, Object obj) {
        PushData data = (PushData)obj;

        // Title is the first whitespace-separated word of the app name, e.g. "Mail Center" gives
        // "Mail"; a null or empty name gives "", and a name that starts with whitespace also gives
        // "".
        String title = data.getAppname()!=null&& !StringUtil.isEmpty(data.getAppname())?data.getAppname().split("\\s+")[0]:"";
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("msgType", data.getMsgtype());
        intent.putExtra("appid",data.getAppid());
        intent.setClass(getActivity(), PushDetailActivity.class);
        startActivity(intent);
    }

}
