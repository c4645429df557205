// Stand-in for the VPN core's DataStore holder.
package U1;

public final class b_2 {
    public static final d_2 a = new d_2();

    private b_2() {
    }
}
