// Stand-in for the VPN core's selected profile pair: the main profile and its UDP fallback.
package com.github.shadowsocks.database;

public final class ProfilePair {
    public final Profile main;
    public final Profile udpFallback;

    public ProfilePair(Profile main, Profile udpFallback) {
        this.main = main;
        this.udpFallback = udpFallback;
    }
}
