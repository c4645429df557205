// Stand-in for OkHttp's HTTP/2 reader of one connection, b.
package E5;

public final class o_2 {
    public final t_2 b;

    public o_2(t_2 b) {
        this.b = b;
    }
}
