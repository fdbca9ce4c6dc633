/*
 * Stores and reads recent search keys in the app search table, keyed by search type and the
 * logged-in user's name. insertHisIntoDB keeps each key unique per user and type and caps the
 * history at five entries, using getKeyContent, deleteKey and getHisSearch to decide what to drop
 * before inserting. Every read goes through convert, which collects the searchContent column and
 * reverses the row order before returning it.
 */
package com.jaldevo.zqt.common.db.search;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.StringUtils;
import com.jaldevo.zqt.common.db.DB;
import com.jaldevo.zqt.common.db.DBSearch;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultSearchRepository implements SearchRepository {

    private BriteDatabase mDatabase;

    public DefaultSearchRepository(BriteDatabase mDatabase) {
        this.mDatabase = mDatabase;
    }

    @Override
    public void insertHisIntoDB(String type, String key) {
        // Does nothing without a logged-in user name or with an empty key or type, so no row is
        // ever stored without an owner.
        if (CurrentUser.getCurrentUser().getUserDetails() == null || CurrentUser.getCurrentUser().getUserDetails().getUserName() == null
                || StringUtils.isEmpty(key) || StringUtils.isEmpty(type))
            return;

        ContentValues cv = new DBSearch.Builder()
                .type(type)
                .searchContent(key)
                .loginUserId(CurrentUser.getCurrentUser().getUserDetails().getUserName())
                .build();
        try {
            List<String> hisSearch = new ArrayList<>();
            // A key already stored for this user and type is deleted and inserted again, moving it
            // to the end of the table instead of duplicating it.
            if (getKeyContent(CurrentUser.getCurrentUser().getUserDetails().getUserName(), type, key).size() > 0) {
                deleteKey(CurrentUser.getCurrentUser().getUserDetails().getUserName(), type, key);
                mDatabase.insert(DBSearch.TABLE_APP_SEARCH, cv);
            } else {
                hisSearch = getHisSearch(type);

                // The history is capped at five. With five or more entries, the last element of
                // getHisSearch is removed first; because convert reverses the rows, that is the
                // first row the query returned. Example: rows read as a,b,c,d,e give [e,d,c,b,a];
                // saving f deletes a and inserts f, leaving b,c,d,e,f.
                if (hisSearch.size() < 5) {
                    mDatabase.insert(DBSearch.TABLE_APP_SEARCH, cv);
                } else {
                    //先删
                    deleteKey(CurrentUser.getCurrentUser().getUserDetails().getUserName(), type, hisSearch.get(hisSearch.size() - 1));
                    //再存
                    mDatabase.insert(DBSearch.TABLE_APP_SEARCH, cv);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used only to test whether the exact key already exists; the returned list's contents are
     * ignored.
     */
    private List<String> getKeyContent(String loginUserId, String type, String key) {
        String selectQuery = "select * from " + DBSearch.TABLE_APP_SEARCH
                + " where type == ? and searchContent == ? and login_userId == ?";
        SQLiteDatabase database = mDatabase.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{type, key, loginUserId});
        return convert(cursor);
    }

    /**
     * Deletes every row matching type, key and user, and returns the number of rows removed.
     */
    public int deleteKey(String loginUserId, String type, String key) {
        SQLiteDatabase database = mDatabase.getReadableDatabase();
        return database.delete(DBSearch.TABLE_APP_SEARCH,
                "type == ? and searchContent == ? and login_userId == ? ",
                new String[]{type, key, loginUserId});
    }

    /**
     * Returns the user's keys for this type in the reverse of query order, or null when convert
     * fails.
     */
    @Override
    public List<String> getHisSearch(String type) {
        String selectQuery = "select * from " + DBSearch.TABLE_APP_SEARCH
                + " where type == ? and login_userId == ?";
        SQLiteDatabase database = mDatabase.getReadableDatabase();
        // null values are bound as the text "null", as a concatenated query would compare them
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(type),
                String.valueOf(CurrentUser.getCurrentUser().getUserDetails().getUserName())});
        return convert(cursor);
    }

    @Override
    public int deleteAll(String type) {
        SQLiteDatabase database = mDatabase.getReadableDatabase();
        return database.delete(DBSearch.TABLE_APP_SEARCH,
                "type == ? and login_userId == ? ",
                new String[]{type, CurrentUser.getCurrentUser().getUserDetails().getUserName()});
    }

    /**
     * Returns null for a null cursor or when reading fails, otherwise the searchContent values in
     * reverse of query order. The cursor is closed in every case where it is not null.
     */
    private List<String> convert(Cursor cursor) {
        List<String> keys = new ArrayList<>();
        if (cursor == null)
            return null;
        try {
            while (cursor.moveToNext()) {
                String content = DB.getString(cursor, "searchContent");
                keys.add(content);
            }
            if (keys != null && keys.size() > 0) {
                Collections.reverse(keys);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            cursor.close();
        }
        return keys;
    }
}
