/*
 * Screen listing the current user's follows as tabs, with one FocusListFragment per category that
 * the server returns. onCreate wires the toolbar, a pager with setScanScroll(false) and the tab
 * strip, then asks FocusTabPresenter for the categories. The presenter answers through
 * getTabSuccess, getError or onAutoLogin. register attaches this view to the presenter and
 * unRegister detaches it. Each answer shows one of the data and empty layouts and hides the other.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.focus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.view.bottomnavigationviewex.NoScrollViewPager;
import com.jaldevo.lib.base.view.tablayout.XTabLayout;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.CategoryData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description: 关注tab。One FocusListFragment per follow category.
 */
public class FocusTabActivity extends BaseActivity implements FocusTabContract.View {

    private CommonTabAdapter commonTabAdapter;
    private XTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    @Inject
    FocusTabPresenter focusTabPresenter;
    private Toolbar toolbar;
    private TextView toolbarTitleTextView;

    /**
     * getTabSuccess replaces these lists rather than clearing them, and the adapter only sees the
     * new ones once setFragments is called.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private LinearLayout empatyLl;
    private TextView emptyTv;
    private LinearLayout dataLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black);
        toolbarTitleTextView = (TextView) findViewById(R.id.common_toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("我的关注");

        tabLayout = findViewById(R.id.message_main_tab_layout);
        viewPager = findViewById(R.id.message_main_viewpager);
        viewPager.setScanScroll(false);

        empatyLl = findViewById(R.id.empty_Ll);
        emptyTv = findViewById(R.id.empty_tv);
        dataLl = findViewById(R.id.data_Ll);

        // The adapter starts on the two empty lists, so the pager and tabs can be set up before
        // the categories arrive.
        commonTabAdapter = new CommonTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(commonTabAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild their lists.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after the adapter and tab strip are set up, because the answer fills that adapter.
        focusTabPresenter.getTab();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FocusTabActivity.this.finish();
            }
        });
    }

    @Override
    public int layoutID() {
        return R.layout.common_tab_act;
    }

    @Override
    public void register() {
        super.register();
        focusTabPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        focusTabPresenter.detachView();
    }

    @Override
    public void getError() {
        dataLl.setVisibility(View.GONE);
        empatyLl.setVisibility(View.VISIBLE);
        emptyTv.setText("网络或服务器出现异常");
    }

    /**
     * One page per category, with "name" (the alias, also the tab title) and "type" (the
     * category) as arguments.
     */
    @Override
    public void getTabSuccess(List<CategoryData> categoryData) {
        // New lists are built instead of clearing the old ones, and setFragments below hands them
        // to the adapter.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        if (categoryData != null) {
            for (CategoryData focusTabData : categoryData) {
                titles.add(focusTabData.getCategoryAlias());
                Bundle args = new Bundle();
                // String.valueOf turns a null alias into the text "null", so the argument is never
                // null, while the title list gets the raw value.
                args.putString("name", String.valueOf(focusTabData.getCategoryAlias()));//名字
                args.putString("type", String.valueOf(focusTabData.getCategory()));//id
                FocusListFragment focusListFragment = new FocusListFragment();
                focusListFragment.setArguments(args);
                fragments.add(focusListFragment);
            }
        }

        if (fragments.size() > 0) {
            empatyLl.setVisibility(View.GONE);
            dataLl.setVisibility(View.VISIBLE);
            // 只有一个分类时不显示tab
            tabLayout.setVisibility(fragments.size() == 1 ? View.GONE : View.VISIBLE);
            commonTabAdapter.setFragments(fragments, titles);
        } else {//无数据
            dataLl.setVisibility(View.GONE);
            empatyLl.setVisibility(View.VISIBLE);
            emptyTv.setText("没有更多数据了");
        }
    }

    @Override
    public void onAutoLogin() {
        // Drops the stored user before opening login, and the flags clear the whole task so Back
        // cannot return to screens of the expired session.
        CurrentUser.getCurrentUser().removeCurrentUser();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, UserLoginActivity.class);
        startActivity(intent);
        finish();
    }
}
