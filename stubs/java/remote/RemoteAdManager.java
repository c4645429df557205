// Stand-in for the ad SDK's remote side of an interstitial: it keeps the callbacks the app hands
// it, and the ad calls them when it shows.
package remote;

public final class RemoteAdManager {
    public ContentCallbackStub contentCallback;
    public PaidEventStub paidEventListener;

    public void setContentCallback(ContentCallbackStub callback) {
        this.contentCallback = callback;
    }

    public void setPaidEventListener(PaidEventStub listener) {
        this.paidEventListener = listener;
    }
}
