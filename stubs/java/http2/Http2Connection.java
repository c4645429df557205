// Stand-in for OkHttp's HTTP/2 connection: its name, streams by id, peer settings, frame writer,
// the queue that tells the listener of new settings, and failConnection, which fails the
// connection.
package http2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class Http2Connection {
    public final String connectionName;
    public final Map<Integer, Http2Stream> streams = new LinkedHashMap<>();
    public Settings peerSettings = new Settings();
    public final Http2Writer writer;
    public final TaskQueue settingsListenerQueue;
    public final BiConsumer<Http2Connection, Settings> listener;
    public IOException failure;

    public Http2Connection(String connectionName, Http2Writer writer, TaskQueue settingsListenerQueue,
            BiConsumer<Http2Connection, Settings> listener) {
        this.connectionName = connectionName;
        this.writer = writer;
        this.settingsListenerQueue = settingsListenerQueue;
        this.listener = listener;
    }

    // Keeps the first failure and closes the writer.
    public void failConnection(IOException e) {
        // Only records the first failure and closes the writer; OkHttp's failConnection closes
        // with PROTOCOL_ERROR, failing every stream and the socket.
        synchronized (this) {
            if (failure == null) {
                failure = e;
            }
        }
        try {
            writer.close();
        } catch (IOException ignored) {
            // already failing
        }
    }
}
