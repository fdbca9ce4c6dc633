/*
 * Names the APP_SEARCH table's columns and provides a Builder that collects a row's values into
 * ContentValues.
 */
package com.jaldevo.zqt.common.db;

import android.content.ContentValues;

public class DBSearch {

    //本地应用搜索记录表
    public static String TABLE_APP_SEARCH = "APP_SEARCH";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_CONTENT = "searchContent";
    public static final String COLUMN_LOGIN_USER_ID = "login_userId";


    public static final class Builder{

        /**
         * Shared by all setters and returned as-is by build. type, searchContent and login_userId
         * are NOT NULL in the table, so an insert needs all three set.
         */
        private final ContentValues values = new ContentValues();


        public Builder id(long id) {
            values.put(DBConstants.COLUMN_ID,id);
            return this;
        }

        public Builder type(String type) {
            values.put(DBSearch.COLUMN_TYPE,type);
            return this;
        }
        public Builder searchContent(String searchContent) {
            values.put(DBSearch.COLUMN_CONTENT,searchContent);
            return this;
        }
        public Builder loginUserId(String loginUserId) {
            values.put(DBSearch.COLUMN_LOGIN_USER_ID,loginUserId);
            return this;
        }
        public ContentValues build() {
            return values;
        }
    }

}
