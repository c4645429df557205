package app.vpn;

import android.app.Application;
import android.content.Intent;
import android.net.VpnService;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

import core.Core;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * Asks for VPN consent before starting the service; the consent intent is parked in pendingIntent
 * for e() to hand out.
 */
public final class VpnPrepareContract extends G3.b_2 {
    public Intent pendingIntent;

    @Override
    public final T3.j_2 g(c.r_2 context, Object input) {
        Intent prepare;

        // A missing serviceMode counts as "vpn", so the consent check runs unless another mode is
        // stored.
        String serviceMode = U1.b_2.a.d("serviceMode");
        if (serviceMode == null) {
            serviceMode = "vpn";
        }

        // VpnService.prepare returns null once consent is granted; non-null means the user must
        // approve first. pendingIntent must be set before this returns, because e() requires it.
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

        return new T3.j_2(Boolean.FALSE);
    }

    @Override
    public final Intent e(c.r_2 context, Object input) {
        Intent intent = this.pendingIntent;
        // Valid only after g() stored an intent; clearing it means each consent intent is handed
        // out once.
        Objects.requireNonNull(intent);
        this.pendingIntent = null;
        return intent;
    }

    /**
     * Server choice order is: the explicit selection, then the first match in the second, first
     * and third lists, then an empty ServerItem. getServerList checks the lists in a different
     * order.
     */
    public static void saveSelectedProfile() {
        P1.k_2 profile = new P1.k_2(0);

        ServerItem selectedServer = (ServerItem) ServerRepository.selectedHolder.value;
        if (selectedServer == null) {
            List list1 = ServerRepository.serverListSecond;
            selectedServer = (ServerItem) CollectionsKt.randomOrNull(list1, Random.Default);
        }
        if (selectedServer == null) {
            List listFire = ServerRepository.serverListFirst;
            selectedServer = (ServerItem) CollectionsKt.randomOrNull(listFire, Random.Default);
        }
        if (selectedServer == null) {
            List list2 = ServerRepository.serverListThird;
            selectedServer = (ServerItem) CollectionsKt.randomOrNull(list2, Random.Default);
        }
        if (selectedServer == null) {
            selectedServer = new ServerItem();
        }

        profile.b = selectedServer.id;
        String name = selectedServer.name;
        profile.c = name;
        profile.d(selectedServer.remark);
        profile.d = selectedServer.flag;

        // profile.a is read only after this call.
        g1.h_2.c(profile);

        Application app = Core.app();
        long id = profile.a;
        P1.k_2 existingProfile = g1.h_2.e(id);
        // If no profile comes back for that id, a fresh one is stored and its id is used instead.
        if (existingProfile == null) {
            existingProfile = new P1.k_2(0);
            g1.h_2.c(existingProfile);
        }

        U1.d_2 dataStore = U1.b_2.a;
        long profileId = existingProfile.a;

        U1.d_2 dataStore2 = U1.b_2.a;
        dataStore2.getClass();

        P1.b_2 pair = new P1.b_2();
        pair.a = "profileId";
        pair.b = 4;
        // Stored as 8 big-endian bytes, so id 5 becomes 00 00 00 00 00 00 00 05.
        byte[] bytes = ByteBuffer.allocate(8).putLong(profileId).array();
        pair.c = bytes;

        ((X0.g_2) dataStore2.a).d(pair);
        dataStore2.a("profileId");
    }

    @Override
    public final Object h(int resultCode, Intent intent) {
        boolean z = true;
        if (resultCode != -1) {
            return z;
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
