package app.vpn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

/**
 * The lists are synchronized wrappers. Iterating them still requires holding the list's own lock.
 */
public abstract class ServerRepository {


    public static final List serverListFirst = Collections.synchronizedList(new ArrayList());
    public static final List serverListSecond = Collections.synchronizedList(new ArrayList());
    public static final List serverListThird = Collections.synchronizedList(new ArrayList());
    /**
     * Replaced whole by selectServer, never mutated in place.
     */
    public static Y0.g_2 selectedHolder = new Y0.g_2(12, null);

    public static O1.q_2 serviceState = O1.q_2.Idle;

    /**
     * Every entry must have all four keys. A missing key throws JSONException, which drops the
     * whole batch and passes the error to T2.h_2.g.
     */
    public static void fetchServerList() {
        try {
            String rawJson = V3.i0_2.c(V3.i0_2.C().a("ge_ws23"), false);
            JSONArray jsonArray = new JSONArray(rawJson);

            ArrayList serverList = new ArrayList();
            int count = jsonArray.length();

            for (int i = 0; i < count; i++) {
                String name = jsonArray.getJSONObject(i).getString("foeyus");
                String id = jsonArray.getJSONObject(i).getString("coue_so");
                String remark = jsonArray.getJSONObject(i).getString("cross_o");
                int flag = jsonArray.getJSONObject(i).getInt("nubm");

                ServerItem server = new ServerItem();
                server.id = id;
                server.name = name;
                server.flag = flag;
                server.remark = remark;

                serverList.add(server);
            }
            // The parsed list is built locally and handed to UpdateServerListCoroutine; this
            // method does not touch the shared lists.
            T2.h_2.o(K1.F_2.a, o5.K_2.c, new UpdateServerListCoroutine(serverList, null), 2);
        } catch (Throwable error) {
            T2.h_2.g(error);
        }
    }

}
