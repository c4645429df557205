// Stand-in for AndroidX Startup's StartupException: wraps a failure during startup.
package androidx.startup;

public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
