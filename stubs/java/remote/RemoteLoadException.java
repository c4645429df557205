// Stand-in for the dynamic module loader's load failure.
package remote;

public final class RemoteLoadException extends Exception {
    public RemoteLoadException(Throwable cause) {
        super(cause);
    }
}
