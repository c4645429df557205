// Stand-in for the IP-location web service the IP check asks (http://ip-api.com/json/<address>):
// a small local HTTP server answering GET /json/<address> with a JSON whose "regionName" is
// computed from the IPv4 address asked about. Anything else is answered with status "fail" and no
// region. The app reaches it through the system property app.activity.IpLocationJob reads.
package location;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class IpLocationServer {
    private static final String[] REGIONS = {
        "California", "Ontario", "Bavaria", "Tokyo", "New South Wales", "Sao Paulo", "Ile-de-France",
        "England", "Maharashtra", "Singapore",
    };

    private final HttpServer server;

    private IpLocationServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one). */
    public static IpLocationServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/json/", exchange -> {
            String query = exchange.getRequestURI().getPath().substring("/json/".length());
            byte[] body = answer(query).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new IpLocationServer(server);
    }

    /** The base address to put in the app's setting; the address asked about is appended. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/json/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The region the server answers for an IPv4 address, or null when it answers "fail". */
    public static String regionOf(String address) {
        // Only four-part IPv4 with each part 0 to 255 succeeds; ip-api.com also takes IPv6 and
        // domain names, and fails private ranges, which get a region here.
        String[] parts = address.split("\\.", -1);
        if (parts.length != 4) {
            return null;
        }
        int sum = 0;
        for (String part : parts) {
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) {
                return null;
            }
            sum += Integer.parseInt(part);
        }
        return REGIONS[sum % REGIONS.length];
    }

    private static String answer(String query) {
        JSONObject json = new JSONObject();
        try {
            String region = regionOf(query);
            json.put("query", query);
            if (region == null) {
                json.put("status", "fail");
                json.put("message", "invalid query");
            } else {
                json.put("status", "success");
                json.put("regionName", region);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
