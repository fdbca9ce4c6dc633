/*
 * Shows the contacts home screen: entry rows that open the organisation, outer-contact and
 * government-contact screens, a search field that opens SearchGlobalActivity, the current user's
 * government name, and a frequent-contacts list read from CurrentContact's stored data.
 * onCreateView inflates the layout, fills the list and then wires every listener through
 * initListener; onResume refills the list on each resume after the first. The members field is
 * state shared by the adapter and the click handlers, which index into it by row position. Row
 * taps open MemberDetailsActivity with extras picked by contact type, and message and call buttons
 * act only after the matching permission is granted. register and unRegister attach and detach the
 * injected presenter.
 */
package com.jaldevo.zqtcompany.contact.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.util.PermissionMgr;
import com.jaldevo.lib.base.view.panterdialog.DialogType;
import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnSingleCallbackConfirmListener;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.contacter.CurrentContact;
import com.jaldevo.zqt.common.db.contacter.data.FreqContactData;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;
import com.jaldevo.zqtcompany.contact.ContactBaseFragment;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.company.GovernContactActivity;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity;
import com.jaldevo.zqtcompany.contact.orgstructure.OrgMainActivity;
import com.jaldevo.zqtcompany.contact.outercontact.OuterActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description 通信模块主界面
 */
public class ContactMainFragment extends ContactBaseFragment implements ContactMainContract.View {

    private RecyclerView listView;
    private FreqContactListAdapter adapter;
    private RelativeLayout orgLl;
    private RelativeLayout outerLl;
    private RelativeLayout governLl;
    private LinearLayout commonll;
    private TextView searchEditText;
    private TextView companyTv;
    /**
     * Holds the frequent-contacts section; shown when the stored list has entries and hidden by a
     * later onResume when it is empty.
     */
    private LinearLayout requentContactLl;
    /**
     * Replaced, not appended to, on each load; item click handlers read the contact at an adapter
     * position from this list, so it must hold the same items the adapter was given.
     */
    private List<FreqContactData> members = new ArrayList<>();
    /**
     * Only ever goes from true to false, so if this instance builds its view again, onCreateView
     * and onResume both load the list.
     */
    private boolean isfirst = true;

    /**
     * Filled by field injection; register and unRegister call it, so it must be set before either
     * runs.
     */
    @Inject
    ContactMainPresenter contactMainPresenter;

