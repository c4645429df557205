// Stand-in for OkHttp's HTTP/2 stream: writeBytesMaximum is how many bytes it may still write;
// writers wait on the stream until it grows.
package http2;

public final class Http2Stream {
    public long writeBytesMaximum;
}
