/*
 * Screen where the user edits a short list of their own apps: a grid holds the chosen apps and a
 * list below shows the app catalogue grouped by menu. onCreate sets up both adapters and asks the
 * presenter for the user's list and the catalogue; the presenter then calls back into the View
 * methods here. Tapping a grid item removes it, and tapping a catalogue app adds it if there is
 * room and it is not already chosen. The save button posts the ids and, on success, returns
 * RESULT_OK to the caller.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppData;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppFatherData;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppMenuData;
import com.jaldevo.zqt.gov.baseapp.ui.app.editor.adapter.AddAppFatherAdapter;
import com.jaldevo.zqt.gov.baseapp.ui.app.editor.adapter.AppEditorAdapter;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppData;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppEditorActivity extends BaseActivity implements AppEditContract.View{

    private GridView myAppList;
    private AppEditorAdapter myAppAdapter;
    private AddAppFatherAdapter addAppFatherAdapter;
    /**
     * The working list of chosen apps; it may be swapped for the list the server returns, and is
     * then changed in place by taps.
     */
    private List<HomeAppData> myAppData = new ArrayList<>();
    @Inject
    AppEditPresenter appEditPresenter;
    private ListView listView;
    private int startPosition;
    private int endPosition;
    private boolean longPress;
    private TextView editBtn;
    private Toolbar toolbar;
    private TextView toolbarTitleTextView;
    private LinearLayout empatyLl;
    private TextView emptyTv;
    List<AppMenuData> datalist=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_white);
        toolbarTitleTextView = findViewById(R.id.common_toolbar_title);
        editBtn = findViewById(R.id.common_toolbar_finish);
        editBtn.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("编辑");
        editBtn.setText("保存");
        myAppList = findViewById(R.id.app_editor_myapp);
        myAppAdapter = new AppEditorAdapter(this);
        myAppList.setAdapter(myAppAdapter);
        empatyLl = findViewById(R.id.empty_Ll);
        emptyTv = findViewById(R.id.empty_tv);
        listView = findViewById(R.id.app_frag_rv);
        // Starts with an empty list; the catalogue is filled in later by getAllAppSuccess through
        // resetData.
        addAppFatherAdapter=new AddAppFatherAdapter(this,new ArrayList<AppMenuData>());
        listView.setAdapter(addAppFatherAdapter);
        // Both requests are sent at once and may return in either order; each updates its own
        // adapter.
        appEditPresenter.getCustomApp();
        appEditPresenter.getAllApp();
        setListener();
    }

    private void setListener() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 我常用应用点击事件
         */
        myAppList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes by the tapped grid position, then gives the adapter the same list again
                // to redraw.
                myAppData.remove(position);
                myAppAdapter.setItems(myAppData);
                myAppAdapter.notifyDataSetChanged();
            }
        });

        addAppFatherAdapter.setOnAppClickListener(new AddAppFatherAdapter.OnAppClickListener() {
            @Override
            public void onAppClick(int fposition,int groupPosition,int appPosition,AppData appData) {
                // Adding is allowed only while fewer than 7 apps are chosen, so the list tops out
                // at 7; at 7, the tap only shows a toast.
                if (myAppData.size() < 7) {
                    boolean isAdd = true;
                    if(myAppData!=null&&myAppData.size()>0){
                        // Duplicates are found by id: if any chosen app has the same id as the
                        // tapped one, nothing is added.
                        for (HomeAppData homeAppData:myAppData) {
                            if(homeAppData.getId().equals(appData.getId())){
                                isAdd=false;
                                break;
                            }
                        }
                    }
                    // The catalogue item is copied field by field into the grid's item type; the
                    // copy is built even when it will not be added.
                    HomeAppData homeAppData = new HomeAppData();
                    homeAppData.setContent(appData.getContent());
                    homeAppData.setId(appData.getId());
                    homeAppData.setAvatar(appData.getAvatar());
                    homeAppData.setCity(appData.getCity());
                    homeAppData.setTitle(appData.getTitle());
                    homeAppData.setAddress(appData.getAddress());
                    homeAppData.setIsAcctive(appData.getIsActive());
                    homeAppData.setRecommend(appData.isRecommend());
                    homeAppData.setType(appData.getType());
                    homeAppData.setPcAddress(appData.getPcAddress());
                    if(isAdd){
                        myAppData.add(homeAppData);
                        myAppAdapter.setItems(myAppData);
                        myAppAdapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.showLong("已添加过该应用");
                    }
                } else {
                    ToastUtils.showLong("最多设置7个应用");
                }
            }
        });

        /**
         * 编辑按钮点击事件
         */
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids are gathered in grid order; an empty grid posts an empty list.
                List<String> appIds=new ArrayList<>();
                for (HomeAppData homeAppData:myAppData) {
                    appIds.add(homeAppData.getId());
                }
                appEditPresenter.postApp(appIds);
            }
        });
    }

    @Override
    public void onAutoLogin() {
        // Clears the stored user, then starts login with NEW_TASK and CLEAR_TASK so the existing
        // task's activities are removed and login becomes the new root.
        CurrentUser.getCurrentUser().removeCurrentUser();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, UserLoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void getAllAppError() {
        // Shares the empty view with getAllAppSuccess but shows the network or server error text.
        empatyLl.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        emptyTv.setText("网络或服务器出现异常");
    }

    @Override
    public void register() {
        super.register();
        // Pairs with detachView in unRegister, tying the presenter to this activity between the
        // two calls.
        appEditPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        appEditPresenter.detachView();
    }

    @Override
    public void getCustomAppSuccess(List<HomeAppData> myAppData) {
        // An empty or null list from the server keeps the current list, which starts empty; either
        // way the adapter is refreshed.
        if(myAppData!=null&&myAppData.size()>0){
            this.myAppData=myAppData;
        }
        myAppAdapter.setItems(this.myAppData);
        myAppAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAllAppSuccess(AppFatherData appFatherData) {
        // The catalogue list is shown only when at least one menu survived the presenter's filter;
        // otherwise the empty view shows instead.
        if (appFatherData.getAppTypeChildren() != null && appFatherData.getAppTypeChildren().size() > 0) {
            listView.setVisibility(View.VISIBLE);
            empatyLl.setVisibility(View.GONE);
            addAppFatherAdapter.resetData(appFatherData.getAppTypeChildren());
            addAppFatherAdapter.notifyDataSetChanged();
        } else {
            empatyLl.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyTv.setText("没有更多数据了");
        }
    }

    @Override
    public void postSuccess() {
        // Sets the app-refresh flag on the current user, then hands back RESULT_OK with result=OK
        // to the activity that started this one.
        CurrentUser.getCurrentUser().updateRefreshApp(true);
        Intent intent = new Intent();
        intent.putExtra("result", "OK");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int layoutID() {
        return R.layout.app_editor_act;
    }
}
