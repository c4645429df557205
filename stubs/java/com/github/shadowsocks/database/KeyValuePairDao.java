// Stand-in for the VPN core's KeyValuePair DAO over the core database.
package com.github.shadowsocks.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class KeyValuePairDao {
    /** Inserts or replaces the pair. */
    public final void put(KeyValuePair pair) {
        ContentValues values = new ContentValues();
        values.put("key", pair.key);
        values.put("valueType", pair.valueType);
        values.put("value", pair.value);
        ProfileManager.db().insertWithOnConflict("KeyValuePair", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The pair stored under key, or null. */
    public final KeyValuePair get(String key) {
        try (Cursor cursor = ProfileManager.db().rawQuery("SELECT valueType, value FROM KeyValuePair WHERE key = ?",
                new String[]{key})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            KeyValuePair pair = new KeyValuePair();
            pair.key = key;
            pair.valueType = cursor.getInt(0);
            pair.value = cursor.getBlob(1);
            return pair;
        }
    }
}
