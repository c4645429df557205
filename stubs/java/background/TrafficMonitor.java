// Stand-in for the VPN core's TrafficMonitor: the session's traffic from the device's counters
// (all of it goes through the tunnel), with rates between samples, and the totals persisted to
// the profile.
package background;

import android.net.TrafficStats;
import android.os.SystemClock;

import com.github.shadowsocks.database.ProfileManager;
import service.ConnectionStats;

public final class TrafficMonitor {
    private final long txBase = txBytes();
    private final long rxBase = rxBytes();
    private long lastTime = SystemClock.elapsedRealtime();
    private long lastTx;
    private long lastRx;
    private long persistedTx;
    private long persistedRx;

    private long txBytes() {
        return Math.max(0L, TrafficStats.getTotalTxBytes());
    }

    private long rxBytes() {
        return Math.max(0L, TrafficStats.getTotalRxBytes());
    }

    public synchronized ConnectionStats requestUpdate() {
        long now = SystemClock.elapsedRealtime();
        long tx = Math.max(0L, txBytes() - txBase);
        long rx = Math.max(0L, rxBytes() - rxBase);
        long elapsed = Math.max(1L, now - lastTime);
        ConnectionStats stats = new ConnectionStats();
        stats.uploadRate = (tx - lastTx) * 1000L / elapsed;
        stats.downloadRate = (rx - lastRx) * 1000L / elapsed;
        lastTime = now;
        lastTx = tx;
        lastRx = rx;
        return stats;
    }

    public synchronized void persistStats(long profileId) {
        requestUpdate();
        ProfileManager.addTraffic(profileId, lastTx - persistedTx, lastRx - persistedRx);
        persistedTx = lastTx;
        persistedRx = lastRx;
    }
}
