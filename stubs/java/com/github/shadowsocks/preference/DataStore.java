// Stand-in for the VPN core's DataStore holder.
package com.github.shadowsocks.preference;

public final class DataStore {
    public static final RoomPreferenceDataStore publicStore = new RoomPreferenceDataStore();

    private DataStore() {
    }
}
