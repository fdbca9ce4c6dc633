/*
 * Names the recent contact table and its data columns, and provides a Builder that gathers a row's
 * values into ContentValues. DBConstants.createRecntContactTable builds the schema from these same
 * constants, so the Builder keys and the table columns stay in step. A row is written by chaining
 * setters on one Builder and passing the result of build to the database.
 */
package com.jaldevo.zqt.common.db;

import android.content.ContentValues;

public class DBContact {
    //常用通讯录表
    public static String TABLE_RECENT_CONTACT = "TABLE_RECENT_CONTACT";
    /**
     * userId, type and login_userId are the columns the schema marks NOT NULL, so every row
     * written must carry all three.
     */
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_POSITION = "position";
    public static final String COLUMN_NOTE = "note";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_COMPANY = "company";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_AVATAR = "avatar";
    public static final String COLUMN_DEPT_NAME = "deptname";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_IM_ID = "imId";
    public static final String COLUMN_USER_NAME= "username";
    public static final String COLUMN_WEIXIN= "weixin";
    public static final String COLUMN_QQ= "qq";
    /**
     * The string value, not the constant's name, is what appears in the SQL and as the
     * ContentValues key.
     */
    public static final String COLUMN_LANDLINPHONE= "landlinePhone";
    public static final String COLUMN_BASEID= "baseId";
    public static final String COLUMN_CATEGORYID= "categoryId";
    public static final String COLUMN_LINKID= "linkId";
    public static final String COLUMN_CREDITID= "creditid";
    public static final String COLUMN_COMPANYID= "companyId";
    public static final String COLUMN_CATEGORYNAME= "categoryName";
    public static final String COLUMN_LOGIN_USER_ID = "login_userId";


    public static final class Builder{

        /**
         * One map shared by all setters. A repeated setter overwrites the earlier value, and an
         * unset field is simply missing from the row, so the table stores NULL for it on insert.
         */
        private final ContentValues values = new ContentValues();

        /**
         * This id setter takes a String and puts it under the autoincrement key column. Leaving it
         * out lets SQLite assign the key.
         */
        public Builder id(String id) {
            values.put(DBConstants.COLUMN_ID,id);
            return this;
        }

        /**
         * Setters can be called in any order, and each returns the same Builder so calls can be
         * chained.
         */
        public Builder userId(String userId) {
            values.put(DBContact.COLUMN_USER_ID,userId);
            return this;
        }
        public Builder name(String name) {
            values.put(DBContact.COLUMN_NAME,name);
            return this;
        }
        public Builder position(String position) {
            values.put(DBContact.COLUMN_POSITION,position);
            return this;
        }
        public Builder note(String note) {
            values.put(DBContact.COLUMN_NOTE,note);
            return this;
        }
        public Builder address(String address) {
            values.put(DBContact.COLUMN_ADDRESS,address);
            return this;
        }
        public Builder weixin(String weixin) {
            values.put(DBContact.COLUMN_WEIXIN,weixin);
            return this;
        }
        public Builder qq(String qq) {
            values.put(DBContact.COLUMN_QQ,qq);
            return this;
        }
        public Builder landlinePhone(String landlinePhone) {
            values.put(DBContact.COLUMN_LANDLINPHONE,landlinePhone);
            return this;
        }
        public Builder baseId(String baseId) {
            values.put(DBContact.COLUMN_BASEID,baseId);
            return this;
        }
        public Builder categoryId(String categoryId) {
            values.put(DBContact.COLUMN_CATEGORYID,categoryId);
            return this;
        }
        public Builder linkId(String linkId) {
            values.put(DBContact.COLUMN_LINKID,linkId);
            return this;
        }
        public Builder company(String company) {
            values.put(DBContact.COLUMN_COMPANY,company);
            return this;
        }
        public Builder phone(String phone) {
            values.put(DBContact.COLUMN_PHONE,phone);
            return this;
        }
        public Builder email(String email) {
            values.put(DBContact.COLUMN_EMAIL,email);
            return this;
        }
        public Builder avatar(String avatar) {
            values.put(DBContact.COLUMN_AVATAR,avatar);
            return this;
        }
        public Builder deptname(String deptname) {
            values.put(DBContact.COLUMN_DEPT_NAME,deptname);
            return this;
        }
        public Builder type(String type) {
            values.put(DBContact.COLUMN_TYPE,type);
            return this;
        }
        public Builder imId(String imId) {
            values.put(DBContact.COLUMN_IM_ID,imId);
            return this;
        }
        public Builder username(String username) {
            values.put(DBContact.COLUMN_USER_NAME,username);
            return this;
        }
        public Builder creditid(String creditid) {
            values.put(DBContact.COLUMN_CREDITID,creditid);
            return this;
        }
        public Builder categoryName(String categoryName) {
            values.put(DBContact.COLUMN_CATEGORYNAME,categoryName);
            return this;
        }
        public Builder companyId(String companyId) {
            values.put(DBContact.COLUMN_COMPANYID,companyId);
            return this;
        }

        /**
         * Needed for every insert, because login_userId is NOT NULL in the table; a row built
         * without it is rejected.
         */
        public Builder loginUserId(String loginUserId) {
            values.put(DBContact.COLUMN_LOGIN_USER_ID,loginUserId);
            return this;
        }

        /**
         * Hands back the live map rather than a copy, so setter calls made after build still alter
         * it; use a new Builder for each row.
         */
        public ContentValues build() {
            return values;
        }
    }

}
