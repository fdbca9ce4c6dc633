/*
 * Searches push messages by keyword for the msgtype taken from the launching intent, switching
 * between a panel of saved "push" history keywords and a paged result list. A search starts from
 * the button, the IME search action or a history chip, and each asks the injected presenter for
 * PAGE_STARTING. Pull-to-refresh and next page share the isPullRefresh guard, which only
 * completeLoading clears. The presenter answers through loadSuccess, which resets or appends the
 * adapter by the page number the server reports and turns load-more on or off. register and
 * unRegister attach and detach this view, and tapping a result opens PushDetailActivity.
 */
package com.jaldevo.zqtcompany.chat.push.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.util.KeyBoardUtil;
import com.jaldevo.lib.base.view.edittext.ClearEditText;
import com.jaldevo.lib.base.view.gridview.SkuFlowLayout;
import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.lib.base.view.recyclerview.OnNextPageListener;
import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.lib.base.view.recyclerview.RefreshRecyclerView;
import com.jaldevo.zqt.common.db.search.CurrentSearch;
import com.jaldevo.zqtcompany.chat.ChatBaseActivity;
import com.jaldevo.zqtcompany.chat.R;
import com.jaldevo.zqtcompany.chat.push.PushListAdapter;
import com.jaldevo.zqtcompany.chat.push.data.PushData;
import com.jaldevo.zqtcompany.chat.push.data.PushListData;
import com.jaldevo.zqtcompany.chat.push.datail.PushDetailActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchInfoActivity extends ChatBaseActivity implements SearchInfoContract.View,TextView.OnEditorActionListener,OnRecyclerViewItemClickListener {

    private static final int PAGE_STARTING = 1; // 从1开始的页码
    private Toolbar toolbar;

    private ClearEditText searchEt;
    private TextView searchBtn;
    private LinearLayout searchHisLl;
    private LinearLayout resultLl;
    private ImageView deleteHisBtn;
    private SkuFlowLayout keyHisFl;

    private RefreshRecyclerView recyclerView;
    private PushListAdapter adapter;
    /**
     * Backing list given to the adapter in onCreate; resetList and addList fill it later.
     */
    List<PushData> datas;
    /**
     * Read once from the "msgtype" intent extra and passed unchanged to every loadList call.
     */
    private String msgtype;
    /**
     * Holds the page from the last response or refresh. The search button, IME search and history
     * taps ask for PAGE_STARTING; the next page asks for pageNo + 1.
     */
    private int pageNo;
    /**
     * Fixed page size sent with every request; the server's reported page numbers are read against
     * it.
     */
    private int pageSize = 10;
    private int totalRecords;
    /**
     * Last searched keyword, set by the button, the IME action or a history chip, and reused by
     * refresh and next page.
     */
    private String key;
    /**
     * True while a refresh or next-page request is in flight, so a second swipe or scroll does not
     * start a duplicate request; completeLoading resets it on every presenter outcome.
     */
    private boolean isPullRefresh = false;

    @Inject
    SearchInfoPresenter searchInfoPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        msgtype = getIntent().getStringExtra("msgtype");
        toolbar = findViewById(R.id.app_frag_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        searchEt = findViewById(R.id.search_company_act_et);
        searchHisLl = findViewById(R.id.search_history_ll);
        resultLl = findViewById(R.id.search_company_act_result);
        deleteHisBtn = findViewById(R.id.search_delete_history);
        keyHisFl = findViewById(R.id.search_history_content);
        // The activity itself handles the keyboard's search action in onEditorAction.
        searchEt.setOnEditorActionListener(this);
        searchBtn = findViewById(R.id.search_company_act_btn);
        recyclerView = findViewById(R.id.push_list_frag);
        recyclerView.setLayoutManager(new LinearLayoutManager(SearchInfoActivity.this));
        datas = new ArrayList<>();
        adapter = new PushListAdapter(SearchInfoActivity.this, datas);
        recyclerView.setAdapter(adapter);
        // Row taps come back to onItemClick with the PushData of that row.
        adapter.setListener(this);
        adapter.notifyDataSetChanged();
        initListener();
    }

    public void initListener() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before finishing so it does not stay up over the previous
                // screen.
                hintKbTwo();
                finish();
            }
        });

        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field swaps the results for the history panel and rebuilds the chips
                // from the stored "push" keywords; with no stored keywords the chips are left as
                // they are.
                resultLl.setVisibility(View.GONE);
                searchHisLl.setVisibility(View.VISIBLE);

                List<String> hisKeySet = CurrentSearch.getSearch().getHisSearch("push");
                if (hisKeySet != null && hisKeySet.size() > 0) {
                    setFlowLayoutData(hisKeySet, keyHisFl);
                }

            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                key = searchEt.getText().toString();
                if (!StringUtils.isEmpty(key)) {
                    resultLl.setVisibility(View.VISIBLE);
                    searchHisLl.setVisibility(View.GONE);
                    // Only the button and IME paths save the keyword; a history chip tap searches
                    // without saving it again.
                    CurrentSearch.getSearch().saveKeyToDB("push",key);
                    // A new search always asks for page 1, so loadSuccess replaces the list rather
                    // than appending.
                    searchInfoPresenter.loadList(msgtype,key,String.valueOf(PAGE_STARTING),String.valueOf(pageSize));
                } else {
                    ToastUtils.showLong("关键词不能为空！");
                }
            }
        });
        deleteHisBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PanterDialog(SearchInfoActivity.this)
                        .setMessage("确认删除全部历史记录？")
                        .setNegative("取消").setPositive("确定", new OnDialogClickListener() {
                    @Override
                    public void onDialogButtonClicked(PanterDialog panterDialog) {
                        // Clears the stored "push" history and the visible chips together, and
                        // only after the user confirms in the dialog.
                        CurrentSearch.getSearch().removeSearch("push");
                        keyHisFl.removeAllViews();
                    }
                }).withAnimation(Animation.SLIDE)
                        .isCancelable(false)
                        .show();

            }
        });

        recyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDoRefresh();
            }
        });

        recyclerView.setOnNextPageListener(new OnNextPageListener() {
            @Override
            public void onNextPage() {
                onDoNextPage();
            }
        });
    }
    /**
     * Do some refresh tasks<br>
     * 下拉刷新
     */
    protected void onDoRefresh() {
        // Ignored while a request is pending; otherwise it restarts at page 1 with the current
        // key, so the result list is replaced.
        if (!isPullRefresh) {
            pageNo = PAGE_STARTING;
            isPullRefresh = true;
            searchInfoPresenter.loadList(msgtype,key,String.valueOf(pageNo),String.valueOf(pageSize));
        }
    }

    /**
     * Do some nextTask tasks.<br>
     * 下一页
     */
    protected void onDoNextPage() {
        if (!isPullRefresh) {
            // Asks for the page after pageNo. loadSuccess then replaces pageNo with the page number
            // the server reports; after a failure it is unchanged, so the next try asks again.
            isPullRefresh = true;
            searchInfoPresenter.loadList(msgtype,key,String.valueOf(pageNo + 1),String.valueOf(pageSize));
        }
    }

    @Override
    public void register() {
        super.register();
        searchInfoPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        searchInfoPresenter.detachView();
    }


    /**
     * Rebuilds the chip row from scratch, removing old chips first so that opening the history
     * again does not duplicate them.
     */
    private void setFlowLayoutData(List<String> childrenList,SkuFlowLayout skuFlowLayout) {

        skuFlowLayout.removeAllViews();
        for (int i = 0; i < childrenList.size(); i++) {
            CheckBox checkBox = (CheckBox) View.inflate(SearchInfoActivity.this, R.layout.item_flowlayout_content, null);
            checkBox.setText(childrenList.get(i));
            // Copied into a final local so each chip's listener keeps its own index, for example
            // the third chip always searches childrenList.get(2).
            final int position = i;
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    key = childrenList.get(position);
                    searchEt.setText(key);
                    resultLl.setVisibility(View.VISIBLE);
                    searchHisLl.setVisibility(View.GONE);
                    searchInfoPresenter.loadList(msgtype,key,String.valueOf(PAGE_STARTING),String.valueOf(pageSize));
                }
            });
            skuFlowLayout.addView(checkBox);
        }


    }

    /**
     * 隐藏键盘方法二
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists, since hiding needs that token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Acts only on the search action from the search field; it returns true to consume that
        // action and false for anything else, leaving default handling in place.
        if (textView.getId() == R.id.search_company_act_et && actionId == EditorInfo.IME_ACTION_SEARCH) {

            key = searchEt.getText().toString();
            if (!StringUtils.isEmpty(key)) {
                resultLl.setVisibility(View.VISIBLE);
                searchHisLl.setVisibility(View.GONE);
                CurrentSearch.getSearch().saveKeyToDB("push",key);
                searchInfoPresenter.loadList(msgtype,key,String.valueOf(PAGE_STARTING),String.valueOf(pageSize));
            } else {
                ToastUtils.showLong("关键词不能为空！");
            }

            // The keyboard is hidden even when the empty-keyword toast is shown.
            if (getCurrentFocus() != null) {
                KeyBoardUtil.hideKeyboard(getCurrentFocus(),SearchInfoActivity.this);
            }
            return true;
        }
        return false;
    }

    @Override
    public void loadSuccess(PushListData data) {
        // An empty result shows the adapter's empty state and turns load-more off; pageNo is not
        // updated in this case.
        if (data.getTotalNum() <= 0) {
            adapter.setEmpty(0);
            recyclerView.setLoadMoreEnable(false);
        } else {
            pageNo = data.getPageNo();
            // The server's page number decides the mode: page 1 replaces the list, and any later
            // page is appended to it.
            if (pageNo == PAGE_STARTING) {
                adapter.resetList(data.getItemList());
            } else {
                adapter.addList(data.getItemList());
            }

            // Load-more stays on only while pages remain: page 2 of 3 keeps it on, page 3 of 3
            // turns it off.
            if (pageNo < data.getTotalPage()) {
                recyclerView.setLoadMoreEnable(true);

            } else {
                recyclerView.setLoadMoreEnable(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void completeLoading() {
        // Called on every presenter outcome; it ends the refresh spinner and releases the
        // isPullRefresh guard for the next refresh or page.
        recyclerView.refreshComplete();
        isPullRefresh = false;
    }

    @Override
    public int layoutID() {
        return R.layout.search_push_act;
    }


    @Override
    public void onItemClick(View view, Object data) {
        PushData pushData = (PushData) data;

        String appName;
        // The detail title is the first whitespace-separated token of appname, for example "Mail
        // Center" gives "Mail". A name that begins with whitespace yields an empty first token, so
        // the title is empty.
        if (pushData.getAppname() != null && !StringUtil.isEmpty(pushData.getAppname())) {
            String[] element = pushData.getAppname().split("\\s+");
            appName = element[0];

        } else {
            appName = "";
        }

        Intent intent = new Intent();
        intent.putExtra("title",appName);
        intent.putExtra("msgType", pushData.getMsgtype());
        intent.putExtra("appid", pushData.getAppid());
        intent.setClass(this,PushDetailActivity.class);
        startActivity(intent);
    }
}
