// Stand-in for the VPN core's ProfileManager: profiles (and the data store's key/value pairs) in
// one SQLite database. All values go in as parameters.
package com.github.shadowsocks.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import core.Core;

public final class ProfileManager {
    private static SQLiteOpenHelper helper;
    private static Context owner;

    private ProfileManager() {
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
    public static void createProfile(Profile profile) {
        ContentValues values = new ContentValues();
        values.put("name", profile.name);
        values.put("host", profile.host);
        values.put("remotePort", profile.remotePort);
        values.put("password", profile.password);
        values.put("method", profile.method);
        values.put("route", profile.route);
        values.put("plugin", profile.plugin);
        values.put("udpFallback", profile.udpFallback);
        profile.id = db().insertOrThrow("Profile", null, values);
    }

    /** The profile with this id, or null. */
    public static Profile getProfile(long id) {
        try (Cursor cursor = db().rawQuery("SELECT id, name, host, remotePort, password, method, route,"
                + " plugin, udpFallback, tx FROM Profile WHERE id = ?", new String[]{String.valueOf(id)})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Profile profile = new Profile(0);
            profile.id = cursor.getLong(0);
            profile.name = cursor.getString(1);
            profile.host = cursor.getString(2);
            profile.remotePort = cursor.getInt(3);
            profile.setPassword(cursor.getString(4));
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
