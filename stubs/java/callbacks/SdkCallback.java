// Stand-in for the analytics SDK's init callback the app passes; the app does nothing on it.
package callbacks;

public final class SdkCallback {
    public SdkCallback(int kind) {
    }

    public void onInitialized() {
    }
}
