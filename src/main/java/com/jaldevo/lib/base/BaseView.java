package com.jaldevo.lib.base;

/**
 * What every screen offers its presenter: a loading indicator.
 */
public interface BaseView {

    void showProgress();

    void dismissProgress();
}
