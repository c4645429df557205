package app.vpn;

import app.layout.DeviceInfo;
import com.garnelix.stable.way.EnterActivity;
import startup.StartupState;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Step 0 opens main and finishes this activity, 1 logs and shows the splash ad, 2 clears isBusy.
 * Any other step starts the idle wait and the splash ads' load.
 */
public final class EnterAction extends Lambda implements Function0 {
    public final EnterActivity activity;
    public final int step;

    public EnterAction(EnterActivity activity, int step) {
        super(0);
        this.step = step;
        this.activity = activity;
    }

    public final void runStep() {
        switch (this.step) {
            case 0: {
                EnterActivity activity = this.activity;
                activity.startMainActivity(activity.enterEvent);
                activity.finish();
                return;
            }
            case 1: {
                // The key is chosen before firstLaunch is cleared, so only the first run logs the
                // first-launch key.
                String key = StartupState.firstLaunch ? "i2k3_v7w8" : "k4n7_z5a8";

                EnterActivity activity = this.activity;
                DeviceInfo.buildInfo(key, MainBaseActivity.buildStatsJson(activity)).inList();
                LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(new SplashAdCoroutine(activity, null));
                StartupState.firstLaunch = false;

                return;
            }
            default:
                this.activity.isBusy = false;
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.step) {
            case 0:
                runStep();
                return Unit.INSTANCE;
            case 1:
                runStep();
                return Unit.INSTANCE;
            case 2:
                runStep();
                return Unit.INSTANCE;
            default: {
                EnterActivity activity = this.activity;
                // Step 1 becomes the callback run once the activity is idle.
                activity.runWhenIdle(new EnterAction(activity, 1));
                LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new SplashAdsLoadCoroutine(activity, null));

                String intentKey = StartupState.firstLaunch ? "h1j7_t2u6" : "j6m9_x1y2";

                DeviceInfo.buildInfo(intentKey, null).inList();

                // Unlike the other steps, this one returns the logged key instead of the unit
                // value.
                return intentKey;
            }
        }
    }
}
