// Stand-in for the VPN core's service connection: binds the VPN service, registers its callback
// and hands state changes and stats to the listener on the main thread.
package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import connection.StatusEvent;
import state.ConnectionState;

public final class ServiceConnector implements ServiceConnection, IBinder.DeathRecipient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public ServiceListener listener;
    public ServiceApi service;
    public IBinder binder;
    public boolean bound;
    public boolean registered;
    public boolean linked;
    /** Stats interval in ms asked for once connected; 0 asks for none. */
    public long interval;

    public final StatsCallback callback = new StatsCallback() {
        @Override
        public void stateChanged(int state, String profileName, String msg) {
            handler.post(() -> {
                ServiceListener current = listener;
                if (current != null) {
                    current.onStateChanged(ConnectionState.values()[state]);
                }
            });
        }

        @Override
        public void trafficUpdated(long profileId, ConnectionStats stats) {
            handler.post(() -> {
                ServiceListener current = listener;
                if (current != null) {
                    current.onStatsUpdated(profileId, stats);
                }
            });
        }
    };

    public void bind(Context context, ServiceListener listener) {
        this.listener = listener;
        Intent intent = new Intent(context, background.CoreService.class).setAction("com.github.shadowsocks.SERVICE");
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (!(binder instanceof ServiceApi)) {
            return;
        }
        this.binder = binder;
        ServiceApi api = (ServiceApi) binder;
        this.service = api;
        try {
            binder.linkToDeath(this, 0);
            linked = true;
        } catch (RemoteException ignored) {
        }
        try {
            api.addCallback(callback);
            registered = true;
            if (interval > 0) {
                api.startUpdates(callback, interval);
            }
            ServiceListener current = listener;
            if (current != null) {
                current.onServiceConnected(api);
                current.onStatusUpdate(new StatusEvent(api.getState()));
            }
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        registered = false;
        service = null;
        binder = null;
    }

    @Override
    public void binderDied() {
        linked = false;
        onServiceDisconnected(null);
    }
}
