// Stand-in for the remote-config SDK's config container: the values (b) and when they were fetched.
package app.configdata;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject b;
    public final long fetchTime;

    ConfigContainer(JSONObject values, long fetchTime) {
        this.b = values;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject b = new JSONObject();
        public long fetchTime;

        /** Builds a container holding a copy of the values. */
        public ConfigContainer a() throws org.json.JSONException {
            return new ConfigContainer(new JSONObject(b.toString()), fetchTime);
        }
    }
}
