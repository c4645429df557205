package app.layout;

import static org.junit.Assert.*;

import com.garnelix.stable.way.eo.InforUp;
import com.garnelix.stable.way.eo.LvCall;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class ClientFactoryTest {
    @Test
    public void inforUpModelLeavesNullsOutAndStringifiesExtrasOnce() throws Exception {
        InforUp info = new InforUp();
        info.setChevy(3);
        info.setJson(new JSONObject().put("k", new JSONObject().put("n", 1)));
        DeviceInfo.pending.clear();
        info.inList();
        info.inList();
        assertEquals(JsonParser.parseString("{\"chevy\":3,\"inlay>k\":\"{\\\"n\\\":1}\"}"), DeviceInfo.pending.get(0));
        assertEquals(JsonParser.parseString("{\"chevy\":3}"), DeviceInfo.pending.get(1));
        DeviceInfo.pending.clear();
    }

    @Test
    public void lvCallRequestsThroughTheApiClient() throws Exception {
        List<String> seen = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("GXA")
                    + " " + exchange.getRequestHeaders().getFirst("chevy") + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = (exchange.getRequestURI().getPath().startsWith("/mulatto") ? "{\"count\":1}" : "\"ok\"").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        System.setProperty(ClientFactory.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            LvCall api = ClientFactory.createApiClient().build().create(LvCall.class);
            assertEquals("ok", api.lg("g1").execute().body());
            assertEquals("ok", api.lp("p1").execute().body());
            List<JsonObject> body = new ArrayList<>();
            body.add(JsonParser.parseString("{\"adduce\":\"e\"}").getAsJsonObject());
            assertEquals(1, api.upInfo("pkg", "s1", 3, "1.0", body).execute().body().getCount());
            assertEquals("GET /NLJp/EU/aHLbc/ g1 null ", seen.get(0));
            assertEquals("POST /NLJp/EU/aHLbc/ p1 null ", seen.get(1));
            assertEquals("POST /mulatto/idiocy?adrenal=1.0 null 3 [{\"adduce\":\"e\"}]", seen.get(2));
        } finally {
            server.stop(0);
            System.clearProperty(ClientFactory.BASE_URL_PROPERTY);
        }
    }
}
