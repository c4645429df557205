/*
 * Routes Android activity lifecycle callbacks to one of three consumers. With kind 0, a shared
 * ForegroundCounter is raised on each start and lowered on each stop. When it rises to 1, certain
 * screens are covered by EnterActivity, and pause and resume are forwarded to Adjust. With kind 1,
 * every callback is wrapped in a task and handed to the measurement client, which receives
 * numbered event codes. Any other kind updates the screen and session trackers under
 * ScreenTracker.lock and posts timed tasks to their schedulers. It also captures referrer data
 * when an activity is created and stores screen info when its state is saved.
 */
package app.activity;

import analytics.ScreenInfo;
import analytics.ScreenTracker;
import analytics.ScreenTask;
import analytics.SessionTracker;
import analytics.SessionTask;
import analytics.AppMeasurement;
import analytics.IntentUtils;
import analytics.MeasurementService;
import analytics.ScreenRecordTask;
import analytics.SessionStore;
import analytics.TrackTask;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.garnelix.stable.way.EnterActivity;
import com.garnelix.stable.way.ExitActivity;
import com.garnelix.stable.way.IPsActivity;
import com.garnelix.stable.way.MainActivity;
import com.garnelix.stable.way.funcation.ExitCheckActivity;
import com.garnelix.stable.way.funcation.ExitScanActivity;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.ActivityStateTask;
import com.google.android.gms.internal.measurement.ActivityEventTask;

