/*
 * Builds the system settings screen. onCreate looks up the toolbar and the row views, shows the
 * app version name, then calls setListener to attach one click handler to each row. Clearing the
 * cache and logging out each first show a confirmation dialog that cannot be cancelled, and only
 * its positive button does the work. Logging out erases the stored user and restarts the task at
 * the login screen. The service agreement, privacy policy and about rows each wrap a fixed name
 * and URL in an anonymous ContainerApp and pass it to ContainerUtil.openPrivateH5.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.system;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.util.AndroidException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqt.gov.baseapp.ui.main.update.VersionUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

public class SystemSettingActivity extends BaseActivity {

    // Common
    private Toolbar toolbar;
    private TextView toolbarTitleTextView;

    private static final int REQUEST_CODE_PCIKER = 0x111;


    /**
     * The row views are found by id in onCreate and read only by the listeners that setListener
     * attaches, so they are set before any click can reach them.
     */
    private RelativeLayout cleanCacheBtn;
    private RelativeLayout serviceBtn;
    private RelativeLayout secretBtn;
    private RelativeLayout aboutUsBtn;
    private LinearLayout   exitBtn;
    private TextView       versionTv;


    @Override
    public int layoutID() {
        return R.layout.setting_sys_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar            = findViewById(R.id.common_toolbar);
        toolbarTitleTextView = findViewById(R.id.common_toolbar_title);

        //init toolbar
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        // The toolbar is installed as the action bar and its built-in title is hidden, so the only
        // visible title is the custom toolbarTitleTextView text.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("系统设置");


        //init view
        cleanCacheBtn     = findViewById(R.id.activity_setting_system_clean_cache);
        serviceBtn        = findViewById(R.id.activity_setting_system_service);
        secretBtn         = findViewById(R.id.activity_setting_secret_service);
        aboutUsBtn        = findViewById(R.id.activity_setting_secret_aboutus);
        exitBtn             = findViewById(R.id.activity_setting_exitout);
        versionTv           = findViewById(R.id.setting_sys_act_versioncode);
        // If VersionUtil throws AndroidException, the stack trace is printed and versionTv keeps
        // whatever text it already had, so the screen still opens.
        try {
            String versionName = VersionUtil.getVersionName(this);
            versionTv.setText(versionName);
        } catch (AndroidException e) {
            e.printStackTrace();
        }
        // This call must come after every findViewById above, because each listener is attached to
        // one of those fields.
        setListener();
    }

    private void setListener(){
        // 返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation icon only closes this activity and goes back to the previous
                // screen.
                SystemSettingActivity.this.finish();
            }
        });
        // 清空缓存
        cleanCacheBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isCancelable(false) means touching outside the dialog or pressing Back does not
                // close it. The negative button has no listener, so it performs no action.
                new PanterDialog(SystemSettingActivity.this)
                        .setHeaderBackground(R.color.white)
                        .setTitle("提示",14)
                        .setTitleColor(R.color.colorBlackText)
                        .setTitleColor(R.color.colorBlackText)
                        .setMessage("是否清空缓存？")// message content
                        .setNegative("取消")
                        .setPositive("确定", new OnDialogClickListener() {
                            @Override
                            public void onDialogButtonClicked(PanterDialog dialog) {
                                // The local message data of the NIM SDK is cleared first. After
                                // that, the app data and the folder named after the app in the
                                // root of external storage are removed.
                                NIMClient.getService(MsgService.class).clearMsgDatabase(true);
                                // 清除缓存
                                DataCleanManager.cleanApplicationData(SystemSettingActivity.this, Environment.getExternalStorageDirectory()+"/"+ AppUtils.getAppName());
                            }
                        })// button click
                        .withAnimation(Animation.SLIDE)
                        .isCancelable(false)
                        .show();
            }
        });
        // 退出登录
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PanterDialog(SystemSettingActivity.this)
                        .setHeaderBackground(R.color.white)
                        .setTitle("提示",14)
                        .setTitleColor(R.color.colorBlackText)
                        .setTitleColor(R.color.colorBlackText)
                        .setMessage("是否退出登录？")// message content
                        .setNegative("否")
                        .setPositive("是", new OnDialogClickListener() {
                            @Override
                            public void onDialogButtonClicked(PanterDialog dialog) {
                                // The stored user is removed before the login screen starts, so
                                // that screen opens with no signed-in user.
                                CurrentUser.getCurrentUser().removeCurrentUser();
                                Intent intent = new Intent();
                                // 不允许退回登录后的页面
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.setClass(SystemSettingActivity.this, UserLoginActivity.class);
                                SystemSettingActivity.this.startActivity(intent);
                                // Finishing here closes this settings screen as well.
                                SystemSettingActivity.this.finish();
                            }
                        })// button click
                        .withAnimation(Animation.SLIDE)
                        .isCancelable(false)
                        .show();
            }
        });
        // 进入服务协议详情
        serviceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name and the URL carry data. getId returns null for each of these three
                // pages.
                ContainerApp app = new ContainerApp() {
                    @Override
                    public String getId() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return "服务协议";
                    }

                    @Override
                    public String getUrl() {
                        return "https://details.app.example/services";
                    }
                };
                // The same openPrivateH5 call is used for all three document rows; only the
                // ContainerApp passed in changes.
                ContainerUtil.openPrivateH5(SystemSettingActivity.this, app);
            }
        });
        // 进入隐私协议详情
        secretBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This page is built the same way as the service agreement, with a different name
                // and URL.
                ContainerApp app = new ContainerApp() {
                    @Override
                    public String getId() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return "隐私协议";
                    }

                    @Override
                    public String getUrl() {
                        return "https://details.app.example/private";
                    }
                };
                ContainerUtil.openPrivateH5(SystemSettingActivity.this, app);
            }
        });
        // 进入关于我们详情
        aboutUsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This page is built the same way as the service agreement, with its own name and
                // URL.
                ContainerApp app = new ContainerApp() {
                    @Override
                    public String getId() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return "关于我们";
                    }

                    @Override
                    public String getUrl() {
                        return "https://details.app.example/about";
                    }
                };
                ContainerUtil.openPrivateH5(SystemSettingActivity.this, app);
            }
        });
    }
}
