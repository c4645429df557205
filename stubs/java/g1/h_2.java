// Stand-in for the VPN core's ProfileManager: profiles (and the data store's key/value pairs) in
// one SQLite database. All values go in as parameters.
package g1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import core.Core;

public final class h_2 {
    private static SQLiteOpenHelper helper;
    private static Context owner;

    private h_2() {
    }

    public static synchronized SQLiteDatabase db() {
        if (helper == null || owner != Core.app()) {
            if (helper != null) {
                helper.close();
            }
            owner = Core.app();
            helper = new SQLiteOpenHelper(Core.deviceContext(), "profile.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE Profile (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                            + " host TEXT, remotePort INTEGER, password TEXT, method TEXT, route TEXT,"
                            + " plugin TEXT, udpFallback INTEGER, tx INTEGER NOT NULL DEFAULT 0,"
                            + " rx INTEGER NOT NULL DEFAULT 0)");
                    db.execSQL("CREATE TABLE KeyValuePair (key TEXT PRIMARY KEY, valueType INTEGER,"
                            + " value BLOB)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Stores a new profile and sets its id. */
    public static void c(P1.k_2 profile) {
        ContentValues values = new ContentValues();
        values.put("name", profile.c);
        values.put("host", profile.b);
        values.put("remotePort", profile.d);
        values.put("password", profile.password);
        values.put("method", profile.method);
        values.put("route", profile.route);
        values.put("plugin", profile.plugin);
        values.put("udpFallback", profile.udpFallback);
        profile.a = db().insertOrThrow("Profile", null, values);
    }

    /** The profile with this id, or null. */
    public static P1.k_2 e(long id) {
        try (Cursor cursor = db().rawQuery("SELECT id, name, host, remotePort, password, method, route,"
                + " plugin, udpFallback, tx FROM Profile WHERE id = ?", new String[]{String.valueOf(id)})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            P1.k_2 profile = new P1.k_2(0);
            profile.a = cursor.getLong(0);
            profile.c = cursor.getString(1);
            profile.b = cursor.getString(2);
            profile.d = cursor.getInt(3);
            profile.d(cursor.getString(4));
            profile.method = cursor.getString(5);
            profile.route = cursor.getString(6);
            profile.plugin = cursor.getString(7);
            profile.udpFallback = cursor.isNull(8) ? null : cursor.getLong(8);
            profile.tx = cursor.getLong(9);
            return profile;
        }
    }

    /** Adds a session's traffic to the profile's totals. */
    public static void addTraffic(long id, long tx, long rx) {
        db().execSQL("UPDATE Profile SET tx = tx + ?, rx = rx + ? WHERE id = ?", new Object[]{tx, rx, id});
    }
}
