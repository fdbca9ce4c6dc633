/*
 * Drives a list in which getView rebuilds, for one category per row, a tab navigator and refills
 * an inner AppGridAdapter. Per-row state lives in the ViewHolder, which is reused with the row's
 * view: group holds the selected tab and apps holds the shown apps. Tab clicks write that state
 * and app clicks read it, and app clicks are forwarded to the single OnAppClickListener set on the
 * adapter. The caller owns the backing list and refreshes it with resetData followed by
 * notifyDataSetChanged.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.editor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevo.lib.base.view.letterbar.WrapHeightGridView;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.app.adapter.AppGridAdapter;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppData;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppMenuData;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.DividAppData;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalogue in the app editor. Each row is one AppMenuData category: a title, a tab strip of
 * its sub-categories (when it has any) and a grid of apps. A tap on an app reports the category
 * row, the sub-category tab (-1 for a category shown without tabs), the app's place in the grid
 * and the app itself.
 */
public class AddAppFatherAdapter extends BaseAdapter {

    /**
     * getCount treats a null list as no rows; getItem, getView and resetData expect a non-null
     * list.
     */
    private List<AppMenuData> items;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Each row's grid listener reads this field at tap time, so the listener can be set or
     * replaced after the rows are built.
     */
    private OnAppClickListener onAppClickListener;

    /**
     * The list is kept by reference; resetData clears and refills this same list.
     */
    public AddAppFatherAdapter(Context context, List<AppMenuData> data) {
        mContext = context;
        this.items = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a position at or past the end instead of throwing.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row slot, not a category, and changes
        // meaning after resetData.
        return position;
    }

    @Override
    public View getView(final int fposition, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row builds its holder and its own AppGridAdapter once; a recycled row reuses both,
        // so the code below must overwrite every piece of per-row state.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grid_page, parent, false);
            holder = new ViewHolder();
            holder.gridView = convertView.findViewById(R.id.item_grid_page_gv);
            holder.title = convertView.findViewById(R.id.item_grid_page_title);
            holder.magicIndicator = convertView.findViewById(R.id.item_grid_page_id);
            holder.appGridAdapter = new AppGridAdapter(mContext, new ArrayList<AppData>());
            holder.gridView.setAdapter(holder.appGridAdapter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AppMenuData menu = items.get(fposition);
        holder.title.setText(menu.getName());

        // Only sub-categories with a name and an app list get a tab; the tab index is an index into
        // this filtered list.
        final List<DividAppData> groups = new ArrayList<>();
        if (menu.getAppTypeChildren() != null) {
            for (DividAppData child : menu.getAppTypeChildren()) {
                if (child.getName() != null && child.getAppList() != null) {
                    groups.add(child);
                }
            }
        }

        // With usable tabs, the first tab is selected and shown on every bind, so a rebound or
        // recycled row always starts at tab 0.
        if (groups.size() > 0) {
            holder.group = 0;
            showApps(holder, groups.get(0).getAppList().getItemList());
            final List<String> titles = new ArrayList<>();
            for (DividAppData child : groups) {
                titles.add(child.getName());
            }
            holder.magicIndicator.setBackgroundColor(Color.WHITE);
            // A new navigator is built on each bind. Its adapter captures this bind's titles and
            // groups, so a recycled row's tabs match its new category.
            CommonNavigator navigator = new CommonNavigator(mContext);
            // Places the selected tab about 15% from the left edge when the tab strip scrolls.
            navigator.setScrollPivotX(0.15f);
            navigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                    titleView.setText(titles.get(index));
                    titleView.setNormalColor(Color.parseColor("#333333"));
                    titleView.setSelectedColor(Color.parseColor("#e83032"));
                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No ViewPager drives this indicator, so the click moves it by hand:
                            // onPageSelected marks the tab, and onPageScrolled with offset 0 moves
                            // the line under it.
                            holder.magicIndicator.onPageSelected(index);
                            holder.magicIndicator.onPageScrolled(index, 0f, 0);
                            // Stored in the holder so that a later app tap reports this tab as
                            // groupPosition.
                            holder.group = index;
                            // Every entry in groups has a non-null appList. Its item list may
                            // still be null, which showApps turns into an empty grid.
                            showApps(holder, groups.get(index).getAppList().getItemList());
                        }
                    });
                    return titleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_WRAP_CONTENT makes the underline as wide as the title text instead of
                    // the whole tab.
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setColors(Color.parseColor("#e83032"));
                    return indicator;
                }
            });
            holder.magicIndicator.setNavigator(navigator);
            holder.magicIndicator.setVisibility(View.VISIBLE);
        } else {
            // A row without tabs reports groupPosition -1 on app taps.
            holder.group = -1;
            holder.magicIndicator.setVisibility(View.GONE);
            // A category with neither usable sub-categories nor an appList shows an empty grid.
            showApps(holder, menu.getAppList() != null ? menu.getAppList().getItemList() : null);
        }

        // The listener is reset on every bind so that it reports this row's fposition, not the
        // position the recycled view showed before.
        holder.appGridAdapter.setOnAppClickListener(new AppGridAdapter.OnAppClickListener() {
            @Override
            public void onAppClick(AppData appData) {
                if (onAppClickListener != null) {
                    // The app's index is looked up in holder.apps at tap time, so it matches the
                    // tab shown now. indexOf uses equals and returns the first match, or -1. For
                    // example, tapping the third app under tab 1 of row 2 reports (2, 1, 2, app).
                    onAppClickListener.onAppClick(fposition, holder.group, holder.apps.indexOf(appData), appData);
                }
            }
        });
        return convertView;
    }

    /**
     * Shows the given apps in the row's grid; null shows an empty grid.
     */
    private void showApps(ViewHolder holder, List<AppData> apps) {
        // A null list becomes a new empty list, so holder.apps is never null when the click
        // callback calls indexOf.
        holder.apps = apps != null ? apps : new ArrayList<AppData>();
        holder.appGridAdapter.setData(holder.apps);
        holder.appGridAdapter.notifyDataSetChanged();
    }

    public void setOnAppClickListener(OnAppClickListener onAppClickListener) {
        this.onAppClickListener = onAppClickListener;
    }

    /**
     * Replaces the categories in place and does not notify; the caller calls notifyDataSetChanged.
     */
    public void resetData(List<AppMenuData> all) {
        // The list object is the one passed to the constructor, so the caller's reference also
        // sees the new categories.
        this.items.clear();
        this.items.addAll(all);
    }

    static class ViewHolder {
        TextView title;
        MagicIndicator magicIndicator;
        WrapHeightGridView gridView;
        AppGridAdapter appGridAdapter;
        /** Sub-category tab shown in this row, -1 when the row has no tabs. */
        int group;
        /** Apps shown in this row's grid. */
        List<AppData> apps;
    }

    /*点击应用的回调*/
    public interface OnAppClickListener {
        /**
         * groupPosition indexes the filtered tab list, not getAppTypeChildren. For children [A
         * without a name, B, C], the tabs are B and C, so a tap under C reports 1 even though C is
         * at index 2.
         */
        void onAppClick(int fposition, int groupPosition, int appPosition, AppData appData);
    }
}
