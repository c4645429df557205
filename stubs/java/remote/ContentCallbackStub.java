// Stand-in for the ad SDK's binder wrapper that carries a content callback to the ad.
package remote;

import admob.ContentCallback;

public final class ContentCallbackStub {
    public final ContentCallback callback;

    public ContentCallbackStub(ContentCallback callback) {
        this.callback = callback;
    }
}
