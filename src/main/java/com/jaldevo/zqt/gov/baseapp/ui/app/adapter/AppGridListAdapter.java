/*
 * Renders a vertical list of app menu sections, each row holding a title, an optional tab strip
 * and a grid of app icons fed by a nested AppGridAdapter. A section with child groups gets one tab
 * per child that has both a name and an app list, and tapping a tab swaps that child's items into
 * the row's grid. A section without children shows its own app list directly. Icon clicks pass up
 * through the nested adapter to the single listener set with setOnAppClickListener. resetData
 * replaces the sections in place without notifying.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevo.lib.base.view.letterbar.WrapHeightGridView;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppData;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppMenuData;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.DividAppData;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AppGridListAdapter extends BaseAdapter {

    /**
     * Every row uses the same item_grid_page layout, so one view type is enough for recycling.
     */
    private static final int VIEW_TYPENUM = 1;
    private List<AppMenuData> items;
    private Context mContext;
    private LayoutInflater inflater;
    private OnAppClickListener onAppClickListener;
    /**
     * Shared by all rows: reset to 0 each time a tabbed row binds and set to the tapped tab's
     * index on click.
     */
    private int currentGroup;

    public AppGridListAdapter(Context context, List<AppMenuData> data) {
        super();
        mContext = context;
        this.items = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPENUM;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end return null instead of throwing.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AppViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grid_page, parent, false);
            holder = new AppViewHolder();
            holder.wrapHeightGridView = convertView.findViewById(R.id.item_grid_page_gv);
            holder.title = convertView.findViewById(R.id.item_grid_page_title);
            holder.magicIndicator = convertView.findViewById(R.id.item_grid_page_id);
            // Each row view keeps its own nested grid adapter, created once with an empty list and
            // refilled on every bind.
            holder.appGridAdapter = new AppGridAdapter(mContext, new ArrayList<AppData>());
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }

        // A non-empty children list selects the tabbed layout; a null or empty one falls through
        // to the section's own app list.
        if (items.get(position).getAppTypeChildren() != null && items.get(position).getAppTypeChildren().size() > 0) {
            holder.magicIndicator.setVisibility(View.VISIBLE);
            holder.title.setText(items.get(position).getName());
            // titles and tabGroups are filled in step, so titles.get(i) labels tabGroups.get(i);
            // for children A, B (no app list) and C, the tabs are A and C.
            final List<String> titles = new ArrayList<>();
            final List<DividAppData> tabGroups = new ArrayList<>();
            if (items.get(position).getAppTypeChildren() != null) {
                for (DividAppData child : items.get(position).getAppTypeChildren()) {
                    if (child.getName() != null && child.getAppList() != null) {
                        titles.add(child.getName());
                        tabGroups.add(child);
                    }
                }
            }

            // The grid starts on the first group, and a new navigator is built below on every
            // bind.
            currentGroup = 0;
            holder.wrapHeightGridView.setAdapter(holder.appGridAdapter);
            // getAppList() cannot be null here because the filter above kept only children with an
            // app list; only the item list still needs checking.
            if (!tabGroups.isEmpty() &&
                    tabGroups.get(currentGroup).getAppList().getItemList() != null &&
                    tabGroups.get(currentGroup).getAppList().getItemList().size() > 0) {
                holder.appGridAdapter.setData(tabGroups.get(currentGroup).getAppList().getItemList());
                holder.appGridAdapter.notifyDataSetChanged();
            } else {
                // Setting an empty list clears items left from the row's previous binding.
                holder.appGridAdapter.setData(new ArrayList<AppData>());
                holder.appGridAdapter.notifyDataSetChanged();
            }
            // Rebinding on each bind routes nested clicks to this adapter's listener, which is
            // read at click time.
            holder.appGridAdapter.setOnAppClickListener(new AppGridAdapter.OnAppClickListener() {
                @Override
                public void onAppClick(AppData appData) {
                    if (onAppClickListener != null){
                        onAppClickListener.onAppClick(appData);
                    }
                }
            });
            // The strip is shown only when at least one child group got a tab; otherwise it is
            // hidden. Tab indexes are indexes into tabGroups, not into getAppTypeChildren().
            if (!tabGroups.isEmpty()) {
                holder.magicIndicator.setBackgroundColor(Color.WHITE);
                // Built per bind because its adapter captures this row's titles and tabGroups.
                CommonNavigator navigator = new CommonNavigator(mContext);
                navigator.setScrollPivotX(0.15f);
                navigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        // The count equals tabGroups.size(), so every index passed to getTitleView
                        // is valid for both lists.
                        return titles == null ? 0 : titles.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                        simplePagerTitleView.setText(titles.get(index));
                        simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                        simplePagerTitleView.setSelectedColor(Color.parseColor("#e83032"));
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no ViewPager attached, the indicator is driven by hand:
                                // onPageSelected updates the selected title and onPageScrolled
                                // with offset 0 moves the underline fully onto the tapped tab.
                                holder.magicIndicator.onPageSelected(index);
                                holder.magicIndicator.onPageScrolled(index, 0f, 0);
                                // The tab index is an index into tabGroups, the children that
                                // got a tab.
                                currentGroup = index;
                                // A null item list empties the grid rather than leaving the
                                // previous tab's apps visible.
                                if (tabGroups.get(currentGroup).getAppList().getItemList() != null) {
                                    holder.appGridAdapter.setData(tabGroups.get(currentGroup).getAppList().getItemList());
                                    holder.appGridAdapter.notifyDataSetChanged();
                                } else {
                                    holder.appGridAdapter.setData(new ArrayList<AppData>());
                                    holder.appGridAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                        // MODE_WRAP_CONTENT sizes the underline to the title text rather than the
                        // whole tab.
                        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        linePagerIndicator.setColors(Color.parseColor("#e83032"));
                        return linePagerIndicator;
                    }
                });
                holder.magicIndicator.setNavigator(navigator);
                holder.magicIndicator.setVisibility(View.VISIBLE);
            }else {
                // Children exist but none qualified for a tab, so the strip is hidden and the grid
                // shows the empty list set above.
                holder.magicIndicator.setVisibility(View.GONE);
            }
        } else {
            // Sections without children show no strip and use their own app list.
            holder.magicIndicator.setVisibility( View.GONE);
            holder.title.setText(items.get(position).getName());
            if (items.get(position).getAppList() != null && items.get(position).getAppList().getItemList() != null
                    && items.get(position).getAppList().getItemList().size() > 0) {
                holder.wrapHeightGridView.setAdapter(holder.appGridAdapter);
                holder.appGridAdapter.setData(items.get(position).getAppList().getItemList());
                holder.appGridAdapter.notifyDataSetChanged();
                holder.appGridAdapter.setOnAppClickListener(new AppGridAdapter.OnAppClickListener() {
                    @Override
                    public void onAppClick(AppData appData) {
                        if (onAppClickListener != null){
                            onAppClickListener.onAppClick(appData);
                        }
                    }
                });
            } else {
                // The adapter is still attached and emptied so a recycled row does not show
                // another section's apps.
                holder.wrapHeightGridView.setAdapter(holder.appGridAdapter);
                holder.appGridAdapter.setData(new ArrayList<AppData>());
            }
        }

        return convertView;
    }

    public void setOnAppClickListener(OnAppClickListener onAppClickListener){
        this.onAppClickListener = onAppClickListener;
    }


    /**
     * Mutates the list passed to the constructor in place; callers need notifyDataSetChanged to
     * redraw.
     */
    public void resetData(List<AppMenuData> all) {
        this.items.clear();
        this.items.addAll(all);
    }

    /**
     * One holder per row view, storing the nested adapter with the views so it survives recycling.
     */
    public static class AppViewHolder {
        TextView title;
        MagicIndicator magicIndicator;
        AppGridAdapter appGridAdapter;
        WrapHeightGridView wrapHeightGridView;
    }

    /*分类按钮回调接口，点击gv的条目拿到Item实体类*/
    public interface OnAppClickListener {
        void onAppClick(AppData appData);
    }
}
