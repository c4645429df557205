// Stand-in for the ad SDK's error given when a loaded ad cannot be shown.
package com.google.android.gms.internal.ads;

public final class yx {
    public final int code;
    public final String message;

    public yx(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
