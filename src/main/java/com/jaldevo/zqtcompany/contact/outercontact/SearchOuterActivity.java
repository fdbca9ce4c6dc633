/*
 * Runs the keyword search screen for outer contacts. A keyword comes from the search button, the
 * keyboard's search action or a history chip, and is passed to the injected SearchOuterPresenter.
 * The presenter answers through searchOuterSuccess or searchError, which swap between the result
 * list and the empty panel. History is read, saved and wiped in CurrentSearch under the "org" key.
 * Row taps open MemberDetailsActivity, and the adapter's call and message buttons lead to
 * permission checks before the dialer or SMS intent starts. register and unRegister attach and
 * detach the presenter, which must be attached before any search runs.
 */
package com.jaldevo.zqtcompany.contact.outercontact;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.util.KeyBoardUtil;
import com.jaldevo.lib.base.util.PermissionMgr;
import com.jaldevo.lib.base.view.edittext.ClearEditText;
import com.jaldevo.lib.base.view.gridview.SkuFlowLayout;
import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;
import com.jaldevo.zqt.common.db.search.CurrentSearch;
import com.jaldevo.zqtcompany.contact.ContactBaseActivity;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchOuterActivity extends ContactBaseActivity implements SearchOuterContract.View,TextView.OnEditorActionListener {
    private ClearEditText searchEt;
    private SkuFlowLayout keyHisFl;
    private LinearLayout searchHisLl;
    private ImageView deleteHisBtn;
    private LinearLayout resultLl;
    private Toolbar toolbar;
    /**
     * Last keyword searched. It is set by the search button, the keyboard action and history
     * chips.
     */
    private String key;
    @Inject
    SearchOuterPresenter searchOuterPresenter ;
    private SearchOuterListAdapter searchOuterInfoAdapter ;
    private RecyclerView searchOuterRecyclerView;
    /**
     * Holds the same list reference the adapter was given in searchOuterSuccess, so a clicked
     * row's position indexes the data shown.
     */
    private List<OuterMemberData> searchOuterTObjects = new ArrayList<>();
    private TextView searchBtn;

    /**
     * Empty-state panel and its text. searchError and an empty result show it in place of the
     * list.
     */
    private LinearLayout empatyLl;
    private TextView emptyTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.app_frag_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        searchEt = findViewById(R.id.search_company_act_et);
        searchHisLl = findViewById(R.id.search_history_ll);
        resultLl = findViewById(R.id.search_company_act_result);
        deleteHisBtn = findViewById(R.id.search_delete_history);
        keyHisFl = findViewById(R.id.search_history_content);
        searchEt.setOnEditorActionListener(this);
        searchBtn = findViewById(R.id.search_company_act_btn);
        searchOuterRecyclerView = findViewById(R.id.fragment_search_alluser_listview);
        // The adapter must exist before initListener runs, because initListener registers the row
        // callbacks on it.
        searchOuterInfoAdapter = new SearchOuterListAdapter(this);
        searchOuterRecyclerView.setAdapter(searchOuterInfoAdapter);
        searchOuterRecyclerView.setFocusable(false);
        searchOuterRecyclerView.setHasFixedSize(true);
        searchOuterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchOuterRecyclerView.setNestedScrollingEnabled(false);
        empatyLl = findViewById(R.id.empty_Ll);
        emptyTv = findViewById(R.id.empty_tv);
        initListener();
    }

    /**
     * 监听器
     */
    public void  initListener(){
        // Hides the soft keyboard before finishing, so it does not stay up over the previous
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintKbTwo();
                finish();
            }
        });
        // Tapping the field switches back to history mode. An empty or null history leaves the
        // flow layout's chips as they already were, because nothing is rebuilt.
        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultLl.setVisibility(View.GONE);
                searchHisLl.setVisibility(View.VISIBLE);
                List<String> hisSearch = CurrentSearch.getSearch().getHisSearch("org");
                if(hisSearch != null && hisSearch.size() >0) {
                    setFlowLayoutData(hisSearch,keyHisFl);
                }
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StringUtils.isEmpty rejects only null or zero-length text, so a key made of
                // spaces is still saved and searched.
                key	= 	searchEt.getText().toString();
                if(!StringUtils.isEmpty(key)){
                    resultLl.setVisibility(View.VISIBLE);
                    searchHisLl.setVisibility(View.GONE);
                    // The key is stored in the "org" history before the request, so it appears
                    // among the chips next time even if the search fails.
                    CurrentSearch.getSearch().saveKeyToDB("org",key);
                    searchOuterPresenter.searchOuterUser(key);
                }else {
                    ToastUtils.showLong("请输入关键字");
                }
            }
        });
        deleteHisBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog cannot be cancelled by tapping outside. Only "确定" wipes the stored
                // "org" history and clears the chips on screen.
                new PanterDialog(SearchOuterActivity.this)
                        .setMessage("确认删除全部历史记录？")
                        .setNegative(
                                "取消"
                        )
                        .setPositive("确定", new OnDialogClickListener() {
                            @Override
                            public void onDialogButtonClicked(PanterDialog dialog) {
                                CurrentSearch.getSearch().removeSearch("org");
                                keyHisFl.removeAllViews();
                            }
                        })
                        .withAnimation(Animation.SLIDE)
                        .isCancelable(false)
                        .show();


            }
        });

        searchOuterInfoAdapter.setOnItemClickListener(new SearchOuterListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the adapter. searchOuterSuccess keeps
                // searchOuterTObjects and the adapter's items as one list, so get(position)
                // returns the tapped member.
                OuterMemberData outerMemberData = searchOuterTObjects.get(position);

                Intent intent = new Intent();
                intent.putExtra("outer", outerMemberData);
                intent.setClass(SearchOuterActivity.this, MemberDetailsActivity.class);
                startActivity(intent);
            }
        });

        searchOuterInfoAdapter.setOnItemCallClickListener(new SearchOuterListAdapter.onItemCallListener() {
            @Override
            public void onCallClick(int position, final OuterMemberData outerMemberData) {

                PermissionMgr.checkCallPhonePermission(SearchOuterActivity.this, new PermissionMgr.PermissionGrantListener() {
                    @Override
                    public void permissionHasGranted(String permissionName) {
                        new PanterDialog(SearchOuterActivity.this)
                                .setMessage(outerMemberData.getPhone())
                                .setNegative("取消")
                                .setPositive("呼叫", new OnDialogClickListener() {
                                    @Override
                                    public void onDialogButtonClicked(PanterDialog dialog) {
                                        Intent intent = IntentUtils.getCallIntent(outerMemberData.getPhone());
                                        startActivity(intent);
                                    }
                                })
                                .withAnimation(Animation.SLIDE)
                                .isCancelable(false)
                                .show();


                    }
                });

            }
        });

        searchOuterInfoAdapter.setOnItemMsgClickListener(new SearchOuterListAdapter.onItemMsgListener() {
            @Override
            public void onMsgClick(int position, final OuterMemberData outerMemberData) {
                PermissionMgr.checkSMSPermission(SearchOuterActivity.this, new PermissionMgr.PermissionGrantListener() {
                    @Override
                    public void permissionHasGranted(String permissionName) {
                        Intent intent = IntentUtils.getSendSmsIntent(outerMemberData.getPhone(),"");
                        startActivity(intent);
                    }
                });
            }
        });

    }

    /**
     * 设置流布局内容，自己封装的SkuFlowLayout布局
     * @param childrenList
     * @param layout
     */
    private void setFlowLayoutData(final List<String> childrenList, SkuFlowLayout layout){

        // Clears old chips first, so that tapping the field repeatedly rebuilds the history
        // instead of duplicating it.
        layout.removeAllViews();
        for (int i = 0; i < childrenList.size(); i++) {
            CheckBox view = (CheckBox)View.inflate(this, R.layout.item_flowlayout_content, null);
            view.setText(childrenList.get(i));
            // A copy of the loop index that the click listener can capture, since i itself
            // changes.
            final int finalX = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A chip search runs the stored keyword again without calling saveKeyToDB, so
                    // history is not rewritten by chip taps.
                    key = childrenList.get(finalX);
                    searchEt.setText(key);
                    resultLl.setVisibility(View.VISIBLE);
                    searchHisLl.setVisibility(View.GONE);
                    searchOuterPresenter.searchOuterUser(key);
                }
            });
            layout.addView(view);

        }
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(SearchOuterActivity.this.INPUT_METHOD_SERVICE);
        // Only hides when the input method is active and a focused view has a window token;
        // otherwise hideSoftInputFromWindow has nothing to act on.
        if (imm.isActive() && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Handles only the search action from the search field and consumes it by returning true.
        // Other editor actions return false and fall through to default handling.
        if(textView.getId() == R.id.search_company_act_et && id == EditorInfo.IME_ACTION_SEARCH){
            key	= 	searchEt.getText().toString();
            if(!StringUtils.isEmpty(key)){
                resultLl.setVisibility(View.VISIBLE);
                searchHisLl.setVisibility(View.GONE);
                CurrentSearch.getSearch().saveKeyToDB("org",key);
                searchOuterPresenter.searchOuterUser(key);
            }else {
                ToastUtils.showLong("请输入关键字");
            }
            // The keyboard is hidden even when the key was empty and only the toast was shown.
            if (getCurrentFocus() != null) {
                KeyBoardUtil.hideKeyboard(getCurrentFocus(), this);
            }
            return true;
        }
        return false;
    }

    @Override
    public int layoutID() {
        return R.layout.org_search_act;
    }

    @Override
    public void register() {
        super.register();
        searchOuterPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        searchOuterPresenter.detachView();
    }

    @Override
    public void searchError() {
        // Hides the list and shows the empty panel with a network/server error message; earlier
        // results stay in the adapter but are hidden.
        empatyLl.setVisibility(View.VISIBLE);
        searchOuterRecyclerView.setVisibility(View.GONE);
        emptyTv.setText("网络或服务器出现异常");
    }

    @Override
    public void searchOuterSuccess(List<OuterMemberData> items) {
        // A null or empty result shows the "no results" panel and gives the adapter a fresh empty
        // list, so stale rows cannot be clicked. For example, a search returning 3 members shows 3
        // rows, and a following search returning 0 members clears them.
        if(items != null && items.size() > 0){
            empatyLl.setVisibility(View.GONE);
            searchOuterRecyclerView.setVisibility(View.VISIBLE);
            searchOuterTObjects = items;
            searchOuterInfoAdapter.setItems(searchOuterTObjects);
            searchOuterInfoAdapter.notifyDataSetChanged();
        }else{
            empatyLl.setVisibility(View.VISIBLE);
            searchOuterRecyclerView.setVisibility(View.GONE);
            emptyTv.setText("很抱歉，没有找到相关的结果");
            searchOuterTObjects = new ArrayList<>();
            searchOuterInfoAdapter.setItems(searchOuterTObjects);
            searchOuterInfoAdapter.notifyDataSetChanged();
        }
    }
}
