// Stand-in for the measurement SDK's task that records the campaign referrer found in the intent
// that created an activity: the source ("gs" for Google search, else "auto"), the referrer
// parameter and whether the activity was created fresh (no saved state).
package tasks;

import analytics.MeasurementService;

import android.net.Uri;

import app.activity.ActivityLifecycleDispatcher;

public final class ReferrerTask implements Runnable {
    private final ActivityLifecycleDispatcher dispatcher;
    private final boolean fresh;
    private final Uri data;
    private final String source;
    private final String referrer;

    public ReferrerTask(ActivityLifecycleDispatcher dispatcher, boolean fresh, Uri data, String source, String referrer) {
        this.dispatcher = dispatcher;
        this.fresh = fresh;
        this.data = data;
        this.source = source;
        this.referrer = referrer;
    }

    @Override
    public void run() {
        ((MeasurementService) dispatcher.target).events.add("referrer " + source + " " + referrer + " " + data.getHost() + (fresh ? " fresh" : " restored"));
    }
}
