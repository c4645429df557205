// Stand-in for OkHttp's HTTP/2 reader of one connection.
package http2;

public final class ReaderRunnable {
    public final Http2Connection connection;

    public ReaderRunnable(Http2Connection connection) {
        this.connection = connection;
    }
}
