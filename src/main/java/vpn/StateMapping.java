/*
 * Built once when the class loads: each state's ordinal, boxed as Integer, maps to that state.
 */
package vpn;

import java.util.HashMap;
import java.util.Map;

import state.ConnectionState;

/**
 * Turns the service's state number (a ConnectionState ordinal, as StatusEvent carries it) into the
 * state.
 */
public final class StateMapping {
    /**
     * Keys are Integer, so a lookup must pass an int or an Integer. A number that no state has
     * gives null.
     */
    public static final Map stateMap = new HashMap();

    static {
        for (ConnectionState state : ConnectionState.values()) {
            stateMap.put(state.ordinal(), state);
        }
    }
}
