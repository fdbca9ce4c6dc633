/*
 * Lets the user search apps by keyword, keeps past keywords as tappable chips, and opens a tapped
 * result in an H5 container. A search can start from the button, the keyboard search action or a
 * history chip. Each of these sets `key`, shows the result panel in place of the history panel and
 * calls the injected presenter. The presenter answers through getResult, getError or onAutoLogin.
 * The presenter is attached in register and detached in unRegister, and keywords are stored under
 * the "app" category through CurrentSearch.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.util.KeyBoardUtil;
import com.jaldevo.lib.base.view.edittext.ClearEditText;
import com.jaldevo.lib.base.view.gridview.SkuFlowLayout;
import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.search.CurrentSearch;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.app.adapter.AppGridAdapter;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppData;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.SinglePageData;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchAppActivity extends BaseActivity implements SearchAppContract.View,TextView.OnEditorActionListener {

    /**
     * Assigned by SearchAppActivity_MembersInjector. Every search path calls it, so it must be
     * injected and attached before the first search.
     */
    @Inject
    SearchAppPresenter searchAppPresenter;

    private Toolbar toolbar;
    private ClearEditText searchEt;
    private TextView searchBtn;
    private LinearLayout empatyLl; //搜索空列表
    private TextView emptyTv;
    private GridView gridView;
    /**
     * Last keyword sent to the presenter. It is written by the search button, the keyboard search
     * action and the history chips.
     */
    private String key;
    private AppGridAdapter appGridAdapter;
    /**
     * Starting empty list given to the adapter. Later results reach the adapter through setData,
     * so this list itself is never filled.
     */
    private List<AppData> appData = new ArrayList<>();
    private SkuFlowLayout keyHisFl; //搜索历史的Flow
    private ImageView deleteHisBtn; //删除搜索历史
    private LinearLayout resultLl; //搜索结果
    private LinearLayout searchHisLl; //搜索历史

    @Override
    public int layoutID() {
        return R.layout.search_app_act;
    }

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
        gridView = findViewById(R.id.search_app_act);
        //设置Adapter
        appGridAdapter = new AppGridAdapter(this,appData);
        gridView.setAdapter(appGridAdapter);
        empatyLl = findViewById(R.id.empty_Ll);
        emptyTv = findViewById(R.id.empty_tv);
        // Runs last because every listener below uses views and the adapter assigned above;
        // calling it earlier would dereference null fields.
        initListener();
    }

    public void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击输入框时显示搜索历史
                resultLl.setVisibility(View.GONE);
                searchHisLl.setVisibility(View.VISIBLE);
                // Only a non-null, non-empty history list rebuilds the chips.
                List<String> hisList = CurrentSearch.getSearch().getHisSearch("app");
                if (hisList != null && hisList.size() > 0) {
                    setFlowLayoutData(hisList,keyHisFl);
                }

            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field at tap time, so any text typed since the last search is used.
                key = searchEt.getText().toString();
                if (!StringUtils.isEmpty(key)) {
                    resultLl.setVisibility(View.VISIBLE);
                    searchHisLl.setVisibility(View.GONE);
                    // Saves the keyword before searching so it is listed the next time the field
                    // is tapped.
                    CurrentSearch.getSearch().saveKeyToDB("app",key);
                    searchAppPresenter.searchApp(key);
                } else {
                    ToastUtils.showLong("请输入关键字");
                }
            }
        });

        deleteHisBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not cancelable, so it closes only through one of its two buttons;
                // only the positive button deletes anything.
                new PanterDialog(SearchAppActivity.this)
                        .setMessage("确认删除全部历史记录？")
                        .setNegative("取消")
                        .setPositive("确定", new OnDialogClickListener() {
                            @Override
                            public void onDialogButtonClicked(PanterDialog dialog) {
                                //删除搜索历史
                                CurrentSearch.getSearch().removeSearch("app");
                                // Stored history and shown chips are cleared together, because the
                                // chips are only rebuilt when the field is tapped.
                                keyHisFl.removeAllViews();
                            }
                        })
                        .withAnimation(Animation.SLIDE)
                        .isCancelable(false)
                        .show();
            }
        });

        appGridAdapter.setOnAppClickListener(new AppGridAdapter.OnAppClickListener() {
            @Override
            public void onAppClick(final AppData appData) {
                // `appData` here is the tapped item parameter, which hides the field list of the
                // same name. The container reads address, id and title from that item whenever it
                // asks.
                ContainerApp container = new ContainerApp() {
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
                // Opens through the context from ContextUtil rather than through this activity.
                ContainerUtil.openPublicH5(ContextUtil.getContext(), container);
            }
        });

    }

    /**
     * Rebuilds the chips from scratch, one CheckBox per keyword in list order. Removing the old
     * views first prevents duplicate chips when the field is tapped again.
     */
    private void setFlowLayoutData(final List<String> childrenList,SkuFlowLayout skuFlowLayout) {
        skuFlowLayout.removeAllViews();
        for (int i = 0;i<childrenList.size();i++) {
            // Each listener captures its own index, so the third chip always searches
            // childrenList.get(2).
            final int position = i;
            CheckBox checkBox = (CheckBox) View.inflate(this,R.layout.item_flowlayout_content,null);
            checkBox.setText(childrenList.get(i));
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the button and keyboard paths, a chip search does not call
                    // saveKeyToDB, because the keyword is already in history.
                    key = childrenList.get(position);
                    searchEt.setText(key);
                    resultLl.setVisibility(View.VISIBLE);
                    searchHisLl.setVisibility(View.GONE);
                    searchAppPresenter.searchApp(key);
                }
            });
            skuFlowLayout.addView(checkBox);
        }
    }

    @Override
    public void register() {
        super.register();
        // Attaches this view so that presenter callbacks can reach it.
        searchAppPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // Detaches the view so the presenter stops holding this activity.
        searchAppPresenter.detachView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles only the search action from the search field. Returning true consumes the event,
        // and returning false leaves other actions to the default handling.
        if (v.getId() == R.id.search_company_act_et && actionId == EditorInfo.IME_ACTION_SEARCH) {
            key = searchEt.getText().toString();
            if (!StringUtils.isEmpty(key)) {
                resultLl.setVisibility(View.VISIBLE);
                searchHisLl.setVisibility(View.GONE);
                CurrentSearch.getSearch().saveKeyToDB("app",key);
                searchAppPresenter.searchApp(key);
            } else {
                ToastUtils.showLong("请输入关键字");
            }
            // The keyboard is hidden even when the key is empty and only the toast is shown. The
            // focus check avoids passing a null view.
            if (getCurrentFocus() != null) {
                KeyBoardUtil.hideKeyboard(getCurrentFocus(), this);
            }
            return true;
        }
        return false;
    }

    @Override
    public void getError() {
        // Shows the error message in the empty panel and hides the grid, leaving the adapter's
        // earlier items in place.
        empatyLl.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        emptyTv.setText("网络或服务器出现异常");
    }

    @Override
    public void getResult(SinglePageData result) {
        // A null or empty item list counts as no result.
        if (result.getItemList() != null && result.getItemList().size() > 0) {
            empatyLl.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            appGridAdapter.setData(result.getItemList());
            appGridAdapter.notifyDataSetChanged();
        }else {
            empatyLl.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            emptyTv.setText("很抱歉，没有找到相关的结果");
            // Clears the adapter as well, so old results do not come back if the grid is shown
            // again.
            appGridAdapter.setData(new ArrayList<AppData>());
            appGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAutoLogin() {
        // Clears the stored user before opening login, so the next screen sees no logged-in user.
        CurrentUser.getCurrentUser().removeCurrentUser();
        Intent intent = new Intent();
        // NEW_TASK with CLEAR_TASK removes this activity's task, so pressing back from login does
        // not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this,UserLoginActivity.class);
        startActivity(intent);
        finish();
    }
}
