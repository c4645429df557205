// Stand-in for OkHttp's HTTP/2 connection: its name d, streams c by id, peer settings S, frame
// writer X, the queue J that tells the listener of new settings, and b, which fails the
// connection.
package E5;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class t_2 {
    public final String d;
    public final Map<Integer, D_2> c = new LinkedHashMap<>();
    public I_2 S = new I_2();
    public final z_2 X;
    public final A5.c_2 J;
    public final BiConsumer<t_2, I_2> listener;
    public IOException failure;

    public t_2(String d, z_2 X, A5.c_2 J, BiConsumer<t_2, I_2> listener) {
        this.d = d;
        this.X = X;
        this.J = J;
        this.listener = listener;
    }

    // Keeps the first failure and closes the writer.
    public void b(IOException e) {
        synchronized (this) {
            if (failure == null) {
                failure = e;
            }
        }
        try {
            X.close();
        } catch (IOException ignored) {
            // already failing
        }
    }
}
