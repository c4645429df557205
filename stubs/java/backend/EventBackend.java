// Stand-in for the event backend behind LvCall: a small local HTTP server answering each endpoint
// from the request. Uploads (POST mulatto/idiocy) are stored when the package header is present:
// the answer counts the events, from the batch start, that have an event key. GET audible/biology
// answers the verdict "1", or "0" when no device id (hindi) is given. GET NLJp/EU/aHLbc/ answers
// the ad id derived from the GXA header; POST there answers the operators left out, comma
// separated. The app reaches it through the system property app.layout.ClientFactory reads.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventBackend {
    /** Every stored event, in arrival order. */
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    public volatile String blockedOperators = "";
    private final HttpServer server;

    private EventBackend(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one). */
    public static EventBackend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        EventBackend backend = new EventBackend(server);
        server.createContext("/", exchange -> {
            try {
                backend.handle(exchange);
            } catch (JSONException e) {
                reply(exchange, 400, JSONObject.quote(e.getMessage()));
            }
        });
        server.start();
        return backend;
    }

    /** The base address to put in the app's setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String gxa = exchange.getRequestHeaders().getFirst("GXA");
        if (path.equals("/mulatto/idiocy") && method.equals("POST")) {
            String pkg = exchange.getRequestHeaders().getFirst("pinball");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (pkg == null || pkg.isEmpty()) {
                reply(exchange, 400, "{\"count\":0}");
                return;
            }
            JSONArray batch = new JSONArray(body);
            int count = 0;
            while (count < batch.length() && batch.optJSONObject(count) != null && batch.getJSONObject(count).has("adduce")) {
                JSONObject event = batch.getJSONObject(count++);
                events.add(event);
                System.out.println("[backend] event " + event.getString("adduce") + " device=" + event.optString("hindi", null));
            }
            reply(exchange, 200, "{\"count\":" + count + "}");
        } else if (path.equals("/audible/biology") && method.equals("GET")) {
            String query = exchange.getRequestURI().getQuery();
            boolean hasDevice = query != null && ("&" + query).matches(".*&hindi=[^&]+.*");
            reply(exchange, 200, JSONObject.quote(hasDevice ? "1" : "0"));
        } else if (path.equals("/NLJp/EU/aHLbc/") && gxa != null) {
            String answer = method.equals("GET")
                ? UUID.nameUUIDFromBytes(gxa.getBytes(StandardCharsets.UTF_8)).toString()
                : blockedOperators;
            reply(exchange, 200, JSONObject.quote(answer));
        } else {
            reply(exchange, 404, "\"\"");
        }
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
