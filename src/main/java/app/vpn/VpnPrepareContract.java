package app.vpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.activity.result.contract.ActivityResultContract;

import com.github.shadowsocks.database.KeyValuePair;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfileManager;
import com.github.shadowsocks.preference.DataStore;
import com.github.shadowsocks.preference.RoomPreferenceDataStore;

import java.nio.ByteBuffer;
import java.util.Objects;

import core.Core;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * Asks for VPN consent before starting the service; the consent intent is parked in pendingIntent
 * for createIntent() to hand out.
 */
public final class VpnPrepareContract extends ActivityResultContract {
    public Intent pendingIntent;

    @Override
    public final SynchronousResult getSynchronousResult(Context context, Object input) {
        Intent prepare;

        // A missing serviceMode counts as "vpn", so the consent check runs unless another mode is
        // stored.
        String serviceMode = DataStore.publicStore.getString("serviceMode");
        if (serviceMode == null) {
            serviceMode = "vpn";
        }

        // VpnService.prepare returns null once consent is granted; non-null means the user must
        // approve first. pendingIntent must be set before this returns, because createIntent()
        // requires it.
        if (Objects.equals(serviceMode, "vpn") && (prepare = VpnService.prepare(context)) != null) {
            this.pendingIntent = prepare;
            return null;
        }

        saveSelectedProfile();

        // When the serviceState flag is set, a RELOAD broadcast goes out instead of a new start;
        // setPackage keeps delivery inside this app.
        if (ServerRepository.serviceState.canStop) {
            Core.app().sendBroadcast(
                    new Intent("com.github.shadowsocks.RELOAD")
                            .setPackage(Core.app().getPackageName())
            );
        } else {
            Core.startService();
        }

        return new SynchronousResult(Boolean.FALSE);
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        Intent intent = this.pendingIntent;
        // Valid only after getSynchronousResult() stored an intent; clearing it means each consent
        // intent is handed out once.
        Objects.requireNonNull(intent);
        this.pendingIntent = null;
        return intent;
    }

    /**
     * Server choice order is: the explicit selection, then a random entry of the second, first
     * and third lists, then an empty ServerItem. getServerList checks the lists in a different
     * order.
     */
    public static void saveSelectedProfile() {
        Profile profile = new Profile(0);

        ServerItem selectedServer = (ServerItem) ServerRepository.selectedHolder.value;
        if (selectedServer == null) {
            selectedServer = (ServerItem) CollectionsKt.randomOrNull(ServerRepository.serverListSecond, Random.Default);
        }
        if (selectedServer == null) {
            selectedServer = (ServerItem) CollectionsKt.randomOrNull(ServerRepository.serverListFirst, Random.Default);
        }
        if (selectedServer == null) {
            selectedServer = (ServerItem) CollectionsKt.randomOrNull(ServerRepository.serverListThird, Random.Default);
        }
        if (selectedServer == null) {
            selectedServer = new ServerItem();
        }

        profile.host = selectedServer.host;
        profile.name = selectedServer.name;
        profile.setPassword(selectedServer.password);
        profile.remotePort = selectedServer.port;

        // profile.id is read only after this call.
        ProfileManager.createProfile(profile);

        Profile existingProfile = ProfileManager.getProfile(profile.id);
        // If no profile comes back for that id, a fresh one is stored and its id is used instead.
        if (existingProfile == null) {
            existingProfile = new Profile(0);
            ProfileManager.createProfile(existingProfile);
        }

        long profileId = existingProfile.id;
        RoomPreferenceDataStore dataStore = DataStore.publicStore;

        KeyValuePair pair = new KeyValuePair();
        pair.key = "profileId";
        pair.valueType = KeyValuePair.TYPE_LONG;
        // Stored as 8 big-endian bytes, so id 5 becomes 00 00 00 00 00 00 00 05.
        pair.value = ByteBuffer.allocate(8).putLong(profileId).array();

        dataStore.kvPairDao.put(pair);
        dataStore.fireChangeListener("profileId");
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            return true;
        }

        saveSelectedProfile();

        if (ServerRepository.serviceState.canStop) {
            Core.app().sendBroadcast(
                    new Intent("com.github.shadowsocks.RELOAD")
                            .setPackage(Core.app().getPackageName())
            );
        } else {
            Core.startService();
        }

        return false;
    }
}
