/*
 * Stores the device token and the alias as columns of a single PUSH_PARAMS row. Both saves go
 * through one update-or-insert helper, and reads take the first row back.
 */
package com.jaldevo.zqt.common.db.push;

import android.content.ContentValues;
import android.database.Cursor;

import com.jaldevo.zqt.common.db.DB;
import com.jaldevo.zqt.common.db.DBPushParams;
import com.squareup.sqlbrite.BriteDatabase;

/**
 * Keeps one row of push parameters: the device token the push service handed out and the alias.
 */
public class DefaultPushRepository implements PushRepository {

    private final BriteDatabase mDatabase;

    public DefaultPushRepository(BriteDatabase database) {
        mDatabase = database;
    }

    @Override
    public void savePushDeviceToken(String pushToken) {
        save(DBPushParams.COLUMN_DEVICE_TOKEN, pushToken);
    }

    @Override
    public String getPushDeviceToken() {
        return read(DBPushParams.COLUMN_DEVICE_TOKEN);
    }

    @Override
    public boolean isDeviceTokenExist(String deviceToken) {
        return deviceToken != null && deviceToken.equals(getPushDeviceToken());
    }

    @Override
    public void savePushAlias(String alias) {
        save(DBPushParams.COLUMN_ALIAS, alias);
    }

    private void save(String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        // The null where clause updates every row, and a row is inserted only when none exist. So
        // saving the alias first creates the row, and a later token save fills in the same row.
        if (mDatabase.update(DBPushParams.TABLE_PUSH_PARAMS, values, null) == 0) {
            mDatabase.insert(DBPushParams.TABLE_PUSH_PARAMS, values);
        }
    }

    private String read(String column) {
        Cursor cursor = mDatabase.query("select * from " + DBPushParams.TABLE_PUSH_PARAMS + " limit 1");
        try {
            // Returns null for an empty table or an absent column; the finally block closes the
            // cursor even if reading throws.
            return cursor.moveToFirst() ? DB.getString(cursor, column) : null;
        } finally {
            cursor.close();
        }
    }
}
