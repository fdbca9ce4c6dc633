/*
 * Shows a company directory screen with a toolbar, a three-tab indicator, a tappable line of
 * hot-search names, and a list that CoListAdapter fills with five hard-coded CompanyData records.
 * Choosing a tab changes only the type value that the search field later passes to
 * CompanySearchActivity; it does not reload the list. Tapping a list row or a hot-search name
 * opens a company detail web page through ContainerUtil.openPrivateH5, using an anonymous
 * ContainerApp whose URL ends with the company id. register and unRegister attach the injected
 * presenter to this screen as its view and detach it again.
 */
package com.jaldevo.zqtcompany.contact.cosquare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.jaldevo.lib.base.view.recyclerview.LoadMoreRecyclerView;
import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.zqtcompany.contact.ContactBaseActivity;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.cosquare.data.CompanyData;
import com.jaldevo.zqtcompany.contact.cosquare.search.CompanySearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CoSquareActivity extends ContactBaseActivity implements OnRecyclerViewItemClickListener, CoSquareContract.View {

    /**
     * This is the same list object given to the adapter, so resetList changes it as well.
     */
    List<CompanyData> datas;
    private CoListAdapter adapter;
    private LoadMoreRecyclerView recyclerView;

    private Toolbar toolbar;//toolbarContent
    private TextView toolbarTitleTextView;//toolbarTitle
    private TextView myBtn;
    private TextView hotTv;//hotContent
    private TextView searchEt;
    private MagicIndicator magicIndicator;
    /**
     * Tab titles in display order. The title click handler maps the tab index to a search type.
     */
    private String[] mTitles = new String[]{"全部", "企业名", "法人/股东"};
    private List<String> mDataList = Arrays.asList(mTitles);
    /**
     * Search type sent as the "type" extra: 0, 1 or 3 for tabs 0, 1 and 2. It starts at 0 to match
     * the first tab.
     */
    private int type = 0;
    /**
     * Filled by field injection. It must be set before register runs, because register calls it
     * with no null check.
     */
    @Inject
    CoSquarePresenter coSquarePresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar = (Toolbar) findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        toolbarTitleTextView = (TextView) findViewById(R.id.common_toolbar_title);
        myBtn = (TextView) findViewById(R.id.toolbar_right_btn_save);
        // setSupportActionBar must come first, or getSupportActionBar would not return the bar
        // backed by this toolbar. Turning off its own title leaves the custom title TextView as
        // the only title shown.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("企业名录");

        searchEt = (TextView) findViewById(R.id.cosquare_search);
        hotTv = (TextView) findViewById(R.id.item_co_hot);
        magicIndicator = (MagicIndicator) findViewById(R.id.cosquare_act_indicator);
        //recycleview初始化
        recyclerView = (LoadMoreRecyclerView) findViewById(R.id.cosquare_act_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //实例化列表数据接收的list
        datas = new ArrayList<CompanyData>();
        adapter = new CoListAdapter(this, datas);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        // The list is still empty here. initRecyclerView below fills it with the sample rows and
        // notifies again.
        adapter.notifyDataSetChanged();

        initRecyclerView();


        //indicator
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode makes the three titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CoSquareActivity.this, R.color.colorGreyText));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CoSquareActivity.this, R.color.colorBlackText));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No ViewPager drives this indicator, so the click moves the selection and
                        // the line itself by calling the page callbacks with a zero offset.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0.0f, 0);
                        // All three tabs set the same hint and differ only in type. The third tab
                        // maps to 3, not 2.
                        if (index == 0) {
                            searchEt.setText("搜索你想找的企业名、人名等");
                            type = 0;
                        } else if (index == 1) {
                            searchEt.setText("搜索你想找的企业名、人名等");
                            type = 1;
                        } else {
                            searchEt.setText("搜索你想找的企业名、人名等");
                            type = 3;
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));

                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(CoSquareActivity.this, R.color.colorBlackText));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        //点击
        SpannableStringBuilder hotSearch = new SpannableStringBuilder("热搜词：示例甲号测试样本演示数据集团 示例乙号测试样本演示集团 " +
                "示例丙号测试样本集团");
        // Each span opens the detail page of one hot-search name. Its URL uses the id given to the
        // record with that name in initRecyclerView.
        NoUnderLineClickableSpan tv1Span = new NoUnderLineClickableSpan() {
            @Override
            public void onClick(View widget) {

                // The ContainerApp supplies only a name and a URL, and getId returns null, as in
                // onItemClick.
                ContainerApp app =new ContainerApp() {
                    @Override
                    public String getId() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return "示例甲号测试样本演示数据集团";
                    }

                    @Override
                    public String getUrl() {
                        return  "https://details.company-directory.example/comDetail/53bc8f43-98f9-4c0f-a4ed-e88f323cc1aa";
                    }
                };
                ContainerUtil.openPrivateH5(CoSquareActivity.this, app);
            }
        };
        NoUnderLineClickableSpan tv2Span = new NoUnderLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                ContainerApp app =new ContainerApp() {
                    @Override
                    public String getId() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return "示例乙号测试样本演示集团";
                    }

                    @Override
                    public String getUrl() {
                        return  "https://details.company-directory.example/comDetail/4c2d029e-d31d-11e7-97ff-180373c3a58c";

                    }
                };
                ContainerUtil.openPrivateH5(CoSquareActivity.this, app);
            }
        };
        NoUnderLineClickableSpan tv3Span = new NoUnderLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                ContainerApp app =new ContainerApp() {
                    @Override
                    public String getId() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return "示例丙号测试样本集团";
                    }

                    @Override
                    public String getUrl() {
                        return  "https://details.company-directory.example/comDetail/3ba22b1e-d31f-11e7-ad81-180373c3a58c";
                    }
                };
                ContainerUtil.openPrivateH5(CoSquareActivity.this, app);
            }
        };

        // These offsets depend on the exact text above. The four-character label fills 0 to 4, the
        // first name 4 to 18 (14 characters), then a space, the second name 19 to 31 (12
        // characters), another space, and the third name from 32 to the end. Editing any name
        // means recomputing these offsets.
        hotSearch.setSpan(tv1Span, 4, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hotSearch.setSpan(tv2Span, 19, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hotSearch.setSpan(tv3Span, 32, hotSearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //分别设置颜色
        hotSearch.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlackText)), 0, 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The label from 0 to 4 is black and everything after it grey.
        // NoUnderLineClickableSpan.updateDrawState also paints its own ranges grey, so the names
        // stay grey either way.
        hotSearch.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorGreyText)), 4, hotSearch.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hotTv.setMovementMethod(LinkMovementMethod.getInstance());//此句代码一定要放，否则点击事件会无效
        hotTv.setText(hotSearch);

        // Listeners are attached last, after toolbar and searchEt have been looked up above.
        onListener();
    }

    private void onListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first, while this window still holds the focused view
                // whose window token hintKbTwo needs.
                hintKbTwo();
                finish();
            }
        });
        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is read when the field is tapped, so the tab chosen most recently decides
                // the search type sent.
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.setClass(CoSquareActivity.this, CompanySearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private int totalRecords;
    private int pageNo;
    /**
     * First page number. initRecyclerView resets pageNo to this value.
     */
    private static final int PAGE_STARTING = 1;

    /**
     * 填充初始数据
     */
    protected void initRecyclerView() {
        pageNo = PAGE_STARTING;
        // Five fixed records. The first three share their ids with the three hot-search detail
        // links.
        List<CompanyData> list = new ArrayList<>();
        CompanyData co0 = new CompanyData();
        co0.setCompany_adress_s("示例地址一");
        co0.setCompany_name_s("示例甲号测试样本演示数据集团");
        co0.setCompany_status_s("存续");
        co0.setId("53bc8f43-98f9-4c0f-a4ed-e88f323cc1aa");
        co0.setLegal_person_s("测试人甲");
        co0.setRegister_date_s("2008-05-12");
        co0.setRegistered_capital_s("6521.739万人民币");

        CompanyData co1 = new CompanyData();
        co1.setCompany_adress_s("示例地址二");
        co1.setCompany_name_s("示例乙号测试样本演示集团");
        co1.setCompany_status_s("注销");
        co1.setId("4c2d029e-d31d-11e7-97ff-180373c3a58c");
        co1.setLegal_person_s("测试人乙");
        co1.setRegister_date_s("2012-05-25");
        co1.setRegistered_capital_s("500万人民币");

        CompanyData co2 = new CompanyData();
        co2.setCompany_adress_s("示例地址三");
        co2.setCompany_name_s("示例丙号测试样本集团");
        co2.setCompany_status_s("存续");
        co2.setId("3ba22b1e-d31f-11e7-ad81-180373c3a58c");
        co2.setLegal_person_s("测试人乙");
        co2.setRegister_date_s("2006-10-31");
        co2.setRegistered_capital_s("3000万人民币");

        CompanyData co3 = new CompanyData();
        co3.setCompany_adress_s("示例地址四");
        co3.setCompany_name_s("示例丁号测试集团");
        co3.setCompany_status_s("存续");
        co3.setId("33c45c1a-ddf3-40db-bf1a-db78eff75888");
        co3.setLegal_person_s("测试人丙");
        co3.setRegister_date_s("1992-10-22");
        co3.setRegistered_capital_s("100000万人民币");

        CompanyData co4 = new CompanyData();
        co4.setCompany_adress_s("示例地址五");
        co4.setCompany_name_s("示例戊号测试样本商行");
        co4.setCompany_status_s("存续");
        co4.setId("9e66e5e1-e51f-11e7-8676-180373c3a58c");
        co4.setLegal_person_s("测试人丁");
        co4.setRegister_date_s("1993-04-22");
        co4.setRegistered_capital_s("66600万人民币");

        list.add(co0);
        list.add(co1);
        list.add(co2);
        list.add(co3);
        list.add(co4);

        // resetList replaces the contents of the shared list without notifying, so this
        // full-change notification is what redraws the rows.
        adapter.resetList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutID() {
        return R.layout.cosquare_act;
    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists. HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with the forced
        // flag.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void register() {
        // The base class registers first, and then the presenter is given this screen as its view.
        // unRegister reverses this and detaches it.
        super.register();
        coSquarePresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        coSquarePresenter.detachView();
    }


    // 跳转详情界面
    @Override
    public void onItemClick(View view, Object obj) {
        // The cast expects a CompanyData, which both adapter click paths pass: the per-row handler
        // passes the list item, and the adapter-level onClick passes the view tag.
        final CompanyData item = (CompanyData) obj;
        // Html.fromHtml turns any markup in the stored name into plain text for the page name.
        final String name = Html.fromHtml(item.getCompany_name_s()).toString();
        ContainerApp app = new ContainerApp() {
            @Override
            public String getUrl() {
               // The URL is the fixed detail path followed by the record id, the same form the
               // hot-search links use.
               return "https://details.company-directory.example/comDetail/" + item.getId();
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getId() {
                return null;
            }
        };
        ContainerUtil.openPrivateH5(CoSquareActivity.this, app);
    }

    /**
     * Base span for the hot-search names: grey text with no underline. Each anonymous subclass
     * replaces its empty onClick.
     */
    public class NoUnderLineClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.colorGreyText));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

        }
    }
}
