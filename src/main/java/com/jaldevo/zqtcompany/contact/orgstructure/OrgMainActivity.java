/*
 * Shows one level of the organization tree: the departments and members under a department id
 * taken from the launching intent. When the intent has no id, it uses the root id "0". onCreate
 * sets up the two lists and their click handlers, then asks the injected OrgMainPresenter for that
 * level. The answer comes back through getOrgDeptSuccess, which fills the adapters, or
 * getOrgDeptError, which switches to the empty layout. Tapping a department that has children
 * opens another instance of this screen for it, so deeper levels stack as activities; a department
 * without children opens OrgChildActivity instead.
 */
package com.jaldevo.zqtcompany.contact.orgstructure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.util.PermissionMgr;
import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;
import com.jaldevo.zqtcompany.contact.ContactBaseActivity;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.adapter.DepartmentListAdapter;
import com.jaldevo.zqtcompany.contact.adapter.MemberListAdapter;
import com.jaldevo.zqtcompany.contact.data.DepartmentsData;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity;
import com.jaldevo.zqtcompany.contact.orgstructure.data.OrgListData;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.session.SessionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class OrgMainActivity extends ContactBaseActivity implements OrgMainContract.View {
    /**
     * Set from outside by OrgMainActivity_MembersInjector, which is why the field is not private;
     * it is used by onCreate, register and unRegister.
     */
    @Inject
    OrgMainPresenter orgMainPresenter;

    private TextView searchEditText;
    private RecyclerView deparmentRecyclerView;
    private RecyclerView userRecyclerView;
    private DepartmentListAdapter departmentViewAdapter;
    private MemberListAdapter userViewAdapter;
    /**
     * Replaced by getOrgDeptSuccess, not refilled. The department click handler indexes into this
     * field, and the same list is handed to the adapter, so click positions match what is shown.
     */
    private List<DepartmentsData> departmentDataTObjects = new ArrayList<>();
    /**
     * Follows the same rule as the department list: getOrgDeptSuccess swaps in the server list,
     * and the member click handler reads positions from it.
     */
    private List<MembersData> membersDatas = new ArrayList<>();
    private Toolbar toolbar;
    private TextView toolbarTitleTextView; //标题
    private LinearLayout empatyLl; //空布局
    private ScrollView scrollView;
    private TextView emptyTv;
    /**
     * Holds "0" after onCreate when the intent carries no id, so the root level is requested.
     */
    private String curdepartmentId;
    private String curdepartmentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are the same "name" and "id" extras that the department click handler puts when it
        // opens a deeper level.
        curdepartmentName = getIntent().getStringExtra("name");
        curdepartmentId = getIntent().getStringExtra("id");
        toolbar = findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        toolbarTitleTextView = findViewById(R.id.common_toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // With no department name, the screen shows a fixed top-level title instead.
        if (StringUtils.isEmpty(curdepartmentName)) {
            toolbarTitleTextView.setText("组织架构");
        } else {
            toolbarTitleTextView.setText(curdepartmentName);
        }
        if (StringUtils.isEmpty(curdepartmentId)) {
            curdepartmentId = "0";
        }
        scrollView = findViewById(R.id.dep_and_user_contract_scrollview);
        searchEditText = findViewById(R.id.contact_organization_input_edittext);
        deparmentRecyclerView = findViewById(R.id.first_dep_and_user_department_listview);
        departmentViewAdapter = new DepartmentListAdapter(this);
        deparmentRecyclerView.setAdapter(departmentViewAdapter);
        // Both lists are made non-focusable so they do not take focus away from the ScrollView
        // that holds them.
        deparmentRecyclerView.setFocusable(false);
        deparmentRecyclerView.setHasFixedSize(true);
        deparmentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off because both lists sit inside one ScrollView and should
        // scroll with it rather than on their own.
        deparmentRecyclerView.setNestedScrollingEnabled(false);
        userRecyclerView = findViewById(R.id.first_dep_and_user_user_listview);
        userRecyclerView.setHasFixedSize(true);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userRecyclerView.setNestedScrollingEnabled(false);
        userViewAdapter = new MemberListAdapter(this);
        userRecyclerView.setAdapter(userViewAdapter);
        userRecyclerView.setFocusable(false);
        //设置焦点
        scrollView.setFocusable(true);//可以获取焦点
        scrollView.setFocusableInTouchMode(true);//输入模式
        // Focus is taken here so it stays off the search field, which acts only as a button that
        // opens SearchOrgActivity.
        scrollView.requestFocus();
        empatyLl = findViewById(R.id.empty_Ll);
        emptyTv = findViewById(R.id.empty_tv);
        userViewAdapter.setOnItemClickListener(new MemberListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The position comes from the adapter whose items are membersDatas, so it indexes
                // the list currently shown.
                MembersData membersData = membersDatas.get(position);
                intent.putExtra("id", membersData.getUserId());
                intent.putExtra("imId", membersData.getImId());
                intent.putExtra("baseId", membersData.getBaseId());
                intent.setClass(OrgMainActivity.this, MemberDetailsActivity.class);
                startActivity(intent);
            }
        });
        userViewAdapter.setOnItemMsgClickListener(new MemberListAdapter.onItemMsgListener() {
            @Override
            public void onMsgClick(int position, MembersData membersData) {
                // A null or empty IM id means no chat session can be opened, so a toast is shown
                // instead.
                if (membersData.getImId() != null && !StringUtil.isEmpty(membersData.getImId())) {
                    SessionHelper.startP2PSession(OrgMainActivity.this, membersData.getImId());
                } else {
                    ToastUtils.showShort("该联系人无法聊天!");
                }
            }
        });

        userViewAdapter.setOnItemCallClickListener(new MemberListAdapter.onItemCallListener() {
            @Override
            public void onCallClick(int position, MembersData membersData) {
                // The dialog is built only inside the permission callback. It shows the phone
                // number and is not cancelable, so it closes only through its cancel and call
                // buttons.
                PermissionMgr.checkCallPhonePermission(OrgMainActivity.this, permission -> {
                    new PanterDialog(OrgMainActivity.this)
                            .setMessage(membersData.getPhone())
                            .setNegative("取消")
                            .setPositive("呼叫", new OnDialogClickListener() {
                                @Override
                                public void onDialogButtonClicked(PanterDialog dialog) {
                                    // IntentUtils builds a call intent for the member's number. It
                                    // is started only when the positive button is pressed.
                                    Intent intent = IntentUtils.getCallIntent(membersData.getPhone());
                                    startActivity(intent);
                                }
                            }).withAnimation(Animation.SLIDE)
                            .isCancelable(false)
                            .show();
                });
            }
        });
        // This is the only load this screen starts; the result arrives later through
        // getOrgDeptSuccess or getOrgDeptError.
        orgMainPresenter.getOrgDept(curdepartmentId);
        initListener();
    }

    @Override
    public int layoutID() {
        return R.layout.org_father_act;
    }

    /**
     * Called at the end of onCreate, once the toolbar and both adapters exist, because it attaches
     * handlers to them.
     */
    public void initListener() {
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(OrgMainActivity.this, SearchOrgActivity.class);
                startActivity(intent);
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is closed before the screen finishes, so it does not outlive
                // the screen.
                hintKbTwo();
                finish();
            }
        });
        departmentViewAdapter.setOnItemClickListener(new DepartmentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example: a department with id "12" whose isHasChild is true opens a new
                // OrgMainActivity that requests level "12". Otherwise OrgChildActivity receives
                // the same name and id extras.
                if (departmentDataTObjects.get(position).isHasChild()) {
                    Intent intent = new Intent();
                    intent.putExtra("name", departmentDataTObjects.get(position).getName());
                    intent.putExtra("id", departmentDataTObjects.get(position).getId());
                    intent.setClass(OrgMainActivity.this, OrgMainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", departmentDataTObjects.get(position).getName());
                    intent.putExtra("id", departmentDataTObjects.get(position).getId());
                    intent.setClass(OrgMainActivity.this, OrgChildActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and some view holds focus
        // with a window token; otherwise the method does nothing.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // Pairs with register: the presenter holds this view only between attachView and
        // detachView.
        orgMainPresenter.detachView();
    }

    @Override
    public void register() {
        super.register();
        orgMainPresenter.attachView(this);
    }

    @Override
    public void getOrgDeptError() {
        // On failure the lists are hidden and the empty layout shows a network or server error
        // message.
        empatyLl.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        emptyTv.setText("网络或服务器出现异常");
    }

    @Override
    public void getOrgDeptSuccess(OrgListData orgListData) {
        // Starts in the empty state with a "no more data" message, and leaves it only if at least
        // one of the two lists is non-empty. A null result, or two null or empty lists, keeps the
        // empty layout. Example: three departments and zero users shows the departments and leaves
        // the user adapter untouched.
        empatyLl.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        emptyTv.setText("没有更多数据了");
        if (orgListData != null) {
            if (orgListData.getDept() != null && orgListData.getDept().size() > 0) {
                departmentDataTObjects = orgListData.getDept();
                // Sorted in place by DepartmentsData's own ordering. The same sorted list backs
                // the click handler, so clicked positions still match.
                Collections.sort(departmentDataTObjects);
                departmentViewAdapter.setItems(departmentDataTObjects);
                departmentViewAdapter.notifyDataSetChanged();
                empatyLl.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
            if (orgListData.getUser() != null && orgListData.getUser().size() > 0) {
                membersDatas = orgListData.getUser();
                userViewAdapter.setItems(membersDatas);
                userViewAdapter.notifyDataSetChanged();
                empatyLl.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This screen never calls searchUser, so the result is ignored; searching happens in
     * SearchOrgActivity.
     */
    @Override
    public void searchResult(List<MembersData> membersDataList) {
        //不处理
    }
}
