// Stand-in for the ad SDK's binder wrapper that carries a paid-event listener to the ad.
package remote;

import admob.PaidListener;

public final class PaidEventStub {
    public final PaidListener listener;

    public PaidEventStub(PaidListener listener) {
        this.listener = listener;
    }
}
