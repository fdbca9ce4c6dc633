/*
 * Keeps the six current filter values in its own fields and builds a fresh panel each time the
 * menu asks getView for one; tab 0 gets the area panel, tab 1 the industry panel, and any other
 * position the more panel. The area and industry panels report on a single tap, while the more
 * panel reports only when its confirm button is pressed. Every report goes through onFilterDone
 * and carries all six values, so choosing an industry resends the area chosen earlier. titles must
 * hold at least three entries, as indices 0 to 2 are read.
 */
package com.jaldevo.zqtcompany.contact.cosquare.search.filter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaldevo.lib.base.view.filter.interfaces.MenuAdapter;
import com.jaldevo.lib.base.view.filter.interfaces.OnFilterDoneListener;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.cosquare.search.CompanySearchActivity;
import com.jaldevo.zqtcompany.contact.cosquare.search.filter.data.CityData;
import com.jaldevo.zqtcompany.contact.cosquare.search.filter.data.ProvinceData;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业搜索的筛选菜单：0 地区、1 行业、2 更多筛选。每次选择后把全部当前筛选值交给
 * OnFilterDoneListener.onFilterDone(position, 标题, area, industry, status, capital, year, sort)。
 * 取值（"0" 表示不限）：
 * <ul>
 * <li>area：省或市的 adcode（res/raw/city.json），全国为 "0"；</li>
 * <li>industry：国民经济行业门类代码 "A"…"T"；</li>
 * <li>status：1 存续、2 在业、3 注销、4 吊销、5 迁出；</li>
 * <li>capital：1 100万以内、2 100-500万、3 500-1000万、4 1000-5000万、5 5000万以上；</li>
 * <li>year：1 1年内、2 1-3年、3 3-5年、4 5-10年、5 10年以上；</li>
 * <li>sort：1 成立日期从新到旧、2 成立日期从旧到新、3 注册资本从高到低、4 注册资本从低到高。</li>
 * </ul>
 */
public class DropMenuAdapter implements MenuAdapter {

    /**
     * Value for no restriction in every filter, and the start value of each field.
     */
    private static final String ALL = "0";

    /**
     * Each row is {code, label}; the industry list shows the labels in this order, so a tapped row
     * indexes this array directly, e.g. row 3 sends "C".
     */
    private static final String[][] INDUSTRIES = {
            {ALL, "全部行业"},
            {"A", "农、林、牧、渔业"},
            {"B", "采矿业"},
            {"C", "制造业"},
            {"D", "电力、热力、燃气及水生产和供应业"},
            {"E", "建筑业"},
            {"F", "批发和零售业"},
            {"G", "交通运输、仓储和邮政业"},
            {"H", "住宿和餐饮业"},
            {"I", "信息传输、软件和信息技术服务业"},
            {"J", "金融业"},
            {"K", "房地产业"},
            {"L", "租赁和商务服务业"},
            {"M", "科学研究和技术服务业"},
            {"N", "水利、环境和公共设施管理业"},
            {"O", "居民服务、修理和其他服务业"},
            {"P", "教育"},
            {"Q", "卫生和社会工作"},
            {"R", "文化、体育和娱乐业"},
            {"S", "公共管理、社会保障和社会组织"},
            {"T", "国际组织"}};

    /**
     * In these four arrays the index is the value sent, because each radio button's tag is its
     * index as text: picking index 1 of SORTS sends sort "1", and index 0 sends "0", the same as
     * ALL. Reordering entries therefore changes the codes the server receives.
     */
    private static final String[] SORTS = {"默认排序", "成立日期从新到旧", "成立日期从旧到新", "注册资本从高到低", "注册资本从低到高"};
    private static final String[] STATUSES = {"不限", "存续", "在业", "注销", "吊销", "迁出"};
    private static final String[] CAPITALS = {"不限", "100万以内", "100-500万", "500-1000万", "1000-5000万", "5000万以上"};
    private static final String[] YEARS = {"不限", "1年内", "1-3年", "3-5年", "5-10年", "10年以上"};

