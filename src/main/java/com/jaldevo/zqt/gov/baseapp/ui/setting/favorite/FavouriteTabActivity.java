/*
 * Shows the user's favorites as tabs, one page per favorite category. onCreate sets up the
 * toolbar, binds a CommonTabAdapter over empty lists to the view pager and tab bar, and then asks
 * FavouriteTabPresenter for the categories. getTabSuccess builds one fragment per category and
 * hands the fragments and titles to the adapter. If there are no categories it shows an empty
 * message instead, and getError shows a network error message. The presenter is attached in
 * register and detached in unRegister.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.view.bottomnavigationviewex.NoScrollViewPager;
import com.jaldevo.lib.base.view.tablayout.XTabLayout;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.CommonTabAdapter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusListFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description: 收藏tab
 */

public class FavouriteTabActivity extends BaseActivity implements FavouriteTabContract.View {

    private CommonTabAdapter commonTabAdapter ;
    private XTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    @Inject
    FavouriteTabPresenter favouriteTabPresenter;
    private Toolbar toolbar;
    private TextView toolbarTitleTextView;

    /**
     * These lists start empty and are handed to the adapter at construction. getTabSuccess
     * reassigns them to new lists, so the adapter only sees the new lists through setFragments.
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
        toolbarTitleTextView = (TextView) findViewById( R.id.common_toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("我的收藏");

        tabLayout =  findViewById(R.id.message_main_tab_layout);
        viewPager =  findViewById(R.id.message_main_viewpager);
        // Paging is switched off through the pager's setScanScroll method.
        viewPager.setScanScroll(false);

        empatyLl = findViewById(R.id.empty_Ll);
        emptyTv = findViewById(R.id.empty_tv);
        dataLl = findViewById(R.id.data_Ll);

        commonTabAdapter = new CommonTabAdapter(getSupportFragmentManager(), fragments, titles);//初始化adapter
        viewPager.setAdapter(commonTabAdapter);//设置适配器
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // getTab runs only after the adapter is bound, because its success callback writes into
        // commonTabAdapter and tabLayout.
        favouriteTabPresenter.getTab();

        setListener();


    }

    private void setListener(){
        // 返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavouriteTabActivity.this.finish();
            }
        });

    }

    @Override
    public int layoutID() {
        return R.layout.common_tab_act;
    }

    @Override
    public void unRegister() {
        super.unRegister();
        favouriteTabPresenter.detachView();
    }

    @Override
    public void register() {
        super.register();
        favouriteTabPresenter.attachView(this);
    }

    @Override
    public void getError() {
        // Hides the tab and page area and reuses the empty-state panel to show the error text.
        dataLl.setVisibility(View.GONE);
        empatyLl.setVisibility(View.VISIBLE);
        emptyTv.setText("网络或服务器出现异常");
    }

    @Override
    public void getTabSuccess(List<CategoryData> categoryData) {

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        if(categoryData!=null){
            for(CategoryData favouriteTabData:categoryData){
                titles.add(favouriteTabData.getCategoryAlias());
                Bundle args = new Bundle();
                // String.valueOf stores a null alias or category as the text "null".
                args.putString("name",String.valueOf(favouriteTabData.getCategoryAlias()));//名字
                args.putString("type",String.valueOf(favouriteTabData.getCategory()));//id

                // Categories "3" and "4" get a FocusListFragment and every other category gets a
                // FavoriteListFragment, with the same arguments either way. For example,
                // categories ("1","A") and ("3","B") give titles [A, B] and pages
                // [FavoriteListFragment, FocusListFragment].
                if("3".equals(favouriteTabData.getCategory())||"4".equals(favouriteTabData.getCategory())){
                    FocusListFragment focusListFragment = new FocusListFragment();
                    focusListFragment.setArguments(args);
                    fragments.add(focusListFragment);
                }else{
                    FavoriteListFragment favoriteListFragment = new FavoriteListFragment();
                    favoriteListFragment.setArguments(args);
                    fragments.add(favoriteListFragment);
                }

            }
        }

        if(fragments.size()>0){
            empatyLl.setVisibility(View.GONE);
            dataLl.setVisibility(View.VISIBLE);
            // With a single category the tab bar is hidden and only its page shows.
            if(fragments.size()==1){
                tabLayout.setVisibility(View.GONE);
            }else{
                tabLayout.setVisibility(View.VISIBLE);
            }
            // The adapter is only given the new lists when they are non-empty and of equal length.
            if(titles.size()> 0 && fragments.size()>0 && titles.size() == fragments.size()){
                commonTabAdapter.setFragments(fragments,titles);

            }
        }else{//无数据

            // A null or empty category list ends up here, with the empty panel showing instead of
            // the tabs.
            dataLl.setVisibility(View.GONE);
            empatyLl.setVisibility(View.VISIBLE);
            emptyTv.setText("没有更多数据了");
        }
    }
}
