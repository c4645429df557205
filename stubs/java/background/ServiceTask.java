// Stand-in for the VPN core's service worker task; kind 1 sends the session's stats to the
// listeners that asked for updates, at the shortest interval they asked for.
package background;

public final class ServiceTask implements Runnable {
    private final int kind;
    private final BaseService service;

    public ServiceTask(int kind, BaseService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        ServiceData data = service.getData();
        try {
            while (!Thread.currentThread().isInterrupted()) {
                long interval = data.binder.interval();
                Thread.sleep(interval > 0 ? interval : 1000L);
                if (interval <= 0) {
                    continue;
                }
                for (ProxyInstance proxy : new ProxyInstance[]{data.proxy, data.udpFallback}) {
                    if (proxy != null && proxy.trafficMonitor != null) {
                        data.binder.trafficUpdated(proxy.profile.id, proxy.trafficMonitor.requestUpdate());
                    }
                }
            }
        } catch (InterruptedException ignored) {
        }
    }
}
