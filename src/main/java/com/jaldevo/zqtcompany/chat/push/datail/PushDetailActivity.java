/*
 * Shows a paged, pull-to-refresh list of messages for the app id, message type and title taken
 * from the launching intent. Requests go through the injected presenter, which is attached in
 * register and detached in unRegister. The presenter reports back through loadSuccess,
 * completeLoading, setReadSuccess, setReadError and removeSuccess. isPullRefresh lets only one
 * page request run at a time. Tapping a row opens the message's web page in the container; if the
 * message is unread and has an id, it is marked read first. A swipe delete keeps the row position
 * until the server confirms the removal.
 */
package com.jaldevo.zqtcompany.chat.push.datail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.view.recyclerview.OnNextPageListener;
import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.lib.base.view.recyclerview.RefreshRecyclerView;
import com.jaldevo.lib.base.view.recyclerview.RefreshRecyclerViewUtil;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqtcompany.chat.ChatBaseActivity;
import com.jaldevo.zqtcompany.chat.R;
import com.jaldevo.zqtcompany.chat.push.data.PushDetailData;
import com.jaldevo.zqtcompany.chat.push.data.PushDetailListData;

import java.util.ArrayList;

import javax.inject.Inject;

public class PushDetailActivity extends ChatBaseActivity implements OnRecyclerViewItemClickListener, PushDetailContract.View {

    private Toolbar toolbar;
    private TextView toolbarTitleTextView;
    @Inject
    PushDetailPresenter pushDetailPresenter;
    private int pageSize = 10;
    private static final int PAGE_STARTING = 1;
    /**
     * pageNo holds the last page number the server returned, and next-page requests ask for pageNo
     * + 1.
     */
    private int pageNo, totalRecords;
    /**
     * Set when a request starts and cleared only in completeLoading. Until then, both refresh and
     * next-page calls are ignored, so no two loads overlap.
     */
    private boolean isPullRefresh = false;
    private String appId, msgType, title;
    private PushDetailAdapter adapter;
    private RefreshRecyclerView refreshRecyclerView;

    /**
     * Only one pending delete position is kept, so a second delete started before the first
     * succeeds overwrites it.
     */
    private int removePos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The int extra becomes a string for the request. For example, 3 gives "3", and a missing
        // extra gives "0".
        msgType = String.valueOf(getIntent().getIntExtra("msgType", 0));
        appId = getIntent().getStringExtra("appid");
        title = getIntent().getStringExtra("title");

        toolbar = (Toolbar) findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        toolbarTitleTextView = (TextView) findViewById(R.id.common_toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText(title);

        refreshRecyclerView = findViewById(R.id.push_list_frag);

        // The adapter starts empty; the first load fills it.
        ArrayList<PushDetailData> list = new ArrayList<>();
        adapter = new PushDetailAdapter(this, list);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setRefreshEnable(true);
        adapter.setListener(this);
        adapter.notifyDataSetChanged();


        RefreshRecyclerViewUtil.initRefreshViewColorSchemeColors(refreshRecyclerView, getResources());
        setListener();
    }

    private void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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

