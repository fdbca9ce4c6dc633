/*
 * Feeds a ViewPager with one RecListFragment per tab, taking each page's name from titles and its
 * url from the value of the matching TabData.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.TabData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.RecListFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeTabAdapter extends FragmentStatePagerAdapter {

    /**
     * The constructor replaces both lists with the caller's lists. Both are read at the same
     * position, and urls sets the page count, so titles needs at least as many entries as urls.
     */
    private List<TabData> urls= new ArrayList<>();
    private List<String> titles= new ArrayList<>();



    public HomeTabAdapter(FragmentManager fm, List<TabData> urls, List<String> titles) {
        super(fm);
        this.urls = urls;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Each call creates a new fragment whose arguments carry the keys "name" and "url".
        fragment = new RecListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", titles.get(position));
        String url = urls.get(position).getValue();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so a changed tab
        // list is rebuilt instead of reused.
        return POSITION_NONE;
    }
}
