package app.vpn;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

import holder.SelectedHolder;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import state.ConnectionState;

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
    public static SelectedHolder selectedHolder = new SelectedHolder(12, null);

    public static ConnectionState serviceState = ConnectionState.Idle;

    /**
     * Every entry must have all four keys. A missing key throws JSONException, which drops the
     * whole batch and passes the error to ResultKt.createFailure.
     */
    public static void fetchServerList() {
        try {
            String rawJson = FirebaseRemoteConfig.getInstance().getString("ge_ws23");
            JSONArray jsonArray = new JSONArray(rawJson);

            ArrayList serverList = new ArrayList();
            int count = jsonArray.length();

            for (int i = 0; i < count; i++) {
                String name = jsonArray.getJSONObject(i).getString("foeyus");
                String host = jsonArray.getJSONObject(i).getString("coue_so");
                String password = jsonArray.getJSONObject(i).getString("cross_o");
                int port = jsonArray.getJSONObject(i).getInt("nubm");

                ServerItem server = new ServerItem();
                server.host = host;
                server.name = name;
                server.port = port;
                server.password = password;

                serverList.add(server);
            }
            // The parsed list is built locally and handed to UpdateServerListCoroutine; this
            // method does not touch the shared lists.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateServerListCoroutine(serverList, null));
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
    }

}
