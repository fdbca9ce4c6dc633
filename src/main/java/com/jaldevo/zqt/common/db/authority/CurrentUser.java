package com.jaldevo.zqt.common.db.authority;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.jaldevo.zqt.common.db.DBConstants;

/**
 * The logged-in user of this process. Accounts are stored per user name through UserRepository;
 * the name of the last account that logged in is kept in preferences, so the splash screen can log
 * it in again. Logging out removes the stored account, which ends the automatic login.
 */
public class CurrentUser {

    private static final String SP_FILE_NAME = "ZqtCompanySp";
    private static final String SP_LAST_LOGIN_USERNAME = "lastLoginUsername";

    private static CurrentUser currentUser;

    private final UserRepository userRepository;
    private UserDetails userDetails;
    private String realName;
    private boolean refreshApp;

    private CurrentUser(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public static CurrentUser getCurrentUser() {
        if (currentUser == null) {
            currentUser = new CurrentUser(new DefaultUserRepository(DBConstants.getBriteDatabase()));
        }
        return currentUser;
    }

    /**
     * The user of this session; after a restart, the stored account that logged in last.
     */
    public UserDetails getUserDetails() {
        if (userDetails == null && getLastLoginUsername() != null) {
            userDetails = userRepository.getUserDetailsByUserName(getLastLoginUsername());
        }
        return userDetails;
    }

    public UserDetails getUserDetails(String username) {
        return userRepository.getUserDetailsByUserName(username);
    }

    public String getLastLoginUsername() {
        return preferences().getString(SP_LAST_LOGIN_USERNAME, null);
    }

    public void updateCurrentUser(UserDetails details) {
        userRepository.saveUserDetails(details);
        userDetails = details;
        preferences().edit().putString(SP_LAST_LOGIN_USERNAME, details.getUserName()).apply();
    }

    public void removeCurrentUser() {
        UserDetails details = getUserDetails();
        if (details != null) {
            userRepository.removeUserDetailsByUserName(details.getUserName());
        }
        userDetails = null;
        realName = null;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public boolean isRefreshApp() {
        return refreshApp;
    }

    public void updateRefreshApp(boolean refreshApp) {
        this.refreshApp = refreshApp;
    }

    private static SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }
}
