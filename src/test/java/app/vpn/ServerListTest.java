/*
 * Covers loading the server lists from remote config and choosing among them. remoteList puts a
 * JSON array under key ge_ws23 into the activated Firebase Remote Config, and fetchServerList
 * parses it away from the test thread into serverListFirst, so the tests poll or sleep before
 * looking. The three static lists and the selection in ServerRepository are shared by every test
 * in the package, so reset empties them first. server builds the item that the other test classes
 * reuse.
 */
package app.vpn;

import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.configdata.ConfigContainer;
import com.garnelix.stable.way.IPsActivity;
import com.garnelix.stable.way.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import holder.SelectedHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    static ServerItem server(String host, String name) {
        ServerItem item = new ServerItem();
        item.host = host;
        item.name = name;
        // Port 8388 and password "pw" are fixed here, which is why ConnectTest expects "pw" in the
        // written config.
        item.port = 8388;
        item.password = "pw";
        return item;
    }

    static void remoteList(String json) throws Exception {
        ConfigContainer.Builder builder = ConfigContainer.newBuilder();
        builder.values.put("ge_ws23", json);
        // Puts the built container among the activated configs, where the fetch reads the value.
        FirebaseRemoteConfig.getInstance().activatedConfigs.put(builder.build());
    }

    @Before
    public void reset() {
        ServerRepository.serverListFirst.clear();
        ServerRepository.serverListSecond.clear();
        ServerRepository.serverListThird.clear();
        ServerRepository.selectedHolder = new SelectedHolder(12, null);
    }

    @Test
    public void fetchedServersAreListedAndATapSelectsOne() throws Exception {
        remoteList("[{\"foeyus\":\"Tokyo\",\"coue_so\":\"10.0.0.1\",\"cross_o\":\"a\",\"nubm\":1},"
                + "{\"foeyus\":\"Paris\",\"coue_so\":\"10.0.0.2\",\"cross_o\":\"b\",\"nubm\":2}]");
        ServerRepository.fetchServerList();
        // Waits up to about 2 s (200 × 10 ms) for the background fetch to add both entries.
        for (int i = 0; i < 200 && ServerRepository.serverListFirst.size() < 2; i++) {
            Thread.sleep(10);
        }
        IPsActivity activity = Robolectric.buildActivity(IPsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.server_list_view);
        assertEquals(2, list.getChildCount());
        // The second row is Paris, matching its place in the array.
        assertEquals("Paris", ((TextView) list.getChildAt(1).findViewById(R.id.item_name)).getText().toString());

        // Tapping a row makes that item the selection and starts the next screen tagged e_ips.
        list.getChildAt(1).performClick();
        ServerItem chosen = (ServerItem) ServerRepository.selectedHolder.value;
        assertEquals("10.0.0.2", chosen.host);
        assertEquals("e_ips", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("_event"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBatchWithAMissingKeyLeavesTheListsAsTheyWere() throws Exception {
        ServerRepository.serverListFirst.add(server("1.1.1.1", "Old"));
        // The second entry lacks cross_o, so the whole batch is dropped and the single old entry
        // stays; the fixed 100 ms sleep gives the fetch time to finish.
        remoteList("[{\"foeyus\":\"A\",\"coue_so\":\"x\",\"cross_o\":\"p\",\"nubm\":1},"
                + "{\"foeyus\":\"B\",\"coue_so\":\"y\",\"nubm\":2}]");
        ServerRepository.fetchServerList();
        Thread.sleep(100);
        assertEquals(1, ServerRepository.serverListFirst.size());
        assertEquals("Old", ((ServerItem) ServerRepository.serverListFirst.get(0)).name);
    }

    static String savedName() {
        // Saves the selection, or a list entry when none is chosen, as the current profile, whose
        // name is returned.
        VpnPrepareContract.saveSelectedProfile();
        return core.Core.currentProfile().main.name;
    }

    @Test
    public void theListsOrderOfPreference() {
        ServerRepository.serverListFirst.add(server("1.0.0.1", "First"));
        ServerRepository.serverListSecond.add(server("1.0.0.2", "Second"));
        ServerRepository.serverListThird.add(server("1.0.0.3", "Third"));
        // The screens list the third list first; a connect without a choice takes the second.
        assertEquals("Third", ((ServerItem) MainBaseActivity.getServerList().get(0)).name);
        // With no selection the second list supplies the profile; once it is empty the first list
        // does; an explicit selection beats both.
        assertEquals("Second", savedName());
        ServerRepository.serverListSecond.clear();
        assertEquals("First", savedName());
        ServerRepository.selectedHolder = new SelectedHolder(12, server("1.0.0.9", "Chosen"));
        assertEquals("Chosen", savedName());
    }
}
