// Stand-in for the Adjust SDK's attribution record: the network a user came from.
package com.adjust.sdk;

public final class AdjustAttribution {
    public String network;
}
