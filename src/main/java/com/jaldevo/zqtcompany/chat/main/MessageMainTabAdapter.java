/*
 * Pager adapter that shows a fragment, a title and an unread badge for each tab. The three lists
 * are read by position and must stay the same length, since getItem, getPageTitle and
 * getTabItemView index them alike. setFragments swaps the whole set at once: it removes the old
 * fragments from the FragmentManager, installs the new lists and calls notifyDataSetChanged.
 */
package com.jaldevo.zqtcompany.chat.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaldevo.lib.base.view.badgeview.TabBadgeView;
import com.jaldevo.zqtcompany.chat.R;

import java.util.List;

public class MessageMainTabAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private FragmentManager fm;
    private List<Integer> mBadgeCountList;

    public MessageMainTabAdapter(Context context, FragmentManager fm,List<Fragment> fragments, List<String> titles, List<Integer> badgeCountList) {
        super(fm);
        this.mContext = context;
        this.mFragments = fragments;
        this.mTitles = titles;
        this.mBadgeCountList = badgeCountList;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * The old fragments are removed and the removal runs before the new lists are installed, so
     * the manager no longer holds the replaced pages when the pager asks for new ones.
     */
    public void setFragments(List<Fragment> fragments, List<String> titles, List<Integer> badgeCountList) {
        if (this.mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                ft.remove(mFragments.get(i));
            }
            for (Fragment f:this.mFragments) {
                ft.remove(f);
            }

            ft.commit();
            // Runs the commit at once rather than later, so the removals are finished before
            // notifyDataSetChanged triggers the rebuild.
            fm.executePendingTransactions();
        }
        this.mFragments = fragments;
        // A caller may refill and pass the same lists again; those must not be emptied.
        if (this.mTitles != titles) this.mTitles.clear();
        this.mTitles = titles;
        // The badge list follows the same rule as the titles: it is only cleared when a different
        // list replaces it.
        if (this.mBadgeCountList != badgeCountList) this.mBadgeCountList.clear();
        this.mBadgeCountList = badgeCountList;
        notifyDataSetChanged();
    }

    /**
     * Builds a custom tab view for the given position, with the title and a badge placed over the
     * target view, using the same index into mTitles and mBadgeCountList.
     */
    public View getTabItemView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(mTitles.get(position));
        View target = view.findViewById(R.id.target);
        TabBadgeView tabBadgeView = new TabBadgeView(mContext);
        // 绑定认为要显示在哪个控件上面
        tabBadgeView.setTargetView(target);
        // 设置右上角显示角标的距离
        tabBadgeView.setBadgeMargin(0, 0, 10, 0);
        tabBadgeView.setTextSize(10);
        tabBadgeView.setText(formatBadgeNumber(mBadgeCountList.get(position)));
        return view;
    }

    /**
     * Badge text for a count: 0 or negative gives null, 42 gives "42", 99 gives "99", and 100 or
     * more gives "99+".
     */
    public static String formatBadgeNumber(int number) {
        String num = "";
        if (number <= 0) {
            num = null;
        } else if (number < 100) {
            num = Integer.toString(number);
        } else {
            num = "99+";
        }
        return num;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as gone, so notifyDataSetChanged makes the pager drop and rebuild all
        // pages from the current mFragments after setFragments.
        return POSITION_NONE;
    }
}