        // Posted so that it runs after the view is attached. The spinner shows, and the first page
        // loads without a user pull.
        refreshRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                refreshRecyclerView.setRefreshing(true);
                onDoRefresh();
            }
        });

        //删除
        adapter.setOnDelListener(new PushDetailAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos, PushDetailData data) {
                // The position is saved now because removeSuccess receives no position from the
                // presenter.
                removePos = pos;
                pushDetailPresenter.remove(data.getId());
            }

            @Override
            public void onTop(int pos) {

            }
        });

        adapter.setOnItemDetailClickListener(new PushDetailAdapter.onItemDetailListener() {
            @Override
            public void onDetailClick(int pos, PushDetailData data) {
                // A read message opens its page at once. An unread one with an id is marked read
                // first, and its page is then opened from setReadSuccess or setReadError.
                if (data.getUserread() == 1){
                    // If the current user's details, base id or user id are missing, no address
                    // can be built and a toast asks the user to log in again.
                    if (CurrentUser.getCurrentUser().getUserDetails() != null && CurrentUser.getCurrentUser().getUserDetails().getBaseId() != null && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null) {
                        // The address ends in five path segments: id, hasatt, needreply, baseId
                        // and userId. For example, id "a1", hasatt 1 and needreply 0 give
                        // "a1/1/0/" followed by the two user ids.
                        String url = "https://message.portal.example/message/" + data.getId() + "/" + data.getHasatt() + "/" + data.getNeedreply() + "/" + CurrentUser.getCurrentUser().getUserDetails().getBaseId() + "/" + CurrentUser.getCurrentUser().getUserDetails().getUserId();
                        ContainerApp app = new ContainerApp() {
                            @Override
                            public String getUrl() {
                                return url;
                            }

                            @Override
                            public String getId() {
                                // The container entry has no id and always carries the fixed
                                // detail title as its name.
                                return null;
                            }

                            @Override
                            public String getName() {
                                return "详情";
                            }
                        };

                        ContainerUtil.openPrivateH5(PushDetailActivity.this, app);
                    } else {
                        ToastUtils.showLong("系统出现问题，请重新登录");
                    }

                } else {
                    if (!StringUtils.isEmpty(data.getId())){
                        // pos and data are passed along so that setReadSuccess can update that
                        // same row.
                        pushDetailPresenter.setRead(data.getId(), pos, data);
                    } else {
                        // An unread message without an id cannot be marked read, so its page opens
                        // directly.
                        if (CurrentUser.getCurrentUser().getUserDetails() != null && CurrentUser.getCurrentUser().getUserDetails().getBaseId() != null && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null) {
                            String url = "https://message.portal.example/message/" + data.getId() + "/" + data.getHasatt() + "/" + data.getNeedreply() + "/" + CurrentUser.getCurrentUser().getUserDetails().getBaseId() + "/" + CurrentUser.getCurrentUser().getUserDetails().getUserId();
                            ContainerApp app = new ContainerApp() {
                                @Override
                                public String getUrl() {
                                    return url;
                                }

                                @Override
                                public String getId() {
                                    return null;
                                }

                                @Override
                                public String getName() {
                                    return "详情";
                                }
                            };

                            ContainerUtil.openPrivateH5(PushDetailActivity.this, app);
                        } else {
                            ToastUtils.showLong("系统出现问题，请重新登录");
                        }
                    }
                }
            }
        });
    }

    protected void onDoRefresh() {
        if (!isPullRefresh) {
            // A refresh always restarts from the first page; loadSuccess then replaces the list
            // because the returned page is 1.
            pageNo = PAGE_STARTING;
            isPullRefresh = true;
            pushDetailPresenter.loadList(msgType, appId, String.valueOf(pageNo), String.valueOf(pageSize));
        }
    }

    protected void onDoNextPage() {
        if (!isPullRefresh) {
            // Asks for the page after pageNo; loadSuccess then replaces pageNo with the page number
            // the server returns. After a failure it is unchanged, so the next try asks again.
            isPullRefresh = true;
            pushDetailPresenter.loadList(msgType, appId, String.valueOf(pageNo + 1), String.valueOf(pageSize));
        }
    }

    @Override
    public void register() {
        super.register();
        // Attaching here lets presenter callbacks reach this view; detachView in unRegister stops
        // them.
        pushDetailPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        pushDetailPresenter.detachView();
    }

    @Override
    public void loadSuccess(PushDetailListData detailListData) {
        // A total of zero or less shows placeholder text type 0 and turns off loading more. pageNo
        // is left as it was.
        if (detailListData.getTotalNum() <= 0) {
            adapter.setEmpty(0);
            refreshRecyclerView.setLoadMoreEnable(false);
        } else {
            // The page number the server returns decides the action. Page 1 replaces the rows and
            // any later page appends them.
            pageNo = detailListData.getPageNo();
            if (pageNo == PAGE_STARTING){
                adapter.resetList(detailListData.getItemList());
            } else {
                adapter.addList(detailListData.getItemList());
            }

            // For example, pageNo 2 of 3 total pages keeps load-more on, while pageNo 3 of 3 turns
            // it off.
            if(pageNo < detailListData.getTotalPage()){
                refreshRecyclerView.setLoadMoreEnable(true);
            } else {
                refreshRecyclerView.setLoadMoreEnable(false);
            }
            // Needed because resetList and addList change the list without sending a notice.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void completeLoading() {
        refreshRecyclerView.refreshComplete();
        // This is the only place where the in-flight flag is cleared, so it must run after every
        // load for further loads to start.
        isPullRefresh = false;
    }

    @Override
    public void setReadSuccess(int pos, PushDetailData data) {
        // The local record is marked read before the row is redrawn, so the row shows the read
        // state and the next tap skips the server call.
        data.setUserread(1);
        adapter.refreshData(pos, data);

        if (CurrentUser.getCurrentUser().getUserDetails() != null && CurrentUser.getCurrentUser().getUserDetails().getBaseId() != null && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null) {
            String linkUrl = "https://message.portal.example/message/" + data.getId() + "/" + data.getHasatt() + "/" + data.getNeedreply() + "/" + CurrentUser.getCurrentUser().getUserDetails().getBaseId() + "/" + CurrentUser.getCurrentUser().getUserDetails().getUserId();
            ContainerApp app = new ContainerApp() {
                @Override
                public String getUrl() {
                    return linkUrl;
                }

                @Override
                public String getId() {
                    return null;
                }

                @Override
                public String getName() {
                    return "详情";
                }
            };

            ContainerUtil.openPrivateH5(this, app);
        } else {
            ToastUtils.showLong("系统出现问题，请重新登录");
        }
    }

    @Override
    public void setReadError(PushDetailData data) {
        if (CurrentUser.getCurrentUser().getUserDetails() != null && CurrentUser.getCurrentUser().getUserDetails().getBaseId() != null && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null) {
            String linkUrl = "https://message.portal.example/message/" + data.getId() + "/" + data.getHasatt() + "/" + data.getNeedreply() + "/" + CurrentUser.getCurrentUser().getUserDetails().getBaseId() + "/" + CurrentUser.getCurrentUser().getUserDetails().getUserId();
            ContainerApp app = new ContainerApp() {
                @Override
                public String getUrl() {
                    return linkUrl;
                }

                @Override
                public String getId() {
                    return null;
                }

                @Override
                public String getName() {
                    return "详情";
                }
            };

            ContainerUtil.openPrivateH5(this, app);
        } else {
            ToastUtils.showLong("系统出现问题，请重新登录");
        }
    }

    @Override
    public void removeSuccess() {
        // Uses the position saved when the delete was started.
        adapter.removeData(removePos);
    }

    @Override
    public int layoutID() {
        return R.layout.push_detail_list_act;
    }

    @Override
    public void onItemClick(View view, Object o) {

    }
}
