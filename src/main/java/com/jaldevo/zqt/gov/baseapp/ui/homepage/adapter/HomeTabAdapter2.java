/*
 * Serves a list of ready-made fragments to a ViewPager and builds custom tab views that show the
 * page title and a badge with a per-tab count. The three lists are read by position, so they must
 * line up, and getCount follows the fragment list.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldevo.lib.base.view.badgeview.TabBadgeView;
import com.jaldevo.zqt.gov.baseapp.R;

import java.util.List;

public class HomeTabAdapter2 extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<Fragment> mFragmentList;
    private List<String> mPageTitleList;
    private List<Integer> mBadgeCountList;

    public HomeTabAdapter2(Context context, FragmentManager fm, List<Fragment> fragmentList, List<String> titleList, List<Integer> countList) {
        super(fm);
        mContext = context;
        mFragmentList = fragmentList;
        mPageTitleList = titleList;
        mBadgeCountList = countList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageTitleList.get(position);
    }

    // 创建tab的自定义view
    public View getTabItemView(int position) {
        // Inflated with no parent; the view is returned for the caller to attach as a tab's custom
        // view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null);
        //指定文本内容
        ((TextView)view.findViewById(R.id.textview)).setText(mPageTitleList.get(position));
        //获取目标视图，小红点的target是取的此view
        View target = view.findViewById(R.id.target);
        //创建badgeview，绑定目标视图
        TabBadgeView tabBadgeView = new TabBadgeView(mContext);
        tabBadgeView.setTargetView(target);  //绑定目标视图
        tabBadgeView.setBadgeMargin(0, 0, 10, 0);  //设置外部间距
        tabBadgeView.setTextSize(10);  //设置文本大小
        // The badge text comes from formatBadgeNumber, so a count of zero or less gives null text.
        tabBadgeView.setText(formatBadgeNumber(mBadgeCountList.get(position)));

        return view;
    }

    /**
     * Caps the shown count: 0 or -3 give null, 42 gives "42", 99 gives "99", and 100 or more give
     * "99+".
     */
    public static String formatBadgeNumber(int count) {
        if (count <= 0) {
            return null;
        } else {
            return count < 100 ? Integer.toString(count) : "99+";
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE lets notifyDataSetChanged recreate all pages after the fragment list
        // changes.
        return POSITION_NONE;
    }
}
