// Stand-in for the VPN core's VPN service: it runs the app's ServiceHelper functions (connect on
// start, beginStop on stop, the binder for "com.github.shadowsocks.SERVICE"). The native tunnel is
// a plain stand-in (see ConnectBlock).
package background;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;

import app.parcel.ServiceHelper;

public final class CoreService extends VpnService implements BaseService {
    private ServiceData data;

    @Override
    public void onCreate() {
        super.onCreate();
        data = new ServiceData(this);
    }

    @Override
    public ServiceData getData() {
        return data;
    }

    @Override
    public IBinder onBind(Intent intent) {
        IBinder binder = ServiceHelper.getBinderForIntent(this, intent);
        return binder != null ? binder : super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceHelper.connect(this);
        return START_NOT_STICKY;
    }

    @Override
    public void onRevoke() {
        stopRunner(null, false);
    }

    @Override
    public void startRunner() {
        ServiceHelper.startService(this);
    }

    @Override
    public void stopRunner(String msg, boolean restart) {
        ServiceHelper.beginStop(this, restart, msg);
    }

    @Override
    public Object createNotification(String profileName) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("service-vpn", "VPN", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, "service-vpn")
                .setContentTitle(profileName)
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setOngoing(true)
                .build();
        startForeground(1, notification);
        return notification;
    }
}
