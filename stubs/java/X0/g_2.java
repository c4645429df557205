// Stand-in for the VPN core's KeyValuePair DAO over the core database.
package X0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class g_2 {
    /** Inserts or replaces the pair. */
    public final void d(P1.b_2 pair) {
        ContentValues values = new ContentValues();
        values.put("key", pair.a);
        values.put("valueType", pair.b);
        values.put("value", pair.c);
        g1.h_2.db().insertWithOnConflict("KeyValuePair", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The pair stored under key, or null. */
    public final P1.b_2 get(String key) {
        try (Cursor cursor = g1.h_2.db().rawQuery("SELECT valueType, value FROM KeyValuePair WHERE key = ?",
                new String[]{key})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            P1.b_2 pair = new P1.b_2();
            pair.a = key;
            pair.b = cursor.getInt(0);
            pair.c = cursor.getBlob(1);
            return pair;
        }
    }
}
