/*
 * Drives a company search screen: the user types a keyword or taps a saved one, picks area,
 * industry and further filters from a drop-down menu, and the injected presenter loads pages of
 * results into one of two refreshable lists. onDoRefresh and onDoNextPage build each request from
 * the shared key, pageNo and filter fields, and type decides whether loadList or loadLegalList is
 * called. The presenter answers through the View callbacks, which fill the matching adapter, set
 * the result count and turn paging on or off. The isPullRefresh flag is set before every request
 * and cleared in completeLoading or legalCompleteLoading, so a second request cannot start while
 * one is running. Keywords are saved to and read from the search history under the "company" key.
 */
package com.jaldevo.zqtcompany.contact.cosquare.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.util.KeyBoardUtil;
import com.jaldevo.lib.base.view.edittext.ClearEditText;
import com.jaldevo.lib.base.view.filter.DropDownMenu;
import com.jaldevo.lib.base.view.filter.interfaces.OnFilterDoneListener;
import com.jaldevo.lib.base.view.gridview.SkuFlowLayout;
import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.lib.base.view.recyclerview.OnNextPageListener;
import com.jaldevo.lib.base.view.recyclerview.RefreshRecyclerView;
import com.jaldevo.lib.base.view.recyclerview.RefreshRecyclerViewUtil;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.zqt.common.db.search.CurrentSearch;
import com.jaldevo.zqtcompany.contact.ContactBaseActivity;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.cosquare.data.CompanyData;
import com.jaldevo.zqtcompany.contact.cosquare.data.CompanyListData;
import com.jaldevo.zqtcompany.contact.cosquare.data.LegalCompanyData;
import com.jaldevo.zqtcompany.contact.cosquare.data.LegalCompanyListData;
import com.jaldevo.zqtcompany.contact.cosquare.search.filter.DropMenuAdapter;
import com.jaldevo.zqtcompany.contact.cosquare.search.filter.data.ProvinceData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CompanySearchActivity extends ContactBaseActivity implements CompanySearchContract.View, OnFilterDoneListener, TextView.OnEditorActionListener {

    /**
     * First page number; loadSuccess and loadLegal replace the adapter list only when the server
     * reports this page, and append otherwise.
     */
    private final static int PAGE_STARTING = 1;
    private Toolbar toolbar;
    private TextView searchBtn;
    private ClearEditText searchEt;
    private TextView numTv;
    private LinearLayout resultLl;
    private LinearLayout searchHisLl;
    private RefreshRecyclerView coRecyclerView;
    private RefreshRecyclerView legalRecyclerView;
    private SearchCoAdapter coAdapter;
    private SearchLegalAdapter legalAdapter;
    /**
     * Backing list handed to coAdapter in onCreate; later results reach the adapter through
     * resetList and addList.
     */
    List<CompanyData> companyDataList;
    List<LegalCompanyData> legalDataList;
    /**
     * Page to request next: set to PAGE_STARTING on refresh, incremented for the next page, then
     * overwritten by the page number the server reports.
     */
    private int pageNo;
    /**
     * Current search keyword; filter changes re-run the search only when it is non-empty.
     */
    private String key;
    /**
     * True while a request is outstanding. Both lists share it, so a pull on either list is
     * ignored until the matching complete callback clears it.
     */
    private boolean isPullRefresh =false;
    /**
     * Filter values sent with every request; each starts as "0" and is replaced through
     * onFilterDone.
     */
    private String sorter="0",status="0",capital="0",year="0",industry="0";
    private String adcode="0";
    /**
     * Intent extra "type", default 0: values 0 and 1 query through loadList, and any other value
     * goes through loadLegalList.
     */
    private int type;
    private ImageView deleteHisBtn;
    private SkuFlowLayout keyHisFl;
    private DropDownMenu dropDownMenu;
    private LinearLayout mFilterContentView;

    /**
     * Set by CompanySearchActivity_MembersInjector; attached to this view in register and detached
     * in unRegister.
     */
    @Inject
    CompanySearchPresenter companySearchPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar = findViewById(R.id.app_frag_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);

        searchEt = findViewById(R.id.search_company_act_et);
        searchEt.setOnEditorActionListener(this);
        searchBtn = findViewById(R.id.search_company_act_btn);
        numTv = findViewById(R.id.search_company_act_num);
        coRecyclerView = findViewById(R.id.search_company_act_list);
        coRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        companyDataList = new ArrayList<>();
        coAdapter = new SearchCoAdapter(this,companyDataList);
        coRecyclerView.setAdapter(coAdapter);
        coAdapter.notifyDataSetChanged();
        coRecyclerView.setRefreshEnable(true);
        RefreshRecyclerViewUtil.initRefreshViewColorSchemeColors(coRecyclerView, getResources());
        legalRecyclerView = findViewById(R.id.search_company_act_list_by_name);
        legalRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        legalDataList = new ArrayList<>();
        legalAdapter = new SearchLegalAdapter(this,legalDataList);
        legalRecyclerView.setAdapter(legalAdapter);
        legalAdapter.notifyDataSetChanged();
        RefreshRecyclerViewUtil.initRefreshViewColorSchemeColors(legalRecyclerView, getResources());
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropdown);
        mFilterContentView = (LinearLayout) findViewById(R.id.mFilterContentView);

        searchHisLl = findViewById(R.id.search_history_ll);
        resultLl = findViewById(R.id.search_company_act_result);
        deleteHisBtn = findViewById(R.id.search_delete_history);
        keyHisFl = findViewById(R.id.search_history_content);

        // Must run after dropDownMenu is looked up, because it installs the menu adapter on that
        // view.
        initSelectMenu();
        type = getIntent().getIntExtra("type",0);
        if (type == 0){
            searchEt.setHint("搜索你想找的企业名、人名等");
        }else if (type == 1){
            searchEt.setHint("搜索你想找的企业名、人名等");
        }else {
            searchEt.setHint("搜索你想找的企业名、人名等");
        }

        // Listeners are wired last because they reference the views and adapters created above.
        onListener();
    }
    //读取raw中的city.json
    public static List<ProvinceData> getCity(Context context) {
        String cityJson = readFileFromRaw(context,R.raw.city);
        if (cityJson != null) {
            Gson gson = new Gson();
            return gson.fromJson(cityJson, new TypeToken<List<ProvinceData>>(){}.getType());
        }

        return null;
    }
    /**
     * Reads a raw resource fully and returns it as a string in the platform default charset.
     * Returns null for a null context, a negative id, or any exception while opening or reading.
     */
    public static String readFileFromRaw(Context context, int resourceId) {
        if(context == null || resourceId < 0) {
            return null;
        }

        String result = null;

        try {
            InputStream inputStream = context.getResources().openRawResource(resourceId);
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // read returns -1 at end of stream; each write copies only len bytes, so a short final
            // read adds no stale bytes from the buffer.
            while((len = inputStream.read(buffer)) != -1){
                outStream.write(buffer, 0, len);
            }
            outStream.close();
            inputStream.close();
            result = outStream.toString();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    private void initSelectMenu() {
        // The order matters: onFilterDone handles position 0 as area, 1 as industry and 2 as the
        // further filters.
        String headers[] = {"全国","第一行业", "更多筛选"};
        DropMenuAdapter dropMenuAdapter = new DropMenuAdapter(this, headers, this);
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
    }
    private void onListener() {

        // Tapping the field switches from the results to the history panel and rebuilds the chips
        // from saved keywords. When there is no history, the old chips are left in place.
        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultLl.setVisibility(View.GONE);
                searchHisLl.setVisibility(View.VISIBLE);
                List<String> keyHis = CurrentSearch.getSearch().getHisSearch("company");

                if(keyHis != null && keyHis.size()>0) {
                    setFlowLayoutData(keyHis,keyHisFl);
                }
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyword is captured into key at tap time, so later refreshes and pages reuse
                // it even if the field is edited afterwards.
                key = searchEt.getText().toString();

                if (!StringUtils.isEmpty(key)){
                    resultLl.setVisibility(View.VISIBLE);
                    searchHisLl.setVisibility(View.GONE);
                    // Saved before searching so the keyword appears among the history chips the
                    // next time the field is tapped.
                    CurrentSearch.getSearch().saveKeyToDB("company",key);
                    onDoRefresh();
                }else {
                    ToastUtils.showLong("请输入关键字");

                }

            }
        });

        deleteHisBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog cannot be cancelled; only the positive button clears the stored
                // history and the chips on screen.
                new PanterDialog(CompanySearchActivity.this).setMessage("确认删除全部历史记录？").setNegative("取消")
                        .setPositive("确定", new OnDialogClickListener() {
                            @Override
                            public void onDialogButtonClicked(PanterDialog dialog) {
                                CurrentSearch.getSearch().removeSearch("company");
                                keyHisFl.removeAllViews();
                            }
                        })
                        .withAnimation(Animation.SLIDE)
                        .isCancelable(false)
                        .show();
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintKbTwo();
                finish();
            }
        });


        // Both lists call the same onDoRefresh and onDoNextPage, so pulling either list reloads
        // according to type, not according to which list was pulled.
        coRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDoRefresh();
            }
        });

        coRecyclerView.setOnNextPageListener(new OnNextPageListener() {
            @Override
            public void onNextPage() {
                onDoNextPage();
            }
        });

        legalRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDoRefresh();
            }
        });

        legalRecyclerView.setOnNextPageListener(new OnNextPageListener() {
            @Override
            public void onNextPage() {
                onDoNextPage();
            }
        });

        coAdapter.setOnItemDetailClickListener(new SearchCoAdapter.onItemDetailListener() {
            @Override
            public void onDetailClick(int position, CompanyData companyData) {
                // Html.fromHtml(...).toString() turns the marked-up company name into plain text
                // for the container title.
                String name = Html.fromHtml(companyData.getCompany_name_s()).toString();

                // The anonymous ContainerApp describes the detail page: the URL is built from the
                // company id, the title is the plain name, and the id is null.
                ContainerApp containerApp = new ContainerApp() {
                    @Override
                    public String getUrl() {
                        return "https://details.app.directory.example/comDetail/" + companyData.getId();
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
                ContainerUtil.openPrivateH5(CompanySearchActivity.this,containerApp);
            }
        });

        legalAdapter.setOnItemDetailClickListener(new SearchLegalAdapter.onItemDetailListener() {
            @Override
            public void onDetailClick(int position, LegalCompanyData legalCompanyData) {
                // Clicks on entries without an id are ignored. The id is cut at the first
                // underscore, so an id of "123_4" opens the page for "123".
                if (legalCompanyData != null && legalCompanyData.getId() != null && !StringUtils.isEmpty(legalCompanyData.getId())){
                    String id = legalCompanyData.getId().split("_")[0];

                    ContainerApp containerApp = new ContainerApp() {
                        @Override
                        public String getUrl() {
                            return "https://details.directory.example/company/"+ id;
                        }

                        @Override
                        public String getName() {
                            return legalCompanyData.getCompanyName();
                        }

                        @Override
                        public String getId() {
                            return null;
                        }
                    };
                    ContainerUtil.openPrivateH5(CompanySearchActivity.this,containerApp);
                }

            }
        });
    }

    /**
     * Rebuilds the chip row by removing the old chips and inflating one CheckBox per keyword in
     * list order. Each chip captures its index, so tapping it puts that keyword into key and the
     * field, shows the results and refreshes, without saving the keyword to history again.
     */
    private void setFlowLayoutData(final List<String> childrenList,SkuFlowLayout skuFlowLayout) {
        skuFlowLayout.removeAllViews();
        for (int i = 0; i < childrenList.size(); i++) {
            CheckBox rb = (CheckBox) View.inflate(this, R.layout.item_flowlayout_content, null);
            rb.setText(childrenList.get(i));
            final int index = i;
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    key = childrenList.get(index);
                    searchEt.setText(key);
                    resultLl.setVisibility(View.VISIBLE);
                    searchHisLl.setVisibility(View.GONE);
                    onDoRefresh();
                }
            });

            skuFlowLayout.addView(rb);
        }
    }

    /**
     * Restarts at page 1 with the current key and filters. Nothing happens while isPullRefresh is
     * set, so a refresh asked for during a load is dropped.
     */
    protected void onDoRefresh() {
        if (!isPullRefresh){
            pageNo = PAGE_STARTING;
            isPullRefresh=true;
            if (type==0){
                companySearchPresenter.loadList(sorter,String.valueOf(pageNo),key,status,capital,year,industry,adcode);
            }else if (type ==1){
                companySearchPresenter.loadList(sorter,String.valueOf(pageNo),key,status,capital,year,industry,adcode);
            }else {
                companySearchPresenter.loadLegalList(sorter,String.valueOf(pageNo),key,status,capital,year,industry,adcode);
            }
        }

    }

    /**
     * Requests the page after the last one the server reported: after a reply for page 2, this
     * sends "3". It is gated by isPullRefresh as well, so it cannot overlap a refresh.
     */
    protected void onDoNextPage() {
        if (!isPullRefresh){
            pageNo++;
            isPullRefresh=true;
            if (type==0){
                companySearchPresenter.loadList(sorter,String.valueOf(pageNo),key,status,capital,year,industry,adcode);
            }else if (type ==1){
                companySearchPresenter.loadList(sorter,String.valueOf(pageNo),key,status,capital,year,industry,adcode);
            }else {
                companySearchPresenter.loadLegalList(sorter,String.valueOf(pageNo),key,status,capital,year,industry,adcode);
            }
        }

    }

    @Override
    public int layoutID() {
        return R.layout.search_company_act;
    }

    @Override
    public void unRegister() {
        super.unRegister();
        companySearchPresenter.detachView();
    }

    /**
     * Attaches this activity as the presenter's view so that presenter results reach loadSuccess
     * and the other callbacks.
     */
    @Override
    public void register() {
        super.register();
        companySearchPresenter.attachView(this);
    }

    /**
     * Shows the adapter's empty state with code 1 (the no-result case uses 0) and stops further
     * paging.
     */
    @Override
    public void loadError() {
        coAdapter.setEmpty(1);
        coRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    public void loadSuccess(CompanyListData data) {
        if (data != null){
            coRecyclerView.setVisibility(View.VISIBLE);
            if (data.getRecordCount() < 5000){
                numTv.setText(" " + data.getRecordCount() + " ");
            }else {
                numTv.setText(" 5000+ " );
            }

            if (data.getRecordCount()<=0){
                coAdapter.setEmpty(0);
                coRecyclerView.setLoadMoreEnable(false);
                return;
            }

            // The server's current page replaces the local counter, so a page-1 reply replaces the
            // list and any later page appends. Paging stays on while curPage is below pageCount:
            // page 2 of 3 enables it, and page 3 of 3 disables it.
            pageNo = data.getCurPage();
            if (pageNo == PAGE_STARTING) {
                coAdapter.resetList(data.getItemList());
            } else {
                coAdapter.addList(data.getItemList());

            }
            if (pageNo < data.getPageCount()) {
                coRecyclerView.setLoadMoreEnable(true);
            } else {
                coRecyclerView.setLoadMoreEnable(false);
            }

            coAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops the company list's refresh indicator and clears isPullRefresh, which lets the next
     * refresh or page request through.
     */
    @Override
    public void completeLoading() {
        coRecyclerView.refreshComplete();
        isPullRefresh =false;
    }

    @Override
    public void loadLegalError() {
        legalAdapter.setEmpty(1);
        legalRecyclerView.setLoadMoreEnable(false);
    }

    /**
     * Same flow as loadSuccess, applied to the legal list and adapter; both methods write the
     * shared numTv and pageNo.
     */
    @Override
    public void loadLegal(LegalCompanyListData data) {
        if (data != null){
            legalRecyclerView.setVisibility(View.VISIBLE);
            if (data.getRecordCount() < 5000){
                numTv.setText(" " + data.getRecordCount() + " ");
            }else {
                numTv.setText(" 5000+ " );
            }

            if (data.getRecordCount()<=0){
                legalAdapter.setEmpty(0);
                legalRecyclerView.setLoadMoreEnable(false);
                return;
            }

            pageNo = data.getCurPage();
            if (pageNo == PAGE_STARTING) {
                legalAdapter.resetList(data.getItemList());
            } else {
                legalAdapter.addList(data.getItemList());

            }
            if (pageNo < data.getPageCount()) {
                legalRecyclerView.setLoadMoreEnable(true);
            } else {
                legalRecyclerView.setLoadMoreEnable(false);
            }

            legalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counterpart of completeLoading for the legal list; it clears the same shared isPullRefresh
     * flag.
     */
    @Override
    public void legalCompleteLoading() {
        legalRecyclerView.refreshComplete();
        isPullRefresh =false;
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Position 2 carries the further filters (sort, capital, year, status) and leaves the tab
     * title unchanged. Positions 0 and 1 update their tab title and set the area code or the
     * industry. A change re-runs the search from page 1 only when a keyword has been entered, and
     * the menu closes in every case.
     */
    @Override
    public void onFilterDone(int position, String positionTitle, String area, String industry, String statusFil, String capitalFil, String yearFil, String sort) {
        if(position == 2){
            sorter = sort;
            capital =capitalFil;
            year = yearFil;
            status = statusFil;
            if (!StringUtils.isEmpty(key)) {
                onDoRefresh();
            }
        }else{
            dropDownMenu.setPositionIndicatorText(position,positionTitle);
            if(position == 0){
                adcode = area;
                if (!StringUtils.isEmpty(key)) {
                    onDoRefresh();
                }
            }else if(position == 1){
                this.industry = industry;
                if (!StringUtils.isEmpty(key)) {
                    onDoRefresh();
                }
            }

        }

        dropDownMenu.close();

    }

    /**
     * The first back press closes an open filter menu instead of leaving, and otherwise finishes
     * the activity. Repeated events from a held key fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(dropDownMenu.isShowing()){
                dropDownMenu.close();

            }else{
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles the keyboard's search action on the search field the same way as the search button,
     * then hides the keyboard. Returning true consumes the action; other actions or views return
     * false so the default handling runs.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if(textView.getId() == R.id.search_company_act_et && actionId == EditorInfo.IME_ACTION_SEARCH) {
            key = searchEt.getText().toString();
            if (!StringUtils.isEmpty(key)){
                resultLl.setVisibility(View.VISIBLE);
                searchHisLl.setVisibility(View.GONE);
                CurrentSearch.getSearch().saveKeyToDB("company",key);
                onDoRefresh();
            }else {
                ToastUtils.showLong("请输入关键字");

            }
            if(getCurrentFocus()!=null) {
                KeyBoardUtil.hideKeyboard(getCurrentFocus(), CompanySearchActivity.this);
            }
           return true;
        }
        return false;
    }
}
