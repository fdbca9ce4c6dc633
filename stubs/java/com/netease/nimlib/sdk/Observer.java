/*
 * Stand-in for NetEase NIM SDK's Observer: a callback for data-change events (called on the main
 * thread).
 */
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