    private final Context mContext;
    private final String[] titles;
    private final OnFilterDoneListener onFilterDoneListener;

    /**
     * Current choices, kept across panels until a panel changes them; they are the arguments of
     * every report.
     */
    private String area = ALL;
    private String industry = ALL;
    private String status = ALL;
    private String capital = ALL;
    private String year = ALL;
    private String sort = ALL;

    public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        switch (position) {
            case 0:
                return createAreaView();
            case 1:
                return createIndustryView();
            default:
                return createMoreView();
        }
    }

    /**
     * With no listener the choice is still stored but nothing is reported.
     */
    private void onFilterDone(int position, String title) {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, title, area, industry, status, capital, year, sort);
        }
    }

    /**
     * 地区：左边省份（第一项全国），右边所选省份的城市（第一项全省）。
     */
    private View createAreaView() {
        // A null result is treated as an empty list, which leaves only the whole-country row.
        List<ProvinceData> cityList = CompanySearchActivity.getCity(mContext);
        final List<ProvinceData> provinces = cityList == null ? new ArrayList<ProvinceData>() : cityList;

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.HORIZONTAL);
        // Fixed at 320 dp tall, with the province and city lists each taking half the width by
        // weight.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)));

        final List<String> provinceNames = new ArrayList<>();
        // Row 0 is the tab's own title standing for the whole country, so province row n maps to
        // provinces.get(n - 1).
        provinceNames.add(titles[0]);
        for (ProvinceData province : provinces) {
            provinceNames.add(province.getName());
        }
        final ListView provinceLv = createListView(provinceNames);
        provinceLv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBackground));
        final List<String> cityNames = new ArrayList<>();
        final ArrayAdapter<String> cityAdapter = createArrayAdapter(cityNames);
        final ListView cityLv = new ListView(mContext);
        cityLv.setAdapter(cityAdapter);
        cityLv.setBackgroundColor(Color.WHITE);

        root.addView(provinceLv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(cityLv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // One-element array so both anonymous listeners can share and change the chosen province,
        // as captured locals must be final; null until a province is tapped, and null again after
        // row 0.
        final ProvinceData[] selected = new ProvinceData[1];
        provinceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Clearing first empties the city list for row 0 and drops the previous province's
                // cities before new ones are added.
                cityNames.clear();
                if (pos == 0) {
                    selected[0] = null;
                    cityAdapter.notifyDataSetChanged();
                    // Choosing the whole country reports at once and restores the tab's own title.
                    area = ALL;
                    onFilterDone(0, titles[0]);
                    return;
                }
                // A province tap only fills the city list, with the whole-province row first; area
                // and the listener are untouched until a city row is tapped. Tapping row 3 picks
                // provinces.get(2).
                ProvinceData province = provinces.get(pos - 1);
                selected[0] = province;
                cityNames.add("全省");
                if (province.getCities() != null) {
                    for (CityData city : province.getCities()) {
                        cityNames.add(city.getName());
                    }
                }
                cityAdapter.notifyDataSetChanged();
            }
        });
        cityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                ProvinceData province = selected[0];
                if (province == null) {
                    return;
                }
                // Row 0 sends the province's adcode and name, row k the adcode and name of city k
                // - 1. When getCities() is null only row 0 exists, so the else branch never reads
                // the null list.
                if (pos == 0) {
                    area = province.getAdcode();
                    onFilterDone(0, province.getName());
                } else {
                    CityData city = province.getCities().get(pos - 1);
                    area = city.getAdcode();
                    onFilterDone(0, city.getName());
                }
            }
        });
        return root;
    }

    /**
     * 行业：国民经济行业门类，第一项全部行业。
     */
    private View createIndustryView() {
        List<String> names = new ArrayList<>();
        for (String[] item : INDUSTRIES) {
            names.add(item[1]);
        }
        ListView listView = createListView(names);
        // Same fixed 320 dp height as the area panel.
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Row 0 gives ALL and restores the tab's own title; other rows send their code and
                // show their label as the title.
                industry = INDUSTRIES[pos][0];
                onFilterDone(1, pos == 0 ? titles[1] : INDUSTRIES[pos][1]);
            }
        });
        return listView;
    }

    /**
     * 更多筛选：排序、经营状态、注册资本、成立年限，各选一项后点确定；重置回到不限。
     */
    private View createMoreView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(15), dp(10), dp(15), dp(10));

        // Sections stack in this order; each call also adds the section title above its group.
        final RadioGroup sortGroup = addSection(root, "排序", SORTS);
        final RadioGroup statusGroup = addSection(root, "经营状态", STATUSES);
        final RadioGroup capitalGroup = addSection(root, "注册资本", CAPITALS);
        final RadioGroup yearGroup = addSection(root, "成立年限", YEARS);

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40));
        buttonsLp.topMargin = dp(15);
        root.addView(buttons, buttonsLp);

        TextView resetTv = createButton("重置", ContextCompat.getColor(mContext, R.color.colorBlackText),
                ContextCompat.getColor(mContext, R.color.colorBackground));
        TextView sureTv = createButton("确定", Color.WHITE, ContextCompat.getColor(mContext, R.color.colorPrimary));
        buttons.addView(resetTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        buttons.addView(sureTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only re-checks the first button of each group; stored values and the
                // listener stay untouched until confirm is pressed.
                sortGroup.check(sortGroup.getChildAt(0).getId());
                statusGroup.check(statusGroup.getChildAt(0).getId());
                capitalGroup.check(capitalGroup.getChildAt(0).getId());
                yearGroup.check(yearGroup.getChildAt(0).getId());
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reads all four groups at once and leaves area and industry as they were.
                sort = checkedValue(sortGroup);
                status = checkedValue(statusGroup);
                capital = checkedValue(capitalGroup);
                year = checkedValue(yearGroup);
                onFilterDone(2, titles[2]);
            }
        });
        return root;
    }

    private RadioGroup addSection(LinearLayout root, String title, String[] options) {
        TextView titleTv = new TextView(mContext);
        titleTv.setText(title);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlackText));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = dp(8);
        root.addView(titleTv, titleLp);

        HorizontalScrollView scrollView = new HorizontalScrollView(mContext);
        scrollView.setHorizontalScrollBarEnabled(false);
        RadioGroup group = new RadioGroup(mContext);
        group.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < options.length; i++) {
            RadioButton button = new RadioButton(mContext);
            // A unique id per button is needed because RadioGroup checks and reports buttons by
            // id.
            button.setId(View.generateViewId());
            // The index as text is what checkedValue returns as the filter value.
            button.setTag(String.valueOf(i));
            button.setText(options[i]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            button.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlackText));
            group.addView(button);
        }
        // Starting with the first option checked means each group reports "0" until the user picks
        // another.
        group.check(group.getChildAt(0).getId());
        scrollView.addView(group);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return group;
    }

    private String checkedValue(RadioGroup group) {
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        // Falls back to ALL when no button is found for the checked id.
        return checked == null ? ALL : (String) checked.getTag();
    }

    private TextView createButton(String text, int textColor, int bgColor) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(textColor);
        button.setBackgroundColor(bgColor);
        return button;
    }

    private ListView createListView(List<String> items) {
        ListView listView = new ListView(mContext);
        listView.setAdapter(createArrayAdapter(items));
        listView.setBackgroundColor(Color.WHITE);
        return listView;
    }

    private ArrayAdapter<String> createArrayAdapter(List<String> items) {
        return new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items);
    }

    /**
     * Converts dp to pixels for this screen; at density 2.0, dp(320) gives 640 px, and the cast
     * drops any fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
