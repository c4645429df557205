package app.vpn;

import android.view.View;

import app.layout.DeviceInfo;
import com.garnelix.stable.way.IPsActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function0;

/**
 * Action 0 runs a callback with a tap guard; any other action selects a server.
 */
public final class ServerClickListener implements View.OnClickListener {
    public final int action;
    public final MainBaseActivity activity;
    public final Object listener;

    public ServerClickListener(MainBaseActivity activity, Object listener, int action) {
        this.action = action;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object obj = this.listener;
        MainBaseActivity activity = this.activity;
        switch (action) {
            case 0:
                Function0 callback = (Function0) obj;

                if (activity.canClick) {
                    // Cleared before the callback runs, so further taps do nothing until canClick
                    // is set again.
                    activity.canClick = false;
                    callback.invoke();
                    LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(new ClickCooldownCoroutine(activity, null));
                    return;
                }
                return;
            // The activity must be an IPsActivity and the listener a ServerItem, otherwise these
            // casts throw ClassCastException.
            default:
                MainBaseActivity activity2 = (IPsActivity) activity;
                ServerItem server = (ServerItem) obj;
                DeviceInfo.buildInfo("l2o4_f7g6", null).inList();
                activity2.selectServer(server);
                return;
        }
    }
}
