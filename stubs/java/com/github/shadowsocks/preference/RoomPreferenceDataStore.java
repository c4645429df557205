// Stand-in for the VPN core's DataStore: typed values over the key/value table.
package com.github.shadowsocks.preference;

import com.github.shadowsocks.database.KeyValuePair;
import com.github.shadowsocks.database.KeyValuePairDao;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class RoomPreferenceDataStore {
    public static final int TYPE_BOOLEAN = 1;
    public static final int TYPE_STRING = 5;

    public final KeyValuePairDao kvPairDao = new KeyValuePairDao();

    /** The string stored under key, or null. */
    public final String getString(String key) {
        KeyValuePair pair = kvPairDao.get(key);
        return pair != null && pair.valueType == TYPE_STRING ? new String(pair.value, StandardCharsets.UTF_8) : null;
    }

    /** The long stored under key, or null. */
    public final Long getLong(String key) {
        KeyValuePair pair = kvPairDao.get(key);
        return pair != null && pair.valueType == KeyValuePair.TYPE_LONG ? ByteBuffer.wrap(pair.value).getLong() : null;
    }

    /** The boolean stored under key; false when unset. */
    public final boolean getBoolean(String key) {
        KeyValuePair pair = kvPairDao.get(key);
        // An unset key gives false in this stub, where the core's getBoolean gives null.
        return pair != null && pair.valueType == TYPE_BOOLEAN && pair.value.length > 0 && pair.value[0] != 0;
    }

    /** Change notice for key; this app registers no preference listeners, so nothing is told. */
    public final void fireChangeListener(String key) {
    }
}
