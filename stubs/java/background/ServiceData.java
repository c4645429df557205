// Stand-in for the VPN core's per-service state: the state, the binder that tells listeners, the
// proxies of the running session and the close receiver.
package background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.parcel.ServiceHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import state.ConnectionState;

public final class ServiceData {
    public ConnectionState state = ConnectionState.Stopped;
    public final ServiceBinder binder;
    public Object notification;
    public ProxyInstance proxy;
    public ProxyInstance udpFallback;
    public boolean closeReceiverRegistered;
    public final BroadcastReceiver closeReceiver;
    public Job connectingJob;
    public CoroutineScope scope;
    public WorkerThread thread;

    public ServiceData(BaseService service) {
        this.binder = new ServiceBinder(this);
        this.closeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // RELOAD restarts the session with the newly selected profile; CLOSE and shutdown stop it.
                if ("com.github.shadowsocks.RELOAD".equals(intent.getAction())) {
                    ServiceHelper.ensureRunning(service);
                } else {
                    service.stopRunner(null, false);
                }
            }
        };
    }

    public void changeState(ConnectionState newState, String msg) {
        if (state == newState && msg == null) {
            return;
        }
        state = newState;
        binder.stateChanged(newState, msg);
    }
}
