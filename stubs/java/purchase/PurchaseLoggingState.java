// Stand-in for the analytics SDK's in-app purchase auto-logging switch (off, as the app sets none).
package purchase;

public final class PurchaseLoggingState {
    private PurchaseLoggingState() {
    }

    public static boolean isAutoLoggingEnabled() {
        return false;
    }
}
