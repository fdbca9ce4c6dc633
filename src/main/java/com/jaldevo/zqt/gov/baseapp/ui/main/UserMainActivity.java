/*
 * Shows five tab fragments in one container under a bottom navigation bar. Each menu item maps to
 * a tab index, and showTab, in a single transaction, adds the chosen fragment the first time or
 * shows it again, and hides the others. The chosen index is kept in currentTab, saved in
 * onSaveInstanceState and read back in onCreate, so a recreated activity opens the same tab.
 * Fragments the fragment manager already holds are found by tag and reused.
 */
package com.jaldevo.zqt.gov.baseapp.ui.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.view.bottomnavigationviewex.BottomNavigationViewEx;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.app.AppMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingMainFragment;
import com.jaldevo.zqtcompany.chat.main.MessageMainFragment;
import com.jaldevo.zqtcompany.contact.main.ContactMainFragment;

import javax.inject.Inject;

/**
 * Main screen: five tabs in a bottom navigation (首页, 消息, 应用, 通讯录, 我的). Choosing a tab
 * shows its fragment and hides the others; each fragment is added on its first selection.
 */
public class UserMainActivity extends BaseActivity {

    /**
     * Bundle key under which currentTab is saved and restored.
     */
    private static final String KEY_CURRENT_TAB = "currentTab";
    /**
     * Tag prefix: the fragment for tab i is tagged with this prefix plus i, so tab 2 is tagged
     * "userMainTab2".
     */
    private static final String TAG_TAB = "userMainTab";

    //首页、消息、应用、通讯录、我的 在底部导航中的位置
    public static final int TAB_HOME = 0;
    /**
     * These values index the array built in showTab, so that array must keep the order home,
     * message, app, contact, setting.
     */
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_APP = 2;
    public static final int TAB_CONTACT = 3;
    public static final int TAB_SETTING = 4;

    @Inject
    AppMainFragment appMainFragment;

    @Inject
    MessageMainFragment messageMainFragment;

    @Inject
    SettingMainFragment settingMainFragment;

    @Inject
    HomeMainFragment homeMainFragment;

    @Inject
    ContactMainFragment contactMainFragment;

    private BottomNavigationViewEx bnve;
    /**
     * The value -1 matches no tab, so the first showTab call after creation always runs.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bnve = (BottomNavigationViewEx) findViewById(R.id.bnve);
        // 图标显示原色
        bnve.setItemIconTintList(null);
        // Every item returns true so the bar marks it as selected. An item id outside the five
        // cases changes no fragment.
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.user_main_tab_home:
                        showTab(TAB_HOME);
                        break;
                    case R.id.user_main_tab_message:
                        showTab(TAB_MESSAGE);
                        break;
                    case R.id.user_main_tab_app:
                        showTab(TAB_APP);
                        break;
                    case R.id.user_main_tab_contact:
                        showTab(TAB_CONTACT);
                        break;
                    case R.id.user_main_tab_setting:
                        showTab(TAB_SETTING);
                        break;
                }
                return true;
            }
        });
        // A fresh start opens the home tab. After recreation the saved tab opens, or home if the
        // key is missing.
        int tab = savedInstanceState == null ? TAB_HOME : savedInstanceState.getInt(KEY_CURRENT_TAB, TAB_HOME);
        showTab(tab);
    }

    /**
     * 显示第index个tab的页面，隐藏其他页面
     */
    private void showTab(int index) {
        // Selecting the tab that is already shown does nothing.
        if (index == currentTab) {
            return;
        }
        // The array is built in TAB_ order, so position i holds the injected fragment for tab i.
        Fragment[] tabFragments = new Fragment[]{homeMainFragment, messageMainFragment,
                appMainFragment, contactMainFragment, settingMainFragment};
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabFragments.length; i++) {
            // After recreation the fragments already in the manager are reused.
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_TAB + i);
            if (i == index) {
                if (fragment == null) {
                    // On first display the injected fragment is added with its tag, so later calls
                    // and recreations can find it.
                    transaction.add(R.id.user_main_container, tabFragments[i], TAG_TAB + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // The commit is scheduled, not run at once, so a findFragmentByTag made before it runs
        // does not see this add.
        transaction.commit();
        currentTab = index;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_TAB, currentTab);
    }

    @Override
    public int layoutID() {
        return R.layout.user_main_act;
    }
}
