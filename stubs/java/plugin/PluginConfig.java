// Stand-in for the VPN core's plugin configuration: a profile's "id;options" plugin spec.
package plugin;

public final class PluginConfig {
    public final String id;
    public final String options;

    public PluginConfig(String id, String options) {
        this.id = id;
        this.options = options;
    }

    /** The plugin of spec, or null when spec names none. */
    public static PluginConfig parse(String spec) {
        if (spec == null || spec.trim().isEmpty()) {
            return null;
        }
        int split = spec.indexOf(';');
        return split < 0 ? new PluginConfig(spec.trim(), "")
                : new PluginConfig(spec.substring(0, split).trim(), spec.substring(split + 1));
    }
}
