/*
 * @Keep keeps this class and its count field through code shrinking. count has no setter, so this
 * class only reads it.
 */
package httpclient;

import androidx.annotation.Keep;

/**
 * The event backend's answer to an upload: how many events of the batch, from its start, it stored.
 */
@Keep
public final class UploadResponse {
    private int count;

    public final int getCount() {
        return this.count;
    }
}
