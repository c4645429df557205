// Stand-in for the measurement SDK's screen tracker: one ScreenInfo per activity (restored from
// saved state when there is one), the current, previous and saved screens, and whether an activity
// is in front.
package analytics;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class ScreenTracker extends Component {
    public final Object lock = new Object();
    public final Map<Activity, ScreenInfo> screens = new HashMap<>();
    public final Object measurement;
    public Activity currentActivity;
    public boolean active;
    public boolean paused;
    public ScreenInfo currentScreen;
    public ScreenInfo previousScreen;
    public ScreenInfo savedScreen;
    private long nextId = 1;

    ScreenTracker(MeasurementService service) {
        super(service);
        this.measurement = service;
    }

    public ScreenTracker getConfig() {
        return this;
    }

    public boolean isScreenTrackingEnabled() {
        return service.screenTrackingEnabled;
    }

    public ScreenInfo getScreenInfo(Activity activity) {
        ScreenInfo info = screens.get(activity);
        if (info == null) {
            info = new ScreenInfo(nextId++, activity.getClass().getSimpleName(), null);
            screens.put(activity, info);
        }
        return info;
    }

    public void handleActivityCreated(Activity activity, Bundle savedState) {
        Bundle saved = savedState == null ? null : savedState.getBundle("com.google.app_measurement.screen_service");
        if (isScreenTrackingEnabled() && saved != null) {
            screens.put(activity, new ScreenInfo(saved.getLong("id"), saved.getString("name"), saved.getString("referrer_name")));
        }
    }

    public void setCurrentScreen(Activity activity, ScreenInfo info, boolean force) {
        if (previousScreen != null && info.referrerName == null && previousScreen != info) {
            info.referrerName = previousScreen.name;
        }
        currentScreen = info;
        service.events.add("screen_view " + info.name + " from " + info.referrerName);
    }
}