import time.Clock;
import state.ForegroundCounter;
import tasks.ReferrerTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves three roles, chosen by kind. With 0, target is a ForegroundCounter and the
 * callbacks drive Adjust and the first-start redirect. With 1, target is a MeasurementClient that
 * receives each event as a task. Any other kind requires target to be a MeasurementService. A
 * mismatched target fails with ClassCastException.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Chooses the branch taken in every callback. It is final, so one instance keeps a single role
     * for its lifetime.
     */
    public final int kind;
    /**
     * Cast on each call to the type its kind expects. In kind 0 this shared object is mutated
     * directly.
     */
    public final Object target;
    /**
     * Starts EnterActivity with the given activity as context and no intent flags, so it opens on
     * top of that activity in the same task.
     */
    public static void launchEnterActivity(Activity activity) {
        Intent intent = new Intent(activity, EnterActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Nothing is checked here, so a kind that doesn't match its target only fails at the first
     * callback that casts it.
     */
    public ActivityLifecycleDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Fails fast on a null activity; kind 0 does nothing else on creation.
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
            case 1:
                ((MeasurementClient) obj).execute(new ActivityStateTask(this, bundle, activity));
                return;
            default:
                // The whole branch runs inside try, so a RuntimeException while reading the intent
                // is logged instead of escaping the callback.
                try {
                    ((MeasurementService) obj).getLog().verbose.log("onActivityCreated");
                    Intent intent = activity.getIntent();
                    if (intent == null) {
                        // Returning here still runs the finally block, so the screen tracker is
                        // told about every creation, even one without an intent.
                        return;
                    }
                    Uri data = intent.getData();
                    // When the intent data is absent or opaque (it has no query to read), the
                    // referral_url extra is tried instead. A non-empty value is parsed; otherwise
                    // data becomes null.
                    if (data == null || !data.isHierarchical()) {
                        BaseBundle extras = intent.getExtras();
                        if (extras != null) {
                            String referralUrl = extras.getString("com.android.vending.referral_url");
                            if (!TextUtils.isEmpty(referralUrl)) {
                                data = Uri.parse(referralUrl);
                            } else {
                                data = null;
                            }
                        } else {
                            data = null;
                        }
                    }
                    // The parsed extra may itself be opaque, so hierarchy is checked again before
                    // any query is read.
                    if (data == null || !data.isHierarchical()) {
                        return;
                    }
                    ((MeasurementService) obj).getUtils();
                    // The source is "gs" when IntentUtils reports a Google search intent and
                    // "auto" otherwise.
                    String source = IntentUtils.isGoogleSearchIntent(intent) ? "gs" : "auto";
                    // getQueryParameter returns null when the parameter is absent, and that null
                    // is passed on unchanged.
                    String referrer = data.getQueryParameter("referrer");
                    // Example: after rotation the activity is re-created with a saved bundle, so
                    // fresh is false; a first launch passes null, so fresh is true.
                    boolean fresh = bundle == null;
                    ((MeasurementService) obj).getScheduler().post(new ReferrerTask(this, fresh, data, source, referrer));
                } catch (RuntimeException ex) {
                    ((MeasurementService) obj).getLog().error.logValue(ex, "Throwable caught in onActivityCreated");
                } finally {
                    ((MeasurementService) obj).getScreenTracker().handleActivityCreated(activity, bundle);
                }
                return;
        }
    }
    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
            case 1:
                ((MeasurementClient) this.target).execute(new ActivityEventTask(this, activity, 4));
                return;
            default:
                MeasurementService service = (MeasurementService) this.target;
                ScreenTracker screenTracker = service.getScreenTracker();
                // The current activity is cleared only if it is this very instance. Destroying an
                // older activity after a newer one has resumed leaves the newer one in place.
                synchronized (screenTracker.lock) {
                    if (activity == screenTracker.currentActivity) {
                        screenTracker.currentActivity = null;
                    }
                }
                // Entries in the screens map are removed only while screen tracking is enabled.
                if (screenTracker.getConfig().isScreenTrackingEnabled()) {
                    screenTracker.screens.remove(activity);
                }
                return;
        }
    }
    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Every pause is reported to Adjust, matched by onResume in the resumed callback.
                Adjust.onPause();
                return;
            case 1:
                ((MeasurementClient) this.target).execute(new ActivityEventTask(this, activity, 3));
                return;
            default:
                ScreenTracker screenTracker = ((MeasurementService) this.target).getScreenTracker();
                // Both flags change together under the lock that the resume path also takes.
                synchronized (screenTracker.lock) {
                    screenTracker.active = false;
                    screenTracker.paused = true;
                }
                ((Clock) screenTracker.getClock()).getClass();
                // elapsedRealtime counts from boot and ignores wall-clock changes. This one value
                // stamps whichever screen task is posted below.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Disabled: the current screen is dropped and a TrackTask with flag 1 is posted.
                // Enabled: the pausing screen is kept as previousScreen and its info is recorded
                // with the pause time.
                if (!screenTracker.getConfig().isScreenTrackingEnabled()) {
                    screenTracker.currentScreen = null;
                    screenTracker.getScheduler().post(new TrackTask(screenTracker, elapsedRealtime, 1));
                } else {
                    ScreenInfo screenInfo = screenTracker.getScreenInfo(activity);
                    screenTracker.previousScreen = screenTracker.currentScreen;
                    screenTracker.currentScreen = null;
                    screenTracker.getScheduler().post(new ScreenRecordTask(screenTracker, screenInfo, elapsedRealtime));
                }
                MeasurementService service = (MeasurementService) this.target;
                SessionTracker sessionTracker = service.getSessionTracker();
                ((Clock) sessionTracker.getClock()).getClass();
                long sessionTime = SystemClock.elapsedRealtime();
                // The session task gets flag 0 on pause; the resume path posts flag 1.
                sessionTracker.getScheduler().post(new SessionTask(sessionTracker, sessionTime, 0));
                return;
        }
    }
    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Adjust.onResume();
                return;
            case 1:
                ((MeasurementClient) this.target).execute(new ActivityEventTask(this, activity, 0));
                return;
            default:
                MeasurementService service = (MeasurementService) this.target;
                SessionTracker sessionTracker = service.getSessionTracker();
                ((Clock) sessionTracker.getClock()).getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The session resume is posted before any screen state changes.
                sessionTracker.getScheduler().post(new SessionTask(sessionTracker, elapsedRealtime, 1));
                ScreenTracker screenTracker = service.getScreenTracker();
                // The nested synchronized block below takes this same lock again, which Java
                // allows because monitors are reentrant.
                synchronized (screenTracker.lock) {
                    screenTracker.active = true;
                    // Only a different activity resets state. Resuming the same activity after a
                    // pause keeps savedScreen and posts no ScreenTask(1).
                    if (activity != screenTracker.currentActivity) {
                        synchronized (screenTracker.lock) {
                            screenTracker.currentActivity = activity;
                            screenTracker.paused = false;
                        }
                        if (screenTracker.getConfig().isScreenTrackingEnabled()) {
                            screenTracker.savedScreen = null;
                            screenTracker.getScheduler().post(new ScreenTask(screenTracker, 1));
                        }
                    }
                }
                // Disabled: currentScreen, which the pause path cleared, is restored from
                // savedScreen, and ScreenTask(0) is posted. Enabled: the activity's info becomes
                // current, and a TrackTask with flag 0 goes to the session store. That store
                // requires measurement to be an AppMeasurement.
                if (!screenTracker.getConfig().isScreenTrackingEnabled()) {
                    screenTracker.currentScreen = screenTracker.savedScreen;
                    screenTracker.getScheduler().post(new ScreenTask(screenTracker, 0));
                } else {
                    screenTracker.setCurrentScreen(activity, screenTracker.getScreenInfo(activity), false);
                    AppMeasurement appMeasurement = (AppMeasurement) screenTracker.measurement;
                    SessionStore sessionStore = (appMeasurement).getSessionStore();
                    ((Clock) sessionStore.getClock()).getClass();
                    long trackTime = SystemClock.elapsedRealtime();
                    sessionStore.getScheduler().post(new TrackTask(sessionStore, trackTime, 0));
                }
                return;
        }
    }
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(bundle, "outState");
                return;
            case 1:
                // The task fills this receiver, and await(50L) bounds how long the callback waits
                // for it. A null result leaves the outgoing bundle untouched; otherwise putAll
                // merges it in, overwriting any keys that match.
                BundleReceiver bundleReceiver = new BundleReceiver();
                ((MeasurementClient) obj).execute(new ActivityStateTask(this, activity, bundleReceiver));
                Bundle savedState = bundleReceiver.await(50L);
                if (savedState != null) {
                    bundle.putAll(savedState);
                }
                return;
            default:
                ScreenTracker screenTracker = ((MeasurementService) obj).getScreenTracker();
                // Writes only when tracking is enabled, the bundle is non-null and the activity
                // has a ScreenInfo. The restored bundle is what onActivityCreated later hands to
                // handleActivityCreated.
                if (screenTracker.getConfig().isScreenTrackingEnabled()) {
                    if (bundle != null) {
                        ScreenInfo screenInfo = screenTracker.screens.get(activity);
                        if (screenInfo != null) {
                            Bundle screenBundle = new Bundle();
                            screenBundle.putLong("id", screenInfo.id);
                            screenBundle.putString("name", screenInfo.name);
                            screenBundle.putString("referrer_name", screenInfo.referrerName);
                            bundle.putBundle("com.google.app_measurement.screen_service", screenBundle);
                        }
                    }
                }
                return;
        }
    }
    @Override
    public final void onActivityStarted(Activity activity) {
        int i = this.kind;
        Object obj = this.target;
    switch (i) {
         case 0:
              Intrinsics.checkNotNullParameter(activity, "activity");
              // Only the first activity started from zero visible activities is redirected.
              if (++((ForegroundCounter) obj).count == 1) {
                  // Example: with the app in the background the count is 0. MainActivity starts,
                  // the count becomes 1 and EnterActivity is launched. EnterActivity's own start
                  // raises the count to 2, so it is not redirected again. Each instanceof check
                  // runs independently.
                  if (activity instanceof MainActivity) {
                  launchEnterActivity(activity);
                }
                if (activity instanceof ExitActivity) {
                    launchEnterActivity(activity);
                }
                if (activity instanceof ExitCheckActivity) {
                    launchEnterActivity(activity);
                }
                if (activity instanceof ExitScanActivity) {
                    launchEnterActivity(activity);
                }
                    if (activity instanceof IPsActivity) {
                          launchEnterActivity(activity);
                    }
             }
             return;
         case 1:
        // Kind 1 breaks out to the shared execute call below with event code 1; any other kind
        // returns having done nothing.
        break;
    default:
        return;
}
((MeasurementClient) obj).execute(new ActivityEventTask(this, activity, 1));
}
    @Override
    public final void onActivityStopped(Activity activity) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                ((ForegroundCounter) obj).count--;
                return;
            case 1:
                ((MeasurementClient) obj).execute(new ActivityEventTask(this, activity, 2));
                return;
            default:
                // The default kind does nothing on stop.
                return;
        }
    }
}
