/*
 * Stores, looks up and deletes login account records in the app authority table, one record per
 * username. saveUserDetails first calls getUserDetailsByUserName to choose between an insert and
 * an update. Both reads go through the private convert helper, which turns the first cursor row
 * into a UserDetails and closes the cursor. Writes go through BriteDatabase, while reads use its
 * underlying SQLiteDatabase directly.
 */
package com.jaldevo.zqt.common.db.authority;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jaldevo.zqt.common.db.DB;
import com.jaldevo.zqt.common.db.DBAppAuthority;
import com.squareup.sqlbrite.BriteDatabase;

public class DefaultUserRepository implements UserRepository {

    private BriteDatabase mDatabase;

    public DefaultUserRepository(BriteDatabase database) {
        mDatabase = database;
    }

    @Override
    public void saveUserDetails(UserDetails userDetails) {

        // A null argument is ignored rather than stored.
        if(userDetails == null) return;

        // Whether a record exists is decided by username alone, so saving details for a username
        // that is already stored replaces all of its columns instead of adding a second row.
        UserDetails current = getUserDetailsByUserName(userDetails.getUserName());
        if(current == null) {
            ContentValues values = new DBAppAuthority.Builder().userid(userDetails.getUserId())
                    .authority(userDetails.getAuthority())
                    .username(userDetails.getUserName())
                    .role(userDetails.getRole())
                    .scope(userDetails.getScope())
                    .password(userDetails.getPassword())
                    .imId(userDetails.getImId())
                    .imToken(userDetails.getImToken())
                    .baseId(userDetails.getBaseId())
                    .govName(userDetails.getGovName())
                    .build();
            mDatabase.insert(DBAppAuthority.TABLE_APP_AUTHORITY, values);
        }else {
            ContentValues values = new DBAppAuthority.Builder().userid(userDetails.getUserId())
                    .authority(userDetails.getAuthority())
                    .username(userDetails.getUserName())
                    .role(userDetails.getRole())
                    .scope(userDetails.getScope())
                    .password(userDetails.getPassword())
                    .baseId(userDetails.getBaseId())
                    .imId(userDetails.getImId())
                    .imToken(userDetails.getImToken())
                    .govName(userDetails.getGovName())
                    .build();
            // The same username is both written and used as the match, so this update never
            // changes which row the record lives in.
            mDatabase.update(DBAppAuthority.TABLE_APP_AUTHORITY, values, "username == ?", new String[]{userDetails.getUserName()});

        }
    }

    @Override
    public UserDetails getUserDetailsByUserName(String username) {

        SQLiteDatabase db = mDatabase.getReadableDatabase();
        // String.valueOf turns a null username into the text "null", so the query then matches
        // only a row stored under that literal name instead of failing.
        Cursor cursor = db.rawQuery("select * from "+ DBAppAuthority.TABLE_APP_AUTHORITY +" where username == ?", new String[]{String.valueOf(username)});

        return convert(cursor);
    }

    @Override
    public void removeUserDetailsByUserName(String username) {
        // Deletes every row whose username matches; a name with no row deletes nothing.
        mDatabase.delete(DBAppAuthority.TABLE_APP_AUTHORITY, "username == ?", username);
    }


    /**
     * Only the first row is read. Null comes back for a null cursor, an empty result or any
     * exception while reading, and a non-null cursor is closed in every case.
     */
    private UserDetails convert(Cursor cursor) {
        if (cursor == null) return null;
        try {
            if (cursor.moveToNext()) {
                UserDetails userDetails = new UserDetails();
                userDetails.setAuthority(DB.getString(cursor, "authority"));
                userDetails.setUserId(DB.getString(cursor, "userid"));
                userDetails.setUserName(DB.getString(cursor, "username"));
                userDetails.setRole(DB.getString(cursor, "role"));
                userDetails.setScope(DB.getString(cursor, "scope"));
                userDetails.setPassword(DB.getString(cursor, "password"));
                userDetails.setImId(DB.getString(cursor, "imId"));
                userDetails.setImToken(DB.getString(cursor, "imToken"));
                userDetails.setBaseId(DB.getString(cursor, "baseId"));
                userDetails.setGovName(DB.getString(cursor, "govName"));
                return userDetails;
            }else return null;
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            cursor.close();
        }
        // Reached only after an exception, since both branches of the if return inside the try.
        return null;
    }
}
