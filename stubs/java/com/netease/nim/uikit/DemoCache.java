/*
 * Stand-in for NetEase NIM demo's DemoCache: the IM account currently signed in (in memory).
 * The in-memory IM sessions (NIMClient's MsgService) are kept per this account.
 */
package com.netease.nim.uikit;

public final class DemoCache {

    private static volatile String account;

    private DemoCache() {
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static String getAccount() {
        return account;
    }
}
