// Stand-in for the VPN core's service interface as its connectors see it.
package service;

import android.os.RemoteException;

public interface ServiceApi {
    int getState() throws RemoteException;

    void addCallback(StatsCallback cb) throws RemoteException;

    void removeCallback(StatsCallback cb) throws RemoteException;

    void startUpdates(StatsCallback cb, long interval) throws RemoteException;

    void stopUpdates(StatsCallback cb) throws RemoteException;
}
