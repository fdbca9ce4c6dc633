/*
 * Activity screen that searches organization members by keyword and switches between a
 * saved-keyword history panel and a result list. A search starts from the search button, the
 * keyboard's search action, or a tap on a history chip. The first two save the key under the "org"
 * history bucket before searching, and the chip path does not save it. Each search goes through
 * the injected presenter, which calls back searchResult or searchError. searchResult stores the
 * list in searchTObjects so that a row click can map its position back to a member, and row
 * actions open a chat, confirm and place a phone call, or open member details.
 */
package com.jaldevo.zqtcompany.contact.orgstructure;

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
import com.jaldevo.zqt.common.db.search.CurrentSearch;
import com.jaldevo.zqtcompany.contact.ContactBaseActivity;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.adapter.MemberListAdapter;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchOrgActivity extends ContactBaseActivity implements SearchOrgContract.View,
    TextView.OnEditorActionListener {

    /**
     * Assigned directly by SearchOrgActivity_MembersInjector, so it must not be private and stays
     * null until injection has run.
     */
    @Inject
    SearchOrgPresenter searchOrgPresenter;
    private ClearEditText searchEt;
    private TextView searchBtn;
    private SkuFlowLayout keyHisFl;
    private RecyclerView searchRecyclerView;
    private MemberListAdapter searchInfoAdapter;
    private LinearLayout resultLl;
    private LinearLayout searchHisLl;
    private Toolbar toolbar;
    private ImageView deleteHisBtn;
    private LinearLayout empatyLl;
    private TextView emptyTv;
    /**
     * Members behind the list rows, indexed like the adapter; searchResult replaces it with the
     * same list it hands to the adapter rather than editing it.
     */
    private List<MembersData> searchTObjects = new ArrayList<>();
    /**
     * Last keyword searched, written by every search path.
     */
    private String key;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar=(Toolbar) findViewById(R.id.app_frag_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        searchEt=(ClearEditText) findViewById(R.id.search_company_act_et);
        searchHisLl=(LinearLayout) findViewById(R.id.search_history_ll);
        resultLl=(LinearLayout) findViewById(R.id.search_company_act_result);
        deleteHisBtn=(ImageView) findViewById(R.id.search_delete_history);
        keyHisFl=(SkuFlowLayout) findViewById(R.id.search_history_content);
        // Routes the keyboard's action key from the search field to onEditorAction.
        searchEt.setOnEditorActionListener(this);
        searchBtn=(TextView) findViewById(R.id.search_company_act_btn);
        searchRecyclerView=(RecyclerView) findViewById(R.id.fragment_search_alluser_listview);
        searchInfoAdapter=new MemberListAdapter(this);
        searchRecyclerView.setAdapter(searchInfoAdapter);
        searchRecyclerView.setFocusable(false);
        // Tells RecyclerView that adapter changes do not change the view's own size, so
        // notifyDataSetChanged does not force it to be measured again.
        searchRecyclerView.setHasFixedSize(true);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchRecyclerView.setNestedScrollingEnabled(false);
        empatyLl=(LinearLayout) findViewById(R.id.empty_Ll);
        emptyTv=(TextView) findViewById(R.id.empty_tv);
        // Runs after all views and the adapter are bound, because every listener set here
        // dereferences them.
        initListener();
    }


    public void initListener() {
        // Tapping the field switches to the history panel and rebuilds the chips from the stored
        // "org" history; on null or empty history the flow layout keeps whatever chips it already
        // had.
        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultLl.setVisibility(View.GONE);
                searchHisLl.setVisibility(View.VISIBLE);
                List<String> hisSearch=CurrentSearch.getSearch().getHisSearch("org");
                if(hisSearch!=null&&hisSearch.size()>0){
                    setFlowLayoutData(hisSearch,keyHisFl);
                }
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StringUtils.isEmpty only rejects null or zero length, so a key of only spaces
                // such as " " is still saved and searched.
                key= searchEt.getText().toString();
                if(!StringUtils.isEmpty(key)){
                    resultLl.setVisibility(View.VISIBLE);
                    searchHisLl.setVisibility(View.GONE);
                    // The key is saved before the request, so it enters history even if the search
                    // later fails.
                    CurrentSearch.getSearch().saveKeyToDB("org", key);
                    searchOrgPresenter.searchUser(key);
                }else{
                    ToastUtils.showLong("请输入关键字");
                }
            }
        });
        deleteHisBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-cancelable, so only its two buttons close it; on confirm the stored history
                // is cleared and the chips are removed at once, keeping the panel in step with the
                // store.
                new PanterDialog(SearchOrgActivity.this).setMessage("确认删除全部历史记录？")
                    .setNegative("取消")
                    .setPositive("确定", new OnDialogClickListener() {
                        @Override
                        public void onDialogButtonClicked(PanterDialog dialog) {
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
                // The keyboard is hidden before finish so it does not stay up over the previous
                // screen.
                hintKbTwo();
                finish();
            }
        });


        searchInfoAdapter.setOnItemMsgClickListener(new MemberListAdapter.onItemMsgListener() {
            @Override
            public void onMsgClick(int position, MembersData entity) {
                // A chat opens only when the member has a non-null, non-empty IM id; otherwise the
                // tap does nothing.
                if (entity.getImId() != null && !StringUtil.isEmpty(entity.getImId())) {
                    SessionHelper.startP2PSession(SearchOrgActivity.this, entity.getImId());
                }
            }
        });
        searchInfoAdapter.setOnItemCallClickListener(new MemberListAdapter.onItemCallListener() {
            @Override
            public void onCallClick(int position, final MembersData entity) {
                // The confirm dialog showing the member's phone is built only inside the granted
                // callback, so without the permission no dialog appears from here; pressing the
                // call button starts the call intent.
                PermissionMgr.checkCallPhonePermission(SearchOrgActivity.this, new PermissionMgr.PermissionGrantListener() {
                    @Override
                    public void permissionHasGranted(String permission) {
                        new PanterDialog(SearchOrgActivity.this).setMessage(entity.getPhone())
                            .setNegative("取消")
                            .setPositive("呼叫", new OnDialogClickListener() {
                                @Override
                                public void onDialogButtonClicked(PanterDialog dialog) {
                                    Intent callIntent = IntentUtils.getCallIntent(entity.getPhone());
                                    startActivity(callIntent);
                                }
                            })
                            .withAnimation(Animation.SLIDE).isCancelable(false)
                            .show();
                    }
                });
            }
        });

        searchInfoAdapter.setOnItemClickListener(new MemberListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is looked up in searchTObjects, which matches the rows only because
                // searchResult gives the adapter the same list.
                MembersData entity = searchTObjects.get(position);
                Intent intent = new Intent();
                // The details screen receives the user id, IM id and base id under the keys "id",
                // "imId" and "baseId".
                intent.putExtra("id", entity.getUserId());
                intent.putExtra("imId", entity.getImId());
                intent.putExtra("baseId", entity.getBaseId());
                intent.setClass(SearchOrgActivity.this, MemberDetailsActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Clears the layout and inflates one CheckBox chip per keyword. A chip tap fills the field,
     * shows the result panel and searches without saving the key again; for history ["a", "b"],
     * tapping the second chip searches "b". The loop index is copied to a final local so the
     * anonymous listener can capture it.
     */
    private void setFlowLayoutData(final List<String> childrenList,SkuFlowLayout keyFl){
        keyFl.removeAllViews();
        for(int i=0;i<childrenList.size();i++){
            CheckBox cb = (CheckBox) View.inflate(SearchOrgActivity.this, R.layout.item_flowlayout_content, null);
            cb.setText(childrenList.get(i));
            final int index=i;
            cb.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    key=childrenList.get(index);
                    searchEt.setText(key);
                    resultLl.setVisibility(View.VISIBLE);
                    searchHisLl.setVisibility(View.GONE);
                    searchOrgPresenter.searchUser(key);
                }
            });
            keyFl.addView(cb);
        }
    }


    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists; otherwise it does nothing.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()&&getCurrentFocus()!=null){
            if (getCurrentFocus().getWindowToken()!=null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Layout resource that the base activity inflates for this screen.
     */
    @Override
    public int layoutID() {
        return R.layout.org_search_act;
    }

    @Override
    public void register() {
        super.register();
        // Attaches this view so the presenter's callbacks reach searchResult and searchError;
        // unRegister detaches it again.
        searchOrgPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        searchOrgPresenter.detachView();
    }

    /**
     * Shows the empty panel with a network or server error text and hides the list; the previous
     * items and searchTObjects are left as they were.
     */
    @Override
    public void searchError() {
        empatyLl.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);
        emptyTv.setText("网络或服务器出现异常");
    }

    @Override
    public void searchResult(List<MembersData> list) {
        // A non-empty list is shown as is; null or size 0 takes the else branch, which resets both
        // searchTObjects and the adapter to a new empty list so no earlier row can still be
        // clicked.
        if(list!=null&&list.size()>0){
            empatyLl.setVisibility(View.GONE);
            searchRecyclerView.setVisibility(View.VISIBLE);
            searchTObjects = list;
            searchInfoAdapter.setItems(list);
            searchInfoAdapter.notifyDataSetChanged();
        }else{
            empatyLl.setVisibility(View.VISIBLE);
            searchRecyclerView.setVisibility(View.GONE);
            emptyTv.setText("很抱歉，没有找到相关的结果");
            searchTObjects = new ArrayList<MembersData>();
            searchInfoAdapter.setItems(searchTObjects);
            searchInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.search_company_act_et) {
            if(actionId== EditorInfo.IME_ACTION_SEARCH){
                key= searchEt.getText().toString();
                if(!StringUtils.isEmpty(key)){
                    resultLl.setVisibility(View.VISIBLE);
                    searchHisLl.setVisibility(View.GONE);
                    CurrentSearch.getSearch().saveKeyToDB("org", key);
                    searchOrgPresenter.searchUser(key);
                }else{
                    ToastUtils.showLong("请输入关键字");
                }
                if(getCurrentFocus()!=null){
                    KeyBoardUtil.hideKeyboard(getCurrentFocus(), SearchOrgActivity.this);
                }
                return true;
            }
            return false;
        }
        return false;
    }
}
