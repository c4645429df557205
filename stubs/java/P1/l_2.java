// Stand-in for the VPN core's selected profile pair: the main profile and its UDP fallback.
package P1;

public final class l_2 {
    public final k_2 a;
    public final k_2 b;

    public l_2(k_2 main, k_2 udpFallback) {
        this.a = main;
        this.b = udpFallback;
    }

    public final k_2 getMain() {
        return a;
    }

    public final k_2 getUdpFallback() {
        return b;
    }
}
