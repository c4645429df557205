// Stand-in for the VPN core's ProxyInstance: one proxy of a session. start writes the proxy's
// config file from the profile; the native proxy process that would read it is not run here.
package background;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONException;
import org.json.JSONObject;

import plugin.PluginConfig;

public final class ProxyInstance {
    public final P1.k_2 profile;
    public final Lazy plugin;
    public TrafficMonitor trafficMonitor;

    public ProxyInstance(P1.k_2 profile, String route) {
        if (profile.b == null || profile.b.trim().isEmpty()) {
            throw new IllegalArgumentException("Server host is empty");
        }
        if (profile.d <= 0 || profile.d > 65535) {
            throw new IllegalArgumentException("Invalid server port " + profile.d);
        }
        this.profile = profile;
        this.plugin = LazyKt.lazy(() -> PluginConfig.parse(profile.plugin));
    }

    public void start(BaseService service, File stat, File configFile, String mode, boolean dnsRelay)
            throws IOException, JSONException {
        trafficMonitor = new TrafficMonitor();
        JSONObject config = new JSONObject()
                .put("server", profile.b)
                .put("server_port", profile.d)
                .put("password", profile.password)
                .put("method", profile.method)
                .put("mode", mode);
        PluginConfig pluginConfig = (PluginConfig) plugin.getValue();
        if (pluginConfig != null) {
            config.put("plugin", pluginConfig.id).put("plugin_opts", pluginConfig.options);
        }
        File dir = configFile.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(configFile)) {
            out.write(config.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
