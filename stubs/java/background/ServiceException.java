// Stand-in for the VPN core's service start failure.
package background;

public final class ServiceException extends Exception {
    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
