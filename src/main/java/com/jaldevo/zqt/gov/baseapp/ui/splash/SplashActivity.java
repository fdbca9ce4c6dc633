/*
 * Runs the launch screen. It chooses between a view-pager fragment and a single-image fragment,
 * and it schedules the automatic login check. If the stored version differs from the current
 * version name, or no version is stored, the pager is added and the current version is saved.
 * Otherwise the single-image fragment is added, a MAC lookup runs, and two seconds later the
 * runnable asks SplashPresenter to check the saved login. loginSuccess and loginFail move on to
 * the main or login screen and finish this one. register attaches the presenter; unRegister
 * removes the pending runnable and detaches it.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.view.progressdialog.ZLoadingDialog;
import com.jaldevo.lib.base.view.progressdialog.Z_TYPE;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.util.StatusBarUtil;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    public static final String SP_LAST_VERSION = "lastVersion";

    /**
     * handler and runnable are shared between onCreate, which posts the delayed check, and
     * unRegister, which removes it.
     */
    private Handler handler;
    private Runnable runnable;
    private ZLoadingDialog progressDialog;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    SplashSingleImgFragment splashSingleImgFragment;

    @Inject
    SplashViewPagerFragment splashViewPagerFragment;

    @Inject
    SplashPresenter splashPresenter;

    /**
     * 初始化Splash页面
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(this);
        handler = new Handler();

        // 非任务根且由桌面启动时直接结束
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                        Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        // 如果是新版本走ViewPager，否则是单张图片
        if (isNewVersion()) {
            // The fragment manager looks up the container first. When the activity is recreated,
            // the restored fragment is found there, so the fragment is not added twice and the
            // version is not saved again.
            SplashViewPagerFragment splashViewPagerFragment = (SplashViewPagerFragment)
                    getSupportFragmentManager().findFragmentById(R.id.splashFragment);
            if (splashViewPagerFragment == null) {
                splashViewPagerFragment = this.splashViewPagerFragment;
                FragmentUtils.add(getSupportFragmentManager(), splashViewPagerFragment, R.id.splashFragment);
                // 保存系统版本
                sharedPreferences.edit().putString(SP_LAST_VERSION, AppUtils.getAppVersionName()).commit();
            }
        } else {
            // 如果SplashSingleImgFragment没有被添加到容器，就把它添加到R.id.splashFragment容器
            SplashSingleImgFragment splashSingleImgFragment = (SplashSingleImgFragment)
                    getSupportFragmentManager().findFragmentById(R.id.splashFragment);
            if (splashSingleImgFragment == null) {
                splashSingleImgFragment = this.splashSingleImgFragment;
                FragmentUtils.add(getSupportFragmentManager(), splashSingleImgFragment, R.id.splashFragment);
                // 获取MAC地址
                getAdresseMAC(this);
                // 2秒后自动登录
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        splashPresenter.checkAlreadyLoginUserDetail(SplashActivity.this);
                    }
                };
                handler.postDelayed(runnable, 2000);
            }
        }
    }

    /**
     * 判断是否新版本
     * @return 是否有新的版本
     */
    private boolean isNewVersion() {
        // A missing key or an empty stored value counts as new. For example, a stored "1.0" with a
        // current "1.1" returns true, and a stored "1.1" with a current "1.1" returns false.
        String lastVersion = sharedPreferences.getString(SP_LAST_VERSION, null);
        if (StringUtils.isEmpty(lastVersion)) {
            return true;
        } else {
            return !StringUtils.equals(lastVersion, AppUtils.getAppVersionName());
        }
    }

    /**
     * 登录成功，跳转UserMainActivity
     */
    @Override
    public void loginSuccess() {
        Intent intent = new Intent();
        intent.setClass(this, UserMainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 登录失败，跳转UserLoginActivity
     */
    @Override
    public void loginFail() {
        Intent intent = new Intent();
        intent.setClass(this, UserLoginActivity.class);
        startActivity(intent);
        finish();
    }

    //** Network部分 获取MAC地址 **//

    /**
     * 获取设备的MAC eg. (:22:56:5A:74:AB:CD)
     * @param context
     * @return
     */
    public static String getAdresseMAC(Context context) {
        // The method tries sources in order. If WifiInfo reports marshmallowMacAddress, it reads
        // the wlan0 interface, and if that gives null it reads fileAddressMac. If any exception is
        // thrown there, it falls through and returns marshmallowMacAddress. If WifiInfo reports
        // any other non-null address, that address is returned as is; a null WifiInfo or a null
        // address gives "".
        String macAdress = null;
        WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        WifiInfo wifiInf = wifiMan.getConnectionInfo();
        if (wifiInf != null && marshmallowMacAddress.equals(wifiInf.getMacAddress())) {
            try {
                macAdress = getAdressMacByInterface();
                if (macAdress != null) {
                    return macAdress;
                } else {
                    macAdress = getAddressMacByFile(wifiMan);
                    return macAdress;
                }
            } catch (IOException e) {
                Log.e("MobileAccess", "Erreur lecture propriete Adresse MAC");
            } catch (Exception e) {
                Log.e("MobileAcces", "Erreur lecture propriete Adresse MAC ");
            }
        } else {
            if (wifiInf != null && wifiInf.getMacAddress() != null) {
                return wifiInf.getMacAddress();
            } else {
                return "";
            }
        }
        return marshmallowMacAddress;
    }

    private static final String fileAddressMac = "/sys/class/net/wlan0/address";
    private static final String marshmallowMacAddress = "02:00:00:00:00:00";

    /**
     * 获取设备的MAC eg. (:22:56:5A:74:AB:CD)
     * @return
     */
    private static String getAdressMacByInterface(){
        // Only the interface named wlan0 (case ignored) is used. A null hardware address returns
        // "", which stops the caller from trying the file. Any exception, or having no wlan0
        // interface, returns null.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte is written as two upper-case hex digits followed by a colon,
                        // and the last colon is then removed. For example, bytes 0x0A and 0x1B
                        // become "0A:1B:" and then "0A:1B"; six bytes give 17 characters.
                        res1.append(String.format("%02X:",b));
                    }
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception e) {
            Log.e("MobileAcces", "Erreur lecture propriete Adresse MAC ");
        }
        return null;
    }

    /**
     * 获取设备的MAC
     * @param wifiMan
     * @return
     * @throws Exception
     */
    private static String getAddressMacByFile(WifiManager wifiMan) throws Exception {
        String ret;
        // The Wi-Fi state is captured before Wi-Fi is switched on, so the finally block can
        // restore it from this value.
        int wifiState = wifiMan.getWifiState();

        wifiMan.setWifiEnabled(true);

        try {
            File fl = new File(fileAddressMac);
            FileInputStream fin = new FileInputStream(fl);
            ret = crunchifyGetStringFromStream(fin);
            fin.close();
        } finally {
            boolean enabled = WifiManager.WIFI_STATE_ENABLED == wifiState;
            // Wi-Fi ends up enabled only if it was enabled before this method ran, even when the
            // file cannot be read.
            wifiMan.setWifiEnabled(enabled);
        }

        return ret;
    }

    /**
     * 获取设备的MAC
     * @param is
     * @return
     */
    private static String crunchifyGetStringFromStream(InputStream is) throws IOException {
        // The stream is decoded as UTF-8 in blocks of up to 2048 characters. The whole text is
        // returned with nothing trimmed. A null stream returns "No Contents" instead of throwing
        // an exception.
        if (is != null) {
            Writer writer = new StringWriter();

            char[] buffer = new char[2048];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                is.close();
            }
            return writer.toString();
        } else {
            return "No Contents";
        }
    }

    /**
     * 页面初始化绑定监听数据
     */
    @Override
    public void register() {
        // The presenter is attached after the base registration, and unRegister undoes the two
        // steps in the reverse order.
        super.register();
        splashPresenter.attachView(this);
    }

    /**
     * 页面销毁
     */
    @Override
    public void unRegister() {
        super.unRegister();
        // Removing the pending runnable stops the delayed login check from running after teardown.
        handler.removeCallbacks(runnable);
        splashPresenter.detachView();
    }

    @Override
    public void showProgress() {
        // A dialog is created and shown only while the field is null. dismissProgress leaves the
        // field set, so a later call to showProgress does not show it again.
        if (progressDialog == null) {
            progressDialog = new ZLoadingDialog(this);
            progressDialog.setLoadingBuilder(Z_TYPE.valueOf("ROTATE_CIRCLE"))
                    .setHintText("自动登录中…")
                    .setHintTextColor(Color.WHITE)
                    .setCanceledOnTouchOutside(false)
                    .setDialogBackgroundColor(Color.parseColor("#cc111111")).show();
        }
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public int layoutID() {
        return R.layout.splash_act;
    }
}
