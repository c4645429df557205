package app.layout;

import static org.junit.Assert.*;

import com.garnelix.stable.way.eo.InforUp;
import com.google.gson.JsonParser;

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
}
