/*
 * Shows the company contact directory as expandable groups, loading the group list once and each
 * group's members on demand. onCreate asks the injected presenter for all groups, and getGovAll
 * then creates one empty child list per group and binds the adapter. Tapping a collapsed group
 * asks the presenter for that group's members; getLinkMainAll stores them at the group's index and
 * expands it, so a group opens only after its data arrives. The same callback wires the adapter's
 * call and message listeners, which check permissions before starting the dialer or the SMS app.
 */
package com.jaldevo.zqtcompany.contact.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.IntentUtils;
import com.jaldevo.lib.base.util.PermissionMgr;
import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.zqt.common.db.contacter.data.GovContactData;
import com.jaldevo.zqtcompany.contact.ContactBaseActivity;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.company.data.CompanyTree;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GovernContactActivity extends ContactBaseActivity implements GovernContactContract.View{

    /**
     * Filled by GovernContactActivity_MembersInjector, which assigns this field directly, so the
     * field cannot be private.
     */
    @Inject
    GovernContactPresenter governContactPresenter;

    private Toolbar toolbar;
    private TextView toolbarTitleTextView;
    private LinearLayout empatyLl;
    private TextView emptyTv;
    private ExpandableListView mListView;
    private CoLinkExpandAdapter mAdapter;
    /**
     * Kept index-aligned. childLists gets one entry per group in getGovAll, and after that
     * getLinkMainAll only replaces entries with set().
     */
    private List<CompanyTree> fathergroups;
    private List<List<GovContactData>> childLists;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar = (Toolbar)findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        toolbarTitleTextView = (TextView)findViewById(R.id.common_toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("企业通讯录");

        empatyLl = (LinearLayout)findViewById(R.id.empty_Ll);
        emptyTv = (TextView)findViewById(R.id.empty_tv);
        mListView = (ExpandableListView)findViewById(R.id.govern_contact_list);

        // govAll answers asynchronously, so the lists start empty and the adapter is created only
        // later, in getGovAll.
        fathergroups = new ArrayList<>();
        childLists = new ArrayList<>();
        governContactPresenter.govAll();

        initListener();
    }

    private void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                // Returning true consumes the click, so the list never expands a group on its own.
                // A collapsed group opens only in getLinkMainAll once its members arrive, and the
                // members are fetched again each time it is opened.
                if (expandableListView.isGroupExpanded(groupPosition)){
                    expandableListView.collapseGroup(groupPosition);
                }else {
                    // The group's base id is the request key, and the position travels with the
                    // request so the reply fills the right slot.
                    governContactPresenter.getLinkManAll(fathergroups.get(groupPosition).getBaseid(), groupPosition);
                }

                return true;
            }
        });

        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intentDetail = new Intent();
                // The contact is passed as an extra under "gov", so GovContactData must be
                // Serializable or Parcelable for putExtra to accept it.
                intentDetail.putExtra("gov", childLists.get(groupPosition).get(childPosition));
                intentDetail.setClass(GovernContactActivity.this, MemberDetailsActivity.class);
                startActivity(intentDetail);
                // Returning false leaves the list's default child-click handling in place after
                // the detail screen starts.
                return false;
            }
        });
    }


    @Override
    public int layoutID() {
        return R.layout.govern_contact_list_act;
    }

    @Override
    public void register() {
        super.register();
        // Gives the presenter the view it calls back through; detachView in unRegister drops it.
        governContactPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        governContactPresenter.detachView();
    }

    @Override
    public void getGovAllError() {
        // An error and an empty result share the empty layout and differ only in the message text.
        empatyLl.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        emptyTv.setText("网络或服务器出现异常");
    }

    @Override
    public void getGovAll(List<CompanyTree> companyTrees) {
        if (companyTrees != null && companyTrees.size() > 0){
            empatyLl.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            // The response list itself becomes fathergroups, so the adapter's group names and the
            // group click handler read the same list.
            fathergroups = companyTrees;
            for (CompanyTree companyTree : fathergroups){
                // One empty placeholder per group keeps getGroupCount equal to the number of
                // groups and gives childLists.set(pos, …) a slot to fill later. For example, three
                // companies give three empty lists, and every group shows no children until
                // opened.
                childLists.add(new ArrayList<GovContactData>());
            }
            mAdapter = new CoLinkExpandAdapter(this, fathergroups, childLists);
            mListView.setAdapter(mAdapter);
            // FOCUS_AFTER_DESCENDANTS lets focusable views inside the rows, such as the icons,
            // take focus before the list itself.
            mListView.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);

        }else {
            empatyLl.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            emptyTv.setText("没有更多数据了");
        }
    }

    @Override
    public void getLinkMainAll(List<GovContactData> govContactDataList, int pos) {
        if (govContactDataList != null && govContactDataList.size() > 0){
            childLists.set(pos, govContactDataList);
        }else {
            // An empty reply still replaces the slot and expands the group, which then shows open
            // with no rows.
            childLists.set(pos, new ArrayList<GovContactData>());
        }
        // Animated expand. Because onGroupClick never expands, this is the only place a group
        // opens.
        mListView.expandGroup(pos, true);
        // After getGovAll the two lists are the same size, so the listeners are set here on each
        // load and replace the previous ones.
        if (childLists.size() == fathergroups.size()){
            mAdapter.setOnItemCallClickListener(new CoLinkExpandAdapter.onItemCallListener() {
                @Override
                public void onCallClick(int groupPosition, int ChildPosition, final GovContactData data) {
                    // The dialog appears only after call permission is granted.
                    // isCancelable(false) means only its buttons close it, and the call starts
                    // only from the positive button.
                    PermissionMgr.checkCallPhonePermission(GovernContactActivity.this, new PermissionMgr.PermissionGrantListener() {
                        @Override
                        public void permissionHasGranted(String permission) {
                            new PanterDialog(GovernContactActivity.this)
                                    .setMessage(data.getPhone())
                                    .setNegative("取消")
                                    .setPositive("呼叫", new OnDialogClickListener() {
                                        @Override
                                        public void onDialogButtonClicked(PanterDialog dialog) {
                                            Intent callIntent = IntentUtils.getCallIntent(data.getPhone());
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

            mAdapter.setOnItemMsgClickListener(new CoLinkExpandAdapter.onItemMsgListener() {
                @Override
                public void onMsgClick(int groupPosition, int ChildPosition, final String mobile) {
                    // A null or empty phone makes the message icon do nothing here, although the
                    // adapter has already saved the contact by this point.
                    if (!StringUtil.isEmpty(mobile)) {
                        PermissionMgr.checkSMSPermission(GovernContactActivity.this, new PermissionMgr.PermissionGrantListener() {
                            @Override
                            public void permissionHasGranted(String permission) {
                                // Opens the SMS app addressed to the number with an empty message
                                // body.
                                Intent sendSmsIntent = IntentUtils.getSendSmsIntent(mobile, "");
                                startActivity(sendSmsIntent);
                            }
                        });

                    }
                }
            });
        }
    }

}
