// Stand-in for the remote-config SDK's config container: the values and when they were fetched.
package app.configdata;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject values;
    public final long fetchTime;

    ConfigContainer(JSONObject values, long fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject values = new JSONObject();
        public long fetchTime;

        /** Builds a container holding a copy of the values. */
        public ConfigContainer build() throws org.json.JSONException {
            return new ConfigContainer(new JSONObject(values.toString()), fetchTime);
        }
    }
}
