/*
 * Shows the members of one department in a list and lets the user open a member's details, start a
 * chat, place a phone call or open the search screen. onCreate reads the department name and id
 * from the launching intent, builds the toolbar and list, and asks the injected presenter for that
 * department's members. The presenter answers later through getUserSuccess or getUserError, which
 * switch between the list and an empty-state panel. membersDatas is the same list object given to
 * the adapter, so click positions index into it directly.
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
import android.widget.TextView;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jaldevo.lib.base.util.PermissionMgr;
import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;
import com.jaldevo.zqtcompany.contact.ContactBaseActivity;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.adapter.MemberListAdapter;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrgChildActivity extends ContactBaseActivity implements OrgChildContract.View {

    private Toolbar toolbar;
    private TextView toolbarTitleTextView;
    private TextView searchEditText;
    private RecyclerView userRecyclerView;
    private String curdepartmentId;
    private String curdepartmentName;
    private MemberListAdapter userViewAdapter;
    /**
     * Replaced in getUserSuccess by the exact list handed to the adapter, so an adapter position
     * always indexes the member that was clicked.
     */
    private List<MembersData> membersDatas = new ArrayList<>();

    /**
     * Filled in by OrgChildActivity_MembersInjector; it must be set before onCreate calls getUsers
     * on it.
     */
    @Inject OrgChildPresenter orgChildPresenter;
    private LinearLayout empatyLl;
    private TextView emptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either extra may be missing; the name falls back to a fixed title and the id to "0"
        // below.
        curdepartmentName = getIntent().getStringExtra("name");
        curdepartmentId = getIntent().getStringExtra("id");

        toolbar = findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        toolbarTitleTextView = findViewById(R.id.common_toolbar_title);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (StringUtils.isEmpty(curdepartmentName)) {
            toolbarTitleTextView.setText("组织架构");
        } else {
            toolbarTitleTextView.setText(curdepartmentName);
        }

        // With no "id" extra the request goes out as getUsers("0"), so the presenter never
        // receives a null or empty department id from here.
        if (StringUtils.isEmpty(curdepartmentId)) {
            curdepartmentId = "0";
        }

        // Used only as a click target that opens SearchOrgActivity; typing here does not filter
        // this list.
        searchEditText = findViewById(R.id.contact_organization_input_edittext);

        userRecyclerView = findViewById(R.id.first_dep_and_user_listview);
        userRecyclerView.setHasFixedSize(true);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userRecyclerView.setNestedScrollingEnabled(false);
        userViewAdapter = new MemberListAdapter(this);
        userRecyclerView.setAdapter(userViewAdapter);
        userRecyclerView.setFocusable(false);

        empatyLl = findViewById(R.id.empty_Ll);
        emptyTv = findViewById(R.id.empty_tv);

        // The request is asynchronous; the result arrives later through getUserSuccess or
        // getUserError, by which time initListener has run.
        orgChildPresenter.getUsers(curdepartmentId);

        initListener();

    }

    @Override
    public int layoutID() {
        return R.layout.org_child_act;
    }

    /**
     * Wires the search field, back navigation and the adapter's item, message and call callbacks;
     * it needs the toolbar, search field and adapter created in onCreate first.
     */
    public void initListener() {

        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(OrgChildActivity.this, SearchOrgActivity.class);
                startActivity(intent);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard before finishing so it is not left open over the
                // previous screen.
                hintKbTwo();
                finish();
            }
        });

        userViewAdapter.setOnItemClickListener(new MemberListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks the member up in membersDatas by adapter position and passes its user id
                // and IM id to MemberDetailsActivity as "id" and "imId".
                MembersData membersData = membersDatas.get(position);
                Intent i = new Intent();
                i.putExtra("id",membersData.getUserId());
                i.putExtra("imId",membersData.getImId());
                i.setClass(OrgChildActivity.this, MemberDetailsActivity.class);
                startActivity(i);
            }
        });
        userViewAdapter.setOnItemMsgClickListener(new MemberListAdapter.onItemMsgListener() {
            @Override
            public void onMsgClick(int position, MembersData membersData) {
                // A chat starts only when the member has a non-empty IM id; otherwise the tap does
                // nothing.
                if(membersData.getImId()!=null&&!StringUtil.isEmpty(membersData.getImId())){
                    SessionHelper.startP2PSession(OrgChildActivity.this, membersData.getImId());
                }
            }
        });
        userViewAdapter.setOnItemCallClickListener(new MemberListAdapter.onItemCallListener() {
            @Override
            public void onCallClick(int position, final MembersData membersData) {
                // Flow: check call permission, show a non-cancelable confirmation dialog with the
                // member's phone number, and on the positive button check the permission again
                // before starting the call.
                PermissionMgr.checkCallPhonePermission(OrgChildActivity.this, new PermissionMgr.PermissionGrantListener() {
                    @Override
                    public void permissionHasGranted(String permissionName) {
                        new PanterDialog(OrgChildActivity.this)
                                .setMessage(membersData.getPhone())
                                .setNegative("取消")
                                .setPositive("呼叫", new OnDialogClickListener() {
                                    @Override
                                    public void onDialogButtonClicked(PanterDialog dialog) {
                                       PermissionMgr.checkCallPhonePermission(OrgChildActivity.this, new PermissionMgr.PermissionGrantListener() {
                                            @Override
                                            public void permissionHasGranted(String permissionName) {
                                                // Reached only when the second permission check also
                                                // grants; the number dialled is the one shown in the
                                                // dialog.
                                                Intent intent =IntentUtils.getCallIntent(membersData.getPhone());
                                                startActivity(intent);

                                            }
                                        });
                                    }
                                })
                                .withAnimation(Animation.SLIDE)
                                .isCancelable(false)
                                .show();
                    }
                });
            }
        });
    }

    /**
     * 回收键盘二
     */
    private void hintKbTwo() {
        // Hides the keyboard only when the input method is active and some view holds focus with a
        // window token; with no focused view it does nothing.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void register() {
        super.register();
        // Makes this activity the presenter's view so its callbacks can reach getUserSuccess and
        // getUserError; unRegister detaches it again.
        orgChildPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        orgChildPresenter.detachView();
    }

    @Override
    public void searchResult(List<MembersData> membersDatas) {

    }

    @Override
    public void getUserError() {
        // Used for request failures: hides the list and shows the empty panel with a fixed error
        // message.
        empatyLl.setVisibility(View.VISIBLE);
        userRecyclerView.setVisibility(View.GONE);
        emptyTv.setText("网络或服务器出现异常");
    }

    @Override
    public void getUserSuccess(List<MembersData> itemList) {
        // A null or empty list shows the empty panel with a fixed no-data message; otherwise the
        // list becomes membersDatas and the adapter's items, and a full refresh redraws it.
        if (itemList != null && itemList.size() > 0) {
            empatyLl.setVisibility(View.GONE);
            userRecyclerView.setVisibility(View.VISIBLE);
            membersDatas=itemList;
            userViewAdapter.setItems(membersDatas);
            userViewAdapter.notifyDataSetChanged();
        } else {
            empatyLl.setVisibility(View.VISIBLE);
            userRecyclerView.setVisibility(View.GONE);
            emptyTv.setText("没有更多数据了");
        }
    }
}
