// Stand-in for the VPN core's ProxyInstance: one proxy of a session. start writes the proxy's
// config file from the profile; the native proxy process that would read it is not run here.
package background;

import com.github.shadowsocks.database.Profile;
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
    public final Profile profile;
    public final Lazy plugin;
    public TrafficMonitor trafficMonitor;

    public ProxyInstance(Profile profile, String route) {
        if (profile.host == null || profile.host.trim().isEmpty()) {
            throw new IllegalArgumentException("Server host is empty");
        }
        if (profile.remotePort <= 0 || profile.remotePort > 65535) {
            throw new IllegalArgumentException("Invalid server port " + profile.remotePort);
        }
        this.profile = profile;
        this.plugin = LazyKt.lazy(() -> PluginConfig.parse(profile.plugin));
    }

    public void start(BaseService service, File stat, File configFile, String mode, boolean dnsRelay)
            throws IOException, JSONException {
        trafficMonitor = new TrafficMonitor();
        JSONObject config = new JSONObject()
                .put("server", profile.host)
                .put("server_port", profile.remotePort)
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
