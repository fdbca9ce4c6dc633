package com.jaldevo.zqt.common.db;

import android.database.Cursor;

/**
 * Cursor helpers.
 */
public class DB {

    /**
     * The text of the named column in the cursor's current row, or null when the column is absent.
     */
    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
