// Stand-in for OkHttp's HTTP/2 frame writer: applyAndAckSettings(settings) acknowledges the peer's
// settings with a SETTINGS ACK frame; a closed or failing sink gives an IOException.
package http2;

import java.io.IOException;
import java.io.OutputStream;

public final class Http2Writer {
    private final OutputStream sink;
    private boolean closed;

    public Http2Writer(OutputStream sink) {
        this.sink = sink;
    }

    public synchronized void applyAndAckSettings(Settings peerSettings) throws IOException {
        // Ignores peerSettings; OkHttp first applies their max frame and header table sizes.
        if (closed) {
            throw new IOException("closed");
        }
        // Length 0 (3 bytes), type 4 (SETTINGS), flags 1 (ACK), stream id 0 (4 bytes).
        sink.write(new byte[]{0, 0, 0, 4, 1, 0, 0, 0, 0});
        sink.flush();
    }

    public synchronized void close() throws IOException {
        closed = true;
        sink.close();
    }
}
