// Stand-in for the VPN core's service binder: the in-process ServiceApi that connectors get from
// bindService; it tells every registered callback of state changes and stats.
package background;

import android.os.Binder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import service.ConnectionStats;
import service.ServiceApi;
import service.StatsCallback;
import state.ConnectionState;

public final class ServiceBinder extends Binder implements ServiceApi {
    private final ServiceData data;
    private final List<StatsCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Map<StatsCallback, Long> updates = new ConcurrentHashMap<>();

    ServiceBinder(ServiceData data) {
        this.data = data;
    }

    @Override
    public int getState() {
        return data.state.ordinal();
    }

    private String getProfileName() {
        ProxyInstance proxy = data.proxy;
        return proxy == null ? "Idle" : proxy.profile.name;
    }

    @Override
    public void addCallback(StatsCallback cb) {
        callbacks.add(cb);
    }

    @Override
    public void removeCallback(StatsCallback cb) {
        callbacks.remove(cb);
        updates.remove(cb);
    }

    @Override
    public void startUpdates(StatsCallback cb, long interval) {
        updates.put(cb, interval);
    }

    @Override
    public void stopUpdates(StatsCallback cb) {
        updates.remove(cb);
    }

    /** The shortest stats interval asked for, or 0 when nobody asks. */
    long interval() {
        return updates.isEmpty() ? 0 : Collections.min(updates.values());
    }

    void stateChanged(ConnectionState state, String msg) {
        String name = getProfileName();
        for (StatsCallback cb : callbacks) {
            cb.stateChanged(state.ordinal(), name, msg);
        }
    }

    void trafficUpdated(long profileId, ConnectionStats stats) {
        for (StatsCallback cb : updates.keySet()) {
            cb.trafficUpdated(profileId, stats);
        }
    }
}
