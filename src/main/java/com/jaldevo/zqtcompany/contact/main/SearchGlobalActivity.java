/*
 * Runs one keyword search over two contact sources at once, members and outer contacts, and shows
 * each result set in its own list inside a shared results area. Tapping the input shows a row of
 * past keywords instead. A search can start from the search button, the keyboard's search action
 * or a tapped history keyword. Each of these clears the two empty flags and asks the injected
 * presenter for outer results, then member results. The presenter answers through searchResult and
 * searchOuterSuccess in whatever order the replies arrive, and the flags let the second reply
 * decide whether to show the shared empty view.
 */
package com.jaldevo.zqtcompany.contact.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.util.KeyBoardUtil;
import com.jaldevo.lib.base.util.PermissionMgr;
import com.jaldevo.lib.base.view.edittext.ClearEditText;
import com.jaldevo.lib.base.view.gridview.SkuFlowLayout;
import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;
import com.jaldevo.zqt.common.db.search.CurrentSearch;
import com.jaldevo.zqtcompany.contact.ContactBaseActivity;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.adapter.MemberListAdapter;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity;
import com.jaldevo.zqtcompany.contact.outercontact.SearchOuterListAdapter;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchGlobalActivity extends ContactBaseActivity implements SearchGlobalContract.View, TextView.OnEditorActionListener {

    private Toolbar toolbar;
    private TextView searchBtn;
    private ClearEditText searchEt;
    private LinearLayout searchHisLl, resultLl, empatyLl;
    private ImageView deleteHisBtn;
    private SkuFlowLayout keyHisFl;
    /**
     * Last keyword searched; each of the three search paths sets it before calling the presenter.
     */
    private String key;

    private ClearEditText searchEditText;

    private RecyclerView searchRecyclerView;
    private MemberListAdapter searchInfoAdapter;
    /**
     * Member rows behind item clicks; searchResult replaces it with the delivered list so a
     * clicked position indexes the same items the adapter shows.
     */
    private List<MembersData> searchTObjects = new ArrayList<>();
    private LinearLayout orgSearchLl;

    private RecyclerView searchOuterRecyclerView;
    private SearchOuterListAdapter searchOuterInfoAdapter;
    /**
     * Outer-contact rows behind item clicks, kept in step with the outer adapter by
     * searchOuterSuccess in the same way as the member list.
     */
    private List<OuterMemberData> searchOuterTObjects = new ArrayList<>();
    private LinearLayout outSearchLl;
    private TextView emptyTv;

    /**
     * Each flag turns true when its source reports no results and is reset to false before every
     * search; the empty view appears only once both are true.
     */
    private boolean isOuterNull = false;
    private boolean isOrgNull = false;

    /**
     * Not private because the injector assigns it directly; it stays null until injection has run,
     * so searches need injection and register to have happened first.
     */
    @Inject
    SearchGlobalPresenter searchGlobalPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Views are looked up straight after super.onCreate, so the layout must already be set by
        // then.
        toolbar = findViewById(R.id.app_frag_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        searchEt = findViewById(R.id.search_company_act_et);
        searchHisLl = findViewById(R.id.search_history_ll);
        resultLl = findViewById(R.id.search_company_act_result);
        deleteHisBtn = findViewById(R.id.search_delete_history);
        keyHisFl = findViewById(R.id.search_history_content);
        searchEt.setOnEditorActionListener(this);

        searchBtn = findViewById(R.id.search_company_act_btn);

        orgSearchLl = findViewById(R.id.fragment_search_org_ll);
        searchRecyclerView = (RecyclerView) findViewById(R.id.fragment_search_alluser_listview);
        searchInfoAdapter = new MemberListAdapter(this);
        searchRecyclerView.setAdapter(searchInfoAdapter);
        // Both lists are made non-focusable and have nested scrolling turned off, so they neither
        // take focus from the search field nor scroll on their own; the outer list gets the same
        // setup below.
        searchRecyclerView.setFocusable(false);
        searchRecyclerView.setHasFixedSize(true);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchRecyclerView.setNestedScrollingEnabled(false);


        outSearchLl=findViewById(R.id.fragment_search_outer_ll);
        searchOuterRecyclerView = (RecyclerView) findViewById(R.id.fragment_search_outer_listview);
        searchOuterInfoAdapter = new SearchOuterListAdapter(this);
        searchOuterRecyclerView.setAdapter(searchOuterInfoAdapter);
        searchOuterRecyclerView.setFocusable(false);
        searchOuterRecyclerView.setHasFixedSize(true);
        searchOuterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchOuterRecyclerView.setNestedScrollingEnabled(false);

        empatyLl=findViewById(R.id.empty_Ll);
        emptyTv=findViewById(R.id.empty_tv);


        // Must come after every view and adapter above exists, since it attaches listeners to all
        // of them.
        initListener();
    }


    public void initListener() {
        //点击输入框时显示历史记录
        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field hides the results and shows the history; the chips are rebuilt
                // only when stored "org" history is non-empty, so an empty history leaves the
                // current chips in place.
                resultLl.setVisibility(View.GONE);
                searchHisLl.setVisibility(View.VISIBLE);
                List<String> hisSearch = CurrentSearch.getSearch().getHisSearch("org");
                if (hisSearch != null && hisSearch.size() > 0) {
                    setFlowLayoutData(hisSearch, keyHisFl);

                }

            }
        });


        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                key = searchEt.getText().toString();
                if (!StringUtils.isEmpty(key)) {
                    resultLl.setVisibility(View.VISIBLE);
                    searchHisLl.setVisibility(View.GONE);


                    // The keyword is stored under the "org" history key before the requests go
                    // out; the history-chip path does not store it again.
                    CurrentSearch.getSearch().saveKeyToDB("org", key);
                    // Both flags are reset so that an empty result left over from the previous
                    // search cannot trigger the empty view early.
                    isOrgNull = false;
                    isOuterNull = false;
                    // Two independent asynchronous requests whose replies can arrive in either
                    // order.
                    searchGlobalPresenter.searchOuterUser(key);
                    searchGlobalPresenter.searchUser(key);


                } else {
                    // On an empty keyword only a toast asking for a keyword is shown; the visible
                    // areas and the flags are left as they were.
                    ToastUtils.showLong("请输入关键字");
                }

            }
        });

        deleteHisBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-cancelable confirm dialog; only the positive button clears the stored
                // "org" history and removes the chips on screen.
                new PanterDialog(SearchGlobalActivity.this)
                        .setMessage("确认删除全部历史记录？")
                        .setNegative("取消")
                        .setPositive("确定", new OnDialogClickListener() {
                            @Override
                            public void onDialogButtonClicked(PanterDialog paterdialog) {
                                CurrentSearch.getSearch().removeSearch("org");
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
            public void onClick(View v) {
                // The keyboard is hidden before finishing, while a focused view still exists.
                hintKbTwo();
                finish();
            }
        });

        searchInfoAdapter.setOnItemMsgClickListener(new MemberListAdapter.onItemMsgListener() {
            @Override
            public void onMsgClick(int position, MembersData searchTObject) {

                // Opens a one-to-one chat only when the member has a non-empty IM id; otherwise
                // the tap does nothing.
                if (searchTObject.getImId() != null && !StringUtil.isEmpty(searchTObject.getImId())) {
                    SessionHelper.startP2PSession(SearchGlobalActivity.this, searchTObject.getImId());
                }

            }
        });

        searchInfoAdapter.setOnItemCallClickListener(new MemberListAdapter.onItemCallListener() {
            @Override
            public void onCallClick(int position, MembersData membersData) {

                // The confirm dialog, showing the member's phone number, appears only after the
                // call-phone permission is granted; the call intent starts only from its positive
                // button.
                PermissionMgr.checkCallPhonePermission(SearchGlobalActivity.this, new PermissionMgr.PermissionGrantListener() {
                    @Override
                    public void permissionHasGranted(String thisPermissionName) {
                        new PanterDialog(SearchGlobalActivity.this)
                                .setMessage(membersData.getPhone())
                                .setNegative("取消")
                                .setPositive("呼叫", new OnDialogClickListener() {
                                    @Override
                                    public void onDialogButtonClicked(PanterDialog paterDialog) {
                                        Intent callIntent = IntentUtils.getCallIntent(membersData.getPhone());
                                        startActivity(callIntent);
                                    }
                                })
                                .withAnimation(Animation.SLIDE)
                                .isCancelable(false)
                                .show();

                    }
                });

            }
        });

        searchInfoAdapter.setOnItemClickListener(new MemberListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes searchTObjects, which is the same list that searchResult
                // gave the adapter.
                MembersData searchTObject = searchTObjects.get(position);
                Intent intent = new Intent();
                // The detail screen receives the member as three extras: "id", "imId" and
                // "baseId".
                intent.putExtra("id", searchTObject.getUserId());
                intent.putExtra("imId",searchTObject.getImId());
                intent.putExtra("baseId",searchTObject.getBaseId());
                intent.setClass(SearchGlobalActivity.this, MemberDetailsActivity.class);
                startActivity(intent);

            }
        });

        searchOuterInfoAdapter.setOnItemClickListener(new SearchOuterListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OuterMemberData searchTObject = searchOuterTObjects.get(position);
                Intent intent = new Intent();
                // The whole outer contact is passed under "outer", so OuterMemberData must be
                // Parcelable or Serializable for this putExtra call to compile.
                intent.putExtra("outer", searchTObject);
                intent.setClass(SearchGlobalActivity.this, MemberDetailsActivity.class);
                startActivity(intent);
            }
        });

        searchOuterInfoAdapter.setOnItemCallClickListener(new SearchOuterListAdapter.onItemCallListener() {
            @Override
            public void onCallClick(int position,OuterMemberData membersData) {
                // Same permission-then-confirm flow as the member call button, using the outer
                // contact's phone number.
                PermissionMgr.checkCallPhonePermission(SearchGlobalActivity.this, new PermissionMgr.PermissionGrantListener() {
                    @Override
                    public void permissionHasGranted(String thisPermissionName) {
                        new PanterDialog(SearchGlobalActivity.this)
                                .setMessage(membersData.getPhone())
                                .setNegative("取消")
                                .setPositive("呼叫", new OnDialogClickListener() {
                                    @Override
                                    public void onDialogButtonClicked(PanterDialog paterDialog) {
                                        Intent callIntent = IntentUtils.getCallIntent(membersData.getPhone());
                                        startActivity(callIntent);
                                    }
                                })
                                .withAnimation(Animation.SLIDE)
                                .isCancelable(false)
                                .show();

                    }
                });

            }
        });

        searchOuterInfoAdapter.setOnItemMsgClickListener(new SearchOuterListAdapter.onItemMsgListener() {
            @Override
            public void onMsgClick(int position, OuterMemberData data) {

                // For outer contacts the message button opens an SMS with an empty body after the
                // SMS permission is granted; without a phone number it only shows a toast.
                PermissionMgr.checkSMSPermission(SearchGlobalActivity.this, new PermissionMgr.PermissionGrantListener() {
                    @Override
                    public void permissionHasGranted(String thisPermissionName) {
                        if (!StringUtils.isEmpty(data.getPhone())){
                            Intent sendSmsIntent = IntentUtils.getSendSmsIntent(data.getPhone(), "");
                            startActivity(sendSmsIntent);
                        }else {
                            ToastUtils.showLong(R.string.no_phone_num);
                        }


                    }
                });

            }
        });


    }

    /**
     * Rebuilds the history chips by inflating one CheckBox per keyword in list order. Tapping a
     * chip fills the input, shows the results area and runs both searches, without saving the
     * keyword to history again.
     */
    private void setFlowLayoutData(final List<String> childrenList, SkuFlowLayout skuFlowLayout) {
        // Clearing first keeps repeated taps on the input from stacking duplicate chips.
        skuFlowLayout.removeAllViews();
        for (int i = 0; i < childrenList.size(); i++) {

            CheckBox checkBoxMarker = (CheckBox) View.inflate(SearchGlobalActivity.this, R.layout.item_flowlayout_content, null);
            checkBoxMarker.setText(childrenList.get(i));
            // The index is copied into a final local so each click listener reads its own keyword.
            final int finalX = i;
            checkBoxMarker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    key = childrenList.get(finalX);
                    searchEt.setText(key);
                    resultLl.setVisibility(View.VISIBLE);
                    searchHisLl.setVisibility(View.GONE);
                    isOrgNull = false;
                    isOuterNull = false;
                    searchGlobalPresenter.searchOuterUser(key);
                    searchGlobalPresenter.searchUser(key);
                }


            });

            skuFlowLayout.addView(checkBoxMarker);
        }
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists; otherwise it does nothing.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    @Override
    public void searchError() {
        // Only the empty view is hidden; both lists and both flags keep their previous state.
        empatyLl.setVisibility(View.GONE);

    }

    /**
     * A non-empty list shows the member section and becomes the backing list. A null or empty list
     * hides the section and sets isOrgNull.
     */
    @Override
    public void searchResult(List<MembersData> searchTObjects) {


        if (searchTObjects != null && searchTObjects.size() > 0) {
            orgSearchLl.setVisibility(View.VISIBLE);
            this.searchTObjects = searchTObjects;
            searchInfoAdapter.setItems(searchTObjects);
            searchInfoAdapter.notifyDataSetChanged();
            empatyLl.setVisibility(View.GONE);


        } else {

            orgSearchLl.setVisibility(View.GONE);
            this.searchTObjects = new ArrayList<>();
            searchInfoAdapter.setItems(searchTObjects);
            searchInfoAdapter.notifyDataSetChanged();
            isOrgNull=true;

        }

        // Example: the outer reply arrives empty first, so isOuterNull is true and isOrgNull is
        // false, and nothing changes yet; then the member reply is empty, both flags are true, and
        // both sections hide behind the no-results message.
        if(isOrgNull&&isOuterNull){
            orgSearchLl.setVisibility(View.GONE);
            outSearchLl.setVisibility(View.GONE);
            empatyLl.setVisibility(View.VISIBLE);
            emptyTv.setText("很抱歉，没有找到相关的结果");
        }

    }

    /**
     * Mirror of searchResult for outer contacts, driving outSearchLl and isOuterNull.
     */
    @Override
    public void searchOuterSuccess(List<OuterMemberData> searchTObjects) {
        if (searchTObjects != null && searchTObjects.size() > 0) {

            outSearchLl.setVisibility(View.VISIBLE);
            this.searchOuterTObjects = searchTObjects;
            searchOuterInfoAdapter.setItems(searchTObjects);
            searchOuterInfoAdapter.notifyDataSetChanged();
            empatyLl.setVisibility(View.GONE);


        } else {
            isOuterNull=true;
            outSearchLl.setVisibility(View.GONE);
            this.searchOuterTObjects = new ArrayList<>();
            searchOuterInfoAdapter.setItems(searchTObjects);
            searchOuterInfoAdapter.notifyDataSetChanged();

        }

        // The same check as in searchResult, so the empty view appears no matter which of the two
        // replies lands last.
        if(isOrgNull&&isOuterNull){
            orgSearchLl.setVisibility(View.GONE);
            outSearchLl.setVisibility(View.GONE);
            empatyLl.setVisibility(View.VISIBLE);
            emptyTv.setText("很抱歉，没有找到相关的结果");
        }


    }


    @Override
    public int layoutID() {
        // The layout resource in which onCreate looks up every view.
        return R.layout.search_global_act;
    }

    @Override
    public void register() {
        super.register();
        // Attaching here is what gives the presenter a view to call back; searches before this
        // point would have no view to report to.
        searchGlobalPresenter.attachView(SearchGlobalActivity.this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // After detaching, the presenter no longer has this activity as its view.
        searchGlobalPresenter.detachView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles only the search action from the search field, following the same steps as the
        // search button.
        if (v.getId() == R.id.search_company_act_et && actionId == EditorInfo.IME_ACTION_SEARCH) {

            key = searchEt.getText().toString();
            if (!StringUtils.isEmpty(key)) {
                resultLl.setVisibility(View.VISIBLE);
                searchHisLl.setVisibility(View.GONE);
                CurrentSearch.getSearch().saveKeyToDB("org", key);

                isOrgNull = false;
                isOuterNull = false;
                searchGlobalPresenter.searchOuterUser(key);
                searchGlobalPresenter.searchUser(key);


            } else {

                ToastUtils.showLong("请输入关键字");


            }
            // The keyboard is hidden whether or not the keyword was empty.
            if (getCurrentFocus() != null) {
                KeyBoardUtil.hideKeyboard(getCurrentFocus(), SearchGlobalActivity.this);
            }
            // Returning true consumes the search action; other actions and other views return
            // false and keep their default handling.
            return true;
        }

        return false;
    }
}
