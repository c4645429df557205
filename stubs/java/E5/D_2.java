// Stand-in for OkHttp's HTTP/2 stream: e is how many bytes it may still write; writers wait on
// the stream until it grows.
package E5;

public final class D_2 {
    public long e;
}
