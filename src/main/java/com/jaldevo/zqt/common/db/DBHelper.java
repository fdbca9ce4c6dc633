/*
 * Opens the zqtGov.db SQLite file at the version set in DBConstants. It creates all four tables on
 * first open and, on upgrade, rebuilds only the recent contact table.
 */
package com.jaldevo.zqt.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        super(context, DBConstants.DBNAME, null, DBConstants.CURRENTVERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        //建表过程
        String appAuthorityTableCreate = DBConstants.createAppAuthorityTable();
        db.execSQL(appAuthorityTableCreate);

        String recntContactTableCreate = DBConstants.createRecntContactTable();
        db.execSQL(recntContactTableCreate);

        String appSearchTableCreate = DBConstants.createHisSearchTable();
        db.execSQL(appSearchTableCreate);

        String pushParamsTableCreate = DBConstants.createPushParamsTable();
        db.execSQL(pushParamsTableCreate);
    }


    /**
     * With CURRENTVERSION at 3, every upgrade arrives with oldVersion below 3. The recent contact
     * table is therefore dropped and recreated with its current columns, and its rows are lost.
     * The other tables are not touched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //表升级
        if(oldVersion < 3){
            String recntContactTableDrop = "drop table if exists " + DBContact.TABLE_RECENT_CONTACT;
            db.execSQL(recntContactTableDrop);
            String recntContactTableCreate = DBConstants.createRecntContactTable();
            db.execSQL(recntContactTableCreate);
        }
    }
}
