/*
 * Names the APP_AUTHORITY table and its columns, and offers a fluent Builder that collects column
 * values into ContentValues for an insert or update. DBConstants.createAppAuthorityTable builds
 * the schema from these same names, so renaming a constant here changes both the table and the row
 * keys.
 */
package com.jaldevo.zqt.common.db;

import android.content.ContentValues;

public class DBAppAuthority {

    //本地应用账号表
    public static String TABLE_APP_AUTHORITY = "APP_AUTHORITY";
    public static final String COLUMN_USERID = "userid";
    public static final String COLUMN_AUTHORITY = "authority";
    public static final String COLUMN_USERNAME = "username";
    public static final String COLUMN_PASSWORD = "password";
    public static final String COLUMN_ROLE = "role";
    public static final String COLUMN_SCOPE = "scope";
    public static final String COLUMN_IM_ID = "imId";
    public static final String COLUMN_IM_TOKEN = "imToken";
    public static final String COLUMN_BASE_ID = "baseId";
    public static final String COLUMN_GOV_NAME = "govName";

    public static final class Builder{

        /**
         * Every setter puts into this one map. Setting a field twice keeps only the last value,
         * and a field that is never set is absent from the map rather than null.
         */
        private final ContentValues values = new ContentValues();


        /**
         * id goes into the shared autoincrement key column; leaving it out lets SQLite assign a
         * key on insert.
         */
        public Builder id(long id) {
            values.put(DBConstants.COLUMN_ID,id);
            return this;
        }

        public Builder userid(String userid) {
            values.put(DBAppAuthority.COLUMN_USERID,userid);
            return this;
        }
        public Builder authority(String authority) {
            values.put(DBAppAuthority.COLUMN_AUTHORITY,authority);
            return this;
        }
        public Builder username(String username) {
            values.put(DBAppAuthority.COLUMN_USERNAME,username);
            return this;
        }
        public Builder password(String password) {
            values.put(DBAppAuthority.COLUMN_PASSWORD,password);
            return this;
        }
        public Builder scope(String scope) {
            values.put(DBAppAuthority.COLUMN_SCOPE,scope);
            return this;
        }
        public Builder role(String role) {
            values.put(DBAppAuthority.COLUMN_ROLE,role);
            return this;
        }
        public Builder imId(String imId) {
            values.put(DBAppAuthority.COLUMN_IM_ID,imId);
            return this;
        }
        public Builder imToken(String imToken) {
            values.put(DBAppAuthority.COLUMN_IM_TOKEN,imToken);
            return this;
        }
        public Builder baseId (String baseId) {
            values.put(DBAppAuthority.COLUMN_BASE_ID,baseId);
            return this;
        }
        public Builder govName(String govName) {
            values.put(DBAppAuthority.COLUMN_GOV_NAME,govName);
            return this;
        }

        /**
         * Returns the Builder's own map, not a copy, so setter calls made after build still change
         * it. An insert needs userid, authority, username and password set, because those columns
         * are NOT NULL.
         */
        public ContentValues build() {
            return values;
        }

    }
}
