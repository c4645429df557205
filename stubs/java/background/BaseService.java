// Stand-in for the VPN core's BaseService interface, implemented by its VPN service.
package background;

public interface BaseService {
    ServiceData getData();

    void startRunner();

    void stopRunner(String msg, boolean restart);

    Object createNotification(String profileName);
}