    /**
     * Public no-argument constructor so the injection container can create the fragment; the
     * presenter is assigned afterwards through the field.
     */
    @Inject
    public ContactMainFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.contact_frag_main, container, false);
        orgLl = view.findViewById(R.id.contact_main_org);
        outerLl = view.findViewById(R.id.contact_main_outer);
        governLl = view.findViewById(R.id.contact_main_government);
        listView = (RecyclerView) view.findViewById(R.id.contect_frag_common_contacter);
        // Fixed size tells RecyclerView that item changes do not alter its own size, and the
        // LinearLayoutManager stacks the rows vertically.
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setNestedScrollingEnabled(false);
        adapter = new FreqContactListAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setFocusable(false);
        companyTv = (TextView) view.findViewById(R.id.contact_main_org_company);
        commonll = (LinearLayout) view.findViewById(R.id.contact_frag_main_common);
        searchEditText = (TextView) view.findViewById(R.id.app_frag_main_search);
        requentContactLl = (LinearLayout) view.findViewById(R.id.contect_frag_freq_ll);
        // A null result leaves members as the empty list. A non-empty one makes the section
        // visible and fills the adapter; an empty one changes nothing here, whereas onResume hides
        // the section in that case.
        if (CurrentContact.getCurrentFreqContact().getContactFromDB() != null) {
            members = CurrentContact.getCurrentFreqContact().getContactFromDB();
            if (members.size() > 0) {
                requentContactLl.setVisibility(View.VISIBLE);
                adapter.setItems(members);
                adapter.notifyDataSetChanged();
            }
        }
        // Without a government name the label keeps the text set in the layout.
        if (CurrentUser.getCurrentUser().getUserDetails().getGovName() != null) {
            companyTv.setText(CurrentUser.getCurrentUser().getUserDetails().getGovName());
        }
        // Runs last because initListener uses every view and the adapter assigned above.
        initListener();


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Four entry views each start an activity by explicit class with no extras, and the adapter
     * gets three listeners: row taps, message buttons and call buttons. Call only after
     * onCreateView has assigned the views and adapter.
     */
    public void initListener() {
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), SearchGlobalActivity.class);
                startActivity(intent);
            }
        });
        orgLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), OrgMainActivity.class);
                startActivity(intent);
            }
        });
        outerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), OuterActivity.class);
                startActivity(intent);
            }
        });
        governLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), GovernContactActivity.class);
                startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new FreqContactListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The type decides the extra: out passes the OuterMemberData under outer, org
                // passes the user id and IM id under id and imId, gov passes the government
                // contact under gov. Any other type opens nothing.
                if (members.get(position).getType().equals("out")) {
                    OuterMemberData data = members.get(position).getOuterMemberData();
                    Intent intent = new Intent();
                    intent.putExtra("outer", data);
                    intent.setClass(getContext(), MemberDetailsActivity.class);
                    startActivity(intent);
                } else if (members.get(position).getType().equals("org")) {
                    Intent intent = new Intent();
                    intent.putExtra("id", members.get(position).getMembersData().getUserId());
                    intent.putExtra("imId", members.get(position).getMembersData().getImId());
                    intent.setClass(getContext(), MemberDetailsActivity.class);
                    startActivity(intent);
                } else if (members.get(position).getType().equals("gov")) {
                    Intent intent = new Intent();
                    intent.putExtra("gov", members.get(position).getGovContactData());
                    intent.setClass(getContext(), MemberDetailsActivity.class);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemMsgClickListener(new FreqContactListAdapter.onItemMsgListener() {
            @Override
            public void onMsgClick(int position, String type, String phone, String landPhone, String imId) {
                if (type.equals("out")) {
                    // The SMS intent is built only inside permissionHasGranted, so nothing starts
                    // until SMS permission is reported as granted.
                    PermissionMgr.checkSMSPermission(getActivity(), new PermissionMgr.PermissionGrantListener() {
                        @Override
                        public void permissionHasGranted(String permission) {
                            if (!StringUtils.isEmpty(phone)) {
                                // The message body starts empty.
                                Intent intent = IntentUtils.getSendSmsIntent(phone, "");
                                startActivity(intent);
                            } else {
                                // A blank phone gives a toast instead of an SMS with no recipient.
                                ToastUtils.showLong(R.string.no_phone_num);
                            }

                        }
                    });
                } else if (type.equals("gov")) {
                    PermissionMgr.checkSMSPermission(getActivity(), new PermissionMgr.PermissionGrantListener() {
                        @Override
                        public void permissionHasGranted(String permission) {
                            // Mobile number first, landline second, with blank ones dropped. For
                            // example, an empty phone and a set landPhone give a one-entry list.
                            List<String> phones = new ArrayList<>();
                            if (!StringUtil.isEmpty(phone)) {
                                phones.add(phone);
                            }
                            if (!StringUtil.isEmpty(landPhone)) {
                                phones.add(landPhone);
                            }
                            if (phones.size() > 0) {
                                // Single-choice, cancelable dialog; confirming passes the chosen
                                // entry's text, which is the number itself.
                                new PanterDialog(getContext())
                                        .setDialogType(DialogType.SINGLECHOICE)
                                        .isCancelable(true)
                                        .setNegative("取消")
                                        .setPositive("短信")
                                        .items(phones.toArray(new String[phones.size()]), new OnSingleCallbackConfirmListener() {

                                            @Override
                                            public void onSingleCallbackConfirmed(PanterDialog dialog, int which, String text) {
                                                // text is the picked number, so the SMS goes to
                                                // whichever of phone or landPhone was chosen; the
                                                // index which is not needed.
                                                Intent intent = IntentUtils.getSendSmsIntent(text, "");
                                                startActivity(intent);
                                            }
                                        }).show();
                            } else {
                                // Reached only when both phone and landPhone are blank.
                                ToastUtils.showLong("联系信息不存在");
                            }

                        }
                    });
                } else {
                    if (!StringUtil.isEmpty(imId)) {
                        SessionHelper.startP2PSession(getActivity(), imId);
                    }

                }
            }
        });
        adapter.setOnItemCallClickListener(new FreqContactListAdapter.onItemCallListener() {
            @Override
            public void onCallClick(int position, String type, String phone, String landPhone) {
                // Unlike messaging, every type goes through this one permission check, so even the
                // single-number dialog appears only after call permission is granted.
                PermissionMgr.checkCallPhonePermission(getActivity(), new PermissionMgr.PermissionGrantListener() {
                    @Override
                    public void permissionHasGranted(String permission) {
                        // A gov contact may have two numbers and gets a picker. Other types get a
                        // confirm dialog for the phone number alone.
                        if (type.equals("gov")) {
                            List<String> phones = new ArrayList<>();
                            if (!StringUtil.isEmpty(phone)) {
                                phones.add(phone);
                            }
                            if (!StringUtil.isEmpty(landPhone)) {
                                phones.add(landPhone);
                            }
                            if (phones.size() > 0) {
                                // Same picker as for SMS, but confirming starts a call to the
                                // chosen number.
                                new PanterDialog(getContext())
                                        .setDialogType(DialogType.SINGLECHOICE)
                                        .isCancelable(true)
                                        .setNegative("取消")
                                        .setPositive("呼叫")
                                        .items(phones.toArray(new String[phones.size()]), new OnSingleCallbackConfirmListener() {

                                            @Override
                                            public void onSingleCallbackConfirmed(PanterDialog dialog, int which, String text) {
                                                Intent intent = IntentUtils.getCallIntent(text);
                                                startActivity(intent);
                                            }
                                        }).show();
                            } else {
                                ToastUtils.showLong("联系信息不存在");
                            }
                        } else {
                            // Shows phone as the dialog message and calls it on confirm; landPhone
                            // is not used for these types, and the dialog is set not cancelable,
                            // unlike the pickers above.
                            new PanterDialog(getContext()).setMessage(phone)
                                    .setNegative("取消")
                                    .setPositive("呼叫", new OnDialogClickListener() {
                                        @Override
                                        public void onDialogButtonClicked(PanterDialog dialog) {
                                            Intent intent = IntentUtils.getCallIntent(phone);
                                            startActivity(intent);
                                        }
                                    }).withAnimation(Animation.SLIDE)
                                    .isCancelable(false)
                                    .show();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onCreateView, which already loaded the list
        if (isfirst) {
            isfirst = false;
        } else {
            // Each later resume re-reads the stored list. An empty result empties the adapter and
            // hides the section, so no old row is left to tap.
            if (CurrentContact.getCurrentFreqContact().getContactFromDB() != null) {
                members = CurrentContact.getCurrentFreqContact().getContactFromDB();
                if (members.size() > 0) {
                    requentContactLl.setVisibility(View.VISIBLE);
                    adapter.setItems(members);
                    adapter.notifyDataSetChanged();
                } else {
                    requentContactLl.setVisibility(View.GONE);
                    adapter.setItems(members);
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }


    @Override
    public void unRegister() {
        // The base class unregisters first, then the presenter is detached from this view.
        super.unRegister();
        contactMainPresenter.detachView();
    }

    @Override
    public void register() {
        super.register();
        // Attaches this fragment as the presenter's view after the base registration; the injected
        // presenter must already be set.
        contactMainPresenter.attachView(ContactMainFragment.this);
    }
}
