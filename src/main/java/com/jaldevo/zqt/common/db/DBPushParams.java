package com.jaldevo.zqt.common.db;

/**
 * The table of push parameters: the device token and the alias.
 */
public class DBPushParams {

    public static final String TABLE_PUSH_PARAMS = "PUSH_PARAMS";
    public static final String COLUMN_DEVICE_TOKEN = "devicetoken";
    public static final String COLUMN_ALIAS = "alias";
}
