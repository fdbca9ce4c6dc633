/*
 * onCreate reads the limit, sets up the department and member lists, attaches itself to the three
 * presenters and opens the root level. Navigation keeps a stack in levels: a department click
 * pushes an entry, and back either pops one or leaves a search. loadLevel always queries for the
 * top entry. Every presenter result ends in show, which replaces both lists and switches the empty
 * view. The selected map is shared with the member adapter, changed only by toggle, and read by
 * confirm to build the result.
 */
package com.jaldevo.zqtcompany.contact.contactchoose;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.lib.base.util.KeyBoardUtil;
import com.jaldevo.lib.base.util.status.Eyes;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.adapter.DepartmentListAdapter;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.MemberData;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.OrgModel;
import com.jaldevo.zqtcompany.contact.data.DepartmentsData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Contact chooser for web pages (service.contact.choose, request 222). Browses the organisation
 * tree level by level (root "0"; a department with children opens its level, a leaf department
 * lists its members), searches members by name, and keeps one selection across levels and
 * searches, at most "numdatas" people. Confirm returns RESULT_OK with the extra "result": the
 * chosen members as a JSON array of MemberData objects
 * (userId, username, realname, phone, email, avatar, imId, baseId, companyName).
 */
public class UserChooseActivity extends BaseActivity implements TopDepartmentContract.View,
        BelowDepartmentContract.View, AllUserContract.View {

    /**
     * Read with a default of 1, so a caller that passes no limit gets single choice.
     */
    public static final String EXTRA_MAX = "numdatas";
    public static final String EXTRA_RESULT = "result";
    /**
     * The root level's id, which is loaded through the top-department presenter rather than as a
     * department.
     */
    private static final String ROOT_ID = "0";

    private TopDepartmentPresenter topDepartmentPresenter = new TopDepartmentPresenter();
    private BelowDepartmentPresenter belowDepartmentPresenter = new BelowDepartmentPresenter();
    private AllUserPresenter allUserPresenter = new AllUserPresenter();

    private Toolbar toolbar;
    private TextView toolbarTitleTextView;
    private EditText searchEt;
    private TextView searchBtn;
    private TextView pathTv;
    private View listView;
    private LinearLayout empatyLl;
    private TextView emptyTv;
    private TextView selectedTv;
    private Button confirmBtn;

    private DepartmentListAdapter departmentAdapter;
    private UserChooseAdapter memberAdapter;
    /**
     * The departments currently shown; clicks index this list because show hands the same list to
     * the adapter.
     */
    private List<DepartmentsData> departments = new ArrayList<>();

    /**
     * The opened levels, root first; each entry is a department.
     */
    private List<DepartmentsData> levels = new ArrayList<>();
    /**
     * True while a search result is on screen, so back returns to the level instead of popping it.
     */
    private boolean searching = false;
    private int maxNum;
    /**
     * Keyed by userId, so a member is selected once even when found again in another level or
     * search. Insertion order sets the order of the result array. The same map object is given to
     * the member adapter.
     */
    private final Map<String, MemberData> selected = new LinkedHashMap<>();

    @Override
    public int layoutID() {
        return R.layout.user_choose_act;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        maxNum = getIntent().getIntExtra(EXTRA_MAX, 1);

        toolbar = findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        toolbarTitleTextView = findViewById(R.id.common_toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText(R.string.contact_choose_title);

        searchEt = findViewById(R.id.search_company_act_et);
        searchBtn = findViewById(R.id.search_company_act_btn);
        pathTv = findViewById(R.id.user_choose_path);
        listView = findViewById(R.id.user_choose_scroll);
        empatyLl = findViewById(R.id.empty_Ll);
        emptyTv = findViewById(R.id.empty_tv);
        selectedTv = findViewById(R.id.user_choose_selected);
        confirmBtn = findViewById(R.id.user_choose_confirm);

        RecyclerView deptRv = findViewById(R.id.user_choose_dept_list);
        deptRv.setLayoutManager(new LinearLayoutManager(this));
        deptRv.setNestedScrollingEnabled(false);
        departmentAdapter = new DepartmentListAdapter(this);
        deptRv.setAdapter(departmentAdapter);

        RecyclerView memberRv = findViewById(R.id.user_choose_member_list);
        memberRv.setLayoutManager(new LinearLayoutManager(this));
        memberRv.setNestedScrollingEnabled(false);
        memberAdapter = new UserChooseAdapter(this, selected);
        memberRv.setAdapter(memberAdapter);

        // The presenters are attached before the first load, so its callback has a view to reach.
        topDepartmentPresenter.attachView(this);
        belowDepartmentPresenter.attachView(this);
        allUserPresenter.attachView(this);

        initListener();
        // Sets the count text and disables confirm before anything is loaded.
        updateSelected();

        DepartmentsData root = new DepartmentsData();
        root.setId(ROOT_ID);
        root.setName(getString(R.string.contact_choose_root));
        // With only this level, loadLevel takes the top-department branch whatever hasChild says.
        root.setHasChild(true);
        levels.add(root);
        loadLevel();
    }

    private void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Returning true consumes the search action; other editor actions keep their
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        departmentAdapter.setOnItemClickListener(new DepartmentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked department becomes the top of the stack; this is the only place
                // levels grows after the root.
                levels.add(departments.get(position));
                loadLevel();
            }
        });
        memberAdapter.setOnMemberClickListener(new UserChooseAdapter.OnMemberClickListener() {
            @Override
            public void onMemberClick(MemberData data) {
                toggle(data);
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /**
     * Loads the last opened level: the root through the top-department presenter, a department
     * with children as a level (departments and members), a leaf department as its members.
     */
    private void loadLevel() {
        // Any level load ends search mode, including the reload done when back leaves a search.
        searching = false;
        DepartmentsData level = levels.get(levels.size() - 1);
        // The path joins every opened level's name: root R, then A, then B gives "R > A > B"; a
        // null name adds an empty segment.
        StringBuilder path = new StringBuilder();
        for (DepartmentsData d : levels) {
            if (path.length() > 0) {
                path.append(" > ");
            }
            path.append(d.getName() != null ? d.getName() : "");
        }
        pathTv.setText(path.toString());
        if (levels.size() == 1) {
            topDepartmentPresenter.loadDepSuccess(level.getId());
        } else if (level.isHasChild()) {
            belowDepartmentPresenter.loadDep(level.getId());
        } else {
            belowDepartmentPresenter.loadUsers(level.getId());
        }
    }

    private void search() {
        String key = searchEt.getText().toString().trim();
        // A blank or whitespace-only keyword sends no request and shows a toast instead.
        if (StringUtils.isEmpty(key)) {
            ToastUtils.showLong("关键词不能为空！");
            return;
        }
        if (getCurrentFocus() != null) {
            KeyBoardUtil.hideKeyboard(getCurrentFocus(), this);
        }
        // Set before the request, so back during or after the search clears it and reloads the
        // current level.
        searching = true;
        pathTv.setText(getString(R.string.contact_choose_search_result, key));
        allUserPresenter.loadUserDetail(key);
    }

    private void toggle(MemberData data) {
        // A member without a userId cannot be keyed in the map and is ignored.
        if (data.getUserId() == null) {
            return;
        }
        // Removal is allowed even at the limit. Example with maxNum 2 and A and B selected:
        // tapping C shows the limit toast, tapping A removes it, and C can then be added.
        if (selected.containsKey(data.getUserId())) {
            selected.remove(data.getUserId());
        } else if (selected.size() >= maxNum) {
            ToastUtils.showShort(getString(R.string.contact_choose_max, maxNum));
        } else {
            selected.put(data.getUserId(), data);
        }
        updateSelected();
    }

    private void updateSelected() {
        selectedTv.setText(getString(R.string.contact_choose_selected, selected.size(), maxNum));
        // Confirm is enabled only while at least one member is selected.
        confirmBtn.setEnabled(!selected.isEmpty());
    }

    private void confirm() {
        // Guards a click that reaches confirm() with nothing selected; no result is set and the
        // screen stays open.
        if (selected.isEmpty()) {
            ToastUtils.showShort(getString(R.string.contact_choose_none));
            return;
        }
        Intent data = new Intent();
        // Gson serialises a copy of the map's values, in selection order, into the JSON array.
        data.putExtra(EXTRA_RESULT, new Gson().toJson(new ArrayList<>(selected.values())));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Order matters: a search is left first, then levels are popped one at a time, and only at
        // the root does back cancel and close.
        if (searching) {
            // The keyword is cleared and the current top level reloaded; levels itself is
            // unchanged.
            searchEt.setText("");
            loadLevel();
        } else if (levels.size() > 1) {
            levels.remove(levels.size() - 1);
            loadLevel();
        } else {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    @Override
    public void unRegister() {
        topDepartmentPresenter.detachView();
        belowDepartmentPresenter.detachView();
        allUserPresenter.detachView();
    }

    /**
     * One level arrived (top or below): its departments, in their order, and its members.
     */
    @Override
    public void loadDepSuccess(RspModel<OrgModel> data) {
        List<DepartmentsData> depts = new ArrayList<>();
        List<MemberData> users = new ArrayList<>();
        // A null response or null data shows the empty view, since both lists stay empty.
        if (data != null && data.getData() != null) {
            if (data.getData().getDept() != null) {
                depts.addAll(data.getData().getDept());
                // The copy is sorted by DepartmentsData's own ordering, leaving the response's
                // list untouched.
                Collections.sort(depts);
            }
            if (data.getData().getUser() != null) {
                users.addAll(data.getData().getUser());
            }
        }
        show(depts, users);
    }

    @Override
    public void getUserSuccess(List<MemberData> userList) {
        // Member-only results clear the departments, so rows of the previous level neither stay
        // visible nor stay clickable.
        show(new ArrayList<DepartmentsData>(), userList);
    }

    @Override
    public void loadSuccess(List<MemberData> memberDatas) {
        show(new ArrayList<DepartmentsData>(), memberDatas);
    }

    private void show(List<DepartmentsData> depts, List<MemberData> users) {
        departments = depts;
        departmentAdapter.setItems(departments);
        departmentAdapter.notifyDataSetChanged();
        memberAdapter.setItems(users != null ? users : new ArrayList<MemberData>());
        // The empty view shows only when both lists are empty; a level with departments but no
        // members still shows the list.
        boolean empty = departments.isEmpty() && memberAdapter.getItemCount() == 0;
        empatyLl.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyTv.setText("没有更多数据了");
    }

    @Override
    public void toast(int type, String msg) {
        // Every presenter message is shown as a long toast.
        ToastUtils.showLong(msg);
    }
}
