package com.jaldevo.zqt.common.db;

import com.jaldevo.zqt.gov.baseapp.BuildConfig;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import rx.schedulers.Schedulers;

/**
 * Holds the database name and version, the key columns shared by the tables, one process-wide
 * BriteDatabase, and the CREATE statements for four tables. DBHelper calls the statement builders
 * in onCreate and onUpgrade. createBriteDatabase is called with that helper, and after that
 * getBriteDatabase and dropTable work on the same wrapped instance. Every CREATE statement uses IF
 * NOT EXISTS, so running one against an existing table leaves the table and its rows alone.
 */
public abstract class DBConstants {


    //数据库名称
    protected static final String DBNAME = "zqtGov.db";
    /**
     * Raising this number makes SQLiteOpenHelper call DBHelper.onUpgrade, passing the stored
     * version as oldVersion.
     */
    protected static final int CURRENTVERSION = 3;
    /**
     * Each of the four tables uses this name for its INTEGER PRIMARY KEY AUTOINCREMENT column, and
     * the Builders write to it directly.
     */
    protected static String COLUMN_ID = "id";
    protected static String COLUMN_CREATE_TIME = "createtime";
    protected  static BriteDatabase briteDatabase;



    /**
     * Synchronized lazy initialisation: only the first call wraps its helper. Later calls return
     * the same instance and ignore their helper argument. Query notifications from the wrapper are
     * delivered on RxJava's io scheduler.
     */
    public static synchronized BriteDatabase createBriteDatabase(DBHelper helper) {
        if (briteDatabase == null) {
            SqlBrite sqlBrite = new SqlBrite.Builder().build();
            BriteDatabase db = sqlBrite.wrapDatabaseHelper(helper, Schedulers.io());
            // Turn on logging (debug builds only: it writes the inserted values)
            db.setLoggingEnabled(BuildConfig.DEBUG);
            briteDatabase = db;
        }
        return briteDatabase;
    }

    /**
     * Returns null until createBriteDatabase has run.
     */
    public static BriteDatabase getBriteDatabase(){
        return briteDatabase;
    }

    /**
     * Requires createBriteDatabase to have run first. It empties the recent contact and search
     * tables with DELETE, so both tables and their schemas remain. The authority and push
     * parameter tables keep their rows.
     */
    public static void dropTable(){
        String recntContactTableDrop = "delete from "+ DBContact.TABLE_RECENT_CONTACT;
        String appSearchTableDrop = "delete from "+ DBSearch.TABLE_APP_SEARCH;
        briteDatabase.execute(recntContactTableDrop);
        briteDatabase.execute(appSearchTableDrop);
    }



    /*----------------------本地应用账号表---------------------*/
    protected static String createAppAuthorityTable(){
        // userid, authority, username and password are NOT NULL here; the other columns may be
        // left empty.
        return "CREATE TABLE IF NOT EXISTS " +DBAppAuthority.TABLE_APP_AUTHORITY+"("
                +COLUMN_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
                +DBAppAuthority.COLUMN_USERID+" TEXT NOT NULL,"
                +DBAppAuthority.COLUMN_AUTHORITY+" TEXT NOT NULL,"
                +DBAppAuthority.COLUMN_USERNAME+" TEXT NOT NULL,"
                +DBAppAuthority.COLUMN_PASSWORD+" TEXT NOT NULL,"
                +DBAppAuthority.COLUMN_ROLE+" TEXT,"
                +DBAppAuthority.COLUMN_IM_ID+" TEXT,"
                +DBAppAuthority.COLUMN_BASE_ID+" TEXT,"
                +DBAppAuthority.COLUMN_IM_TOKEN+" TEXT,"
                +DBAppAuthority.COLUMN_GOV_NAME+" TEXT,"
                +DBAppAuthority.COLUMN_SCOPE+" TEXT)";
    }


    /*------------------------常用通讯录-------------------------*/
    protected static String createRecntContactTable(){
        // Only userId, type and login_userId are required. onUpgrade also uses this builder to
        // recreate the table.
        return "CREATE TABLE IF NOT EXISTS " + DBContact.TABLE_RECENT_CONTACT + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + DBContact.COLUMN_USER_ID + " TEXT NOT NULL,"
                + DBContact.COLUMN_NAME + " TEXT,"
                + DBContact.COLUMN_POSITION + " TEXT,"
                + DBContact.COLUMN_NOTE + " TEXT,"
                + DBContact.COLUMN_ADDRESS + " TEXT,"
                + DBContact.COLUMN_COMPANY + " TEXT,"
                + DBContact.COLUMN_PHONE + " TEXT,"
                + DBContact.COLUMN_EMAIL + " TEXT,"
                + DBContact.COLUMN_AVATAR + " TEXT,"
                + DBContact.COLUMN_DEPT_NAME + " TEXT,"
                + DBContact.COLUMN_TYPE + " TEXT NOT NULL,"
                + DBContact.COLUMN_IM_ID + " TEXT,"
                + DBContact.COLUMN_USER_NAME + " TEXT,"
                + DBContact.COLUMN_WEIXIN + " TEXT,"
                + DBContact.COLUMN_QQ +" TEXT,"
                + DBContact.COLUMN_LANDLINPHONE +" TEXT,"
                + DBContact.COLUMN_BASEID +" TEXT,"
                + DBContact.COLUMN_CATEGORYID +" TEXT,"
                + DBContact.COLUMN_LINKID +" TEXT,"
                + DBContact.COLUMN_CREDITID +" TEXT,"
                + DBContact.COLUMN_COMPANYID +" TEXT,"
                + DBContact.COLUMN_CATEGORYNAME +" TEXT,"
                + DBContact.COLUMN_LOGIN_USER_ID +" TEXT NOT NULL" +")";
    }

    /*------------------------本地应用搜索记录表-------------------------*/
    protected static String createHisSearchTable(){
        return "CREATE TABLE IF NOT EXISTS " + DBSearch.TABLE_APP_SEARCH + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + DBSearch.COLUMN_TYPE + " TEXT NOT NULL,"
                + DBSearch.COLUMN_CONTENT + " TEXT NOT NULL,"
                + DBSearch.COLUMN_LOGIN_USER_ID + " TEXT NOT NULL"
                + ")";
    }

    /*------------------------本地推送参数-------------------------*/
    protected static String createPushParamsTable(){
        return "CREATE TABLE IF NOT EXISTS " + DBPushParams.TABLE_PUSH_PARAMS + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + DBPushParams.COLUMN_DEVICE_TOKEN + " TEXT,"
                + DBPushParams.COLUMN_ALIAS + " TEXT,"
                + DBConstants.COLUMN_CREATE_TIME+ " TEXT"
                + ")";
    }
}
