/*
 * Holds a shared relative path for the user's own API endpoints.
 */
package com.jaldevo.zqt.common.service;

public abstract class CommonConstants {

    public static final String MINE = "v3/gov/user/";  //我的
}
