package app.vpn;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.GeoAdManager;
import app.layout.DeviceInfo;
import binding.PanelBinding;
import com.garnelix.stable.way.MainActivity;
import com.garnelix.stable.way.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;
import holder.SelectedHolder;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Base activity for the connect, enter and exit flows. Event names travel to MainActivity under
 * the "_event" extra.
 */
public abstract class MainBaseActivity extends AppCompatActivity {

    public static final int GUARDED_CLICK = 0;

    public final String eventKey      = "_event";
    public final String enterEvent    = "e_enter";
    public final String disconnectEvent = "geocp_dscon";
    public final String ipsEvent      = "e_ips";
    public final String returnIpEvent = "e_return_ip";
    public final String returnDisEvent = "e_return_dis";
    public final String returnConnEvent = "e_return_conn";

    /**
     * Set at construction and reset in onCreate; buildStatsJson measures elapsed time from here.
     */
    public long startTime = System.currentTimeMillis();

    public volatile boolean wasStopped;
    public volatile boolean isBusy;
    public boolean canClick;

    {
        this.canClick = true;
    }

    /**
     * Builds the stats payload; a JSONException is rethrown unchecked through sneakyThrow.
     */
    public static JSONObject buildStatsJson(MainBaseActivity activity) {
        try {
            JSONObject jsonObject = new JSONObject();
            DeviceInfo.putElapsed(activity.startTime, jsonObject);
            jsonObject.put("koo9", ServerRepository.serviceState.canStop ? "ye" : "no");
            return jsonObject;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static ObjectAnimator createRotateAnimator(ImageView imageView) {
        // Rotates 90 to 450 degrees, one full turn per 700 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{90.0f, 450.0f});

        objectAnimator.setDuration(700L);

        // The caller must start and cancel the animator.
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);

        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        return objectAnimator;
    }

    /**
     * Prefers the third list, then the first, then the second. When all three are empty it returns
     * a one-item list holding an empty ServerItem. Otherwise it returns the shared list, which
     * callers must not modify.
     */
    public static List getServerList() {
        List servers = ServerRepository.serverListThird;
        if (servers.isEmpty()) {
            servers = ServerRepository.serverListFirst;
            if (servers.isEmpty()) {
                servers = ServerRepository.serverListSecond;
                if (servers.isEmpty()) {
                    return Collections.synchronizedList(CollectionsKt.listOf(new ServerItem[]{new ServerItem()}));
                }
            }
        }
        return servers;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.startTime = System.currentTimeMillis();
    }

    public final void runWhenIdle(Function0 callback) {
        LifecycleOwnerKt.getLifecycleScope(this)
                .launchWhenCreated(new IdleWaitCoroutine(this, callback, null));
    }


    public final Intent startMainActivity(String event) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(eventKey, event);
        startActivity(intent);
        return intent;
    }

    /**
     * Replaces the selection holder, then opens MainActivity with ipsEvent. This activity is not
     * finished.
     */
    public final void selectServer(ServerItem server) {
        ServerRepository.selectedHolder = new SelectedHolder(12, server);

        startMainActivity(ipsEvent);
    }

    public final void setClickAction(View view, Function0 action) {
        // Action 0 applies the canClick tap guard.
        view.setOnClickListener(new ServerClickListener(this, action, GUARDED_CLICK));
    }

    /**
     * Shows two random servers other than the current one, using server.host as the label. With
     * fewer than two left after filtering, the container is hidden.
     */
    public final void refreshServerButtons() {
        View container = findViewById(R.id.ip_name_btn_layout);
        if (container != null) {
            List allServers = getServerList();
            ArrayList mutableServers = (ArrayList) CollectionsKt.toMutableList((Collection) allServers);
            mutableServers.removeIf(new CurrentServerFilter());
            if (mutableServers.size() >= 2) {
                List shuffled = CollectionsKt.toMutableList((Iterable) mutableServers);
                Collections.shuffle(shuffled);
                ArrayList randomServers = (ArrayList) CollectionsKt.toMutableList((Collection) shuffled);
                PanelBinding binding = PanelBinding.bind(container);
                int i = 0;
                for (Object obj : CollectionsKt.take(randomServers, 2)) {
                    int next = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ServerItem server = (ServerItem) obj;
                    // Index 0 fills the first slot's views (G, c, E); any other index fills the
                    // second slot's (H, d, F).
                    if (i == 0) {
                        ((TextView) binding.G).setText(server.host);
                        ((AppCompatButton) binding.c).setOnClickListener(new ServerPickListener(this, server));
                        ((FrameLayout) binding.E).setOnClickListener(new ServerPickListener(this, server));
                    } else {
                        ((TextView) binding.H).setText(server.host);
                        ((AppCompatButton) binding.d).setOnClickListener(new ServerPickListener(this, server));
                        ((FrameLayout) binding.F).setOnClickListener(new ServerPickListener(this, server));
                    }
                    i = next;
                }
                container.setVisibility(View.VISIBLE);
                return;
            }
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Logs a key that depends on speedScan, then shows the "geocp_aenter" ad with
     * LaunchActivityAction as the callback.
     */
    public final void openScanOrCheck(boolean speedScan) {
        String key = "d7g1_p4q8";
        if (speedScan) {
            key = "z6c5_f3g9";
        }
        DeviceInfo.buildInfo(key, null).inList();

        GeoAdManager.geoCp.showAd("geocp_aenter", this, new LaunchActivityAction(this, speedScan));
    }

    /**
     * Logs a key that depends on speedScan along with the stats payload, then launches
     * LeaveWithAdCoroutine.
     */
    public final void leaveWithAd(boolean speedScan, Intent intent) {
        String key = "e4h5_r2s3";
        if (speedScan) {
            key = "a8d2_h1j5";
        }
        DeviceInfo.buildInfo(key, buildStatsJson(this)).inList();

        LifecycleOwnerKt.getLifecycleScope(this)
                .launchWhenStarted(new LeaveWithAdCoroutine(this, speedScan, intent, null));
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
