/*
 * Drives the app through Robolectric as a device would and prints what a person would see. run
 * registers every manifest service for binds, launches EnterActivity, then alternates scripted
 * steps with settle, which advances the main looper in 100 ms slices. After each slice settle
 * delivers queued service and activity starts through startService and launch, tears down
 * finishing screens, notices a move to the background and grows the traffic counters. print turns
 * the front screen, new dialogs, Ads log lines and .conf files into lines. screens is the back
 * stack, and stopped marks its entries that need a restart before they resume; launch, settle and
 * the step loop all share both.
 */
package com.garnelix.stable.way;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The start harness: runs the app in Robolectric, its host, as Android would. VPNApplication starts
 * first, then the launcher activity; every activity and service the app asks for is started, service
 * bindings and main-looper work are delivered, and each screen reached is printed with its visible
 * texts. Steps come from -Dsteps (comma separated): tap:NAME (a view by id name or visible text),
 * back, wait:SECONDS, front (the launcher icon, after Back sent the task to the background). Run
 * only by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHarness {
    /**
     * Action put on the bind intents registered in run, so a bind that carries it gets the same
     * binder as a bind by component.
     */
    private static final String CORE_SERVICE_ACTION = "com.github.shadowsocks.SERVICE";
    /**
     * Back stack of launched screens, bottom first; the last entry is in front, and a finishing
     * entry stays here until settle removes it.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Screens stopped because a newer screen covered them or the task went to the background;
     * membership decides whether a screen needs restart() before resume() and whether it still
     * needs stop() before destroy().
     */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    /**
     * One controller per service component, created once by serviceFor and reused for later starts
     * and binds.
     */
    private final Map<ComponentName, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /**
     * Last activity print considered for a SCREEN line, so a change of front screen is printed
     * before the looper settles.
     */
    private Activity shown;
    /**
     * True from the moment the task was moved back until a front step; while set, print shows no
     * screen and the move is not handled again.
     */
    private boolean background;
    /**
     * Set only while launch prints the new screen, so print shows it even if it already finished
     * itself.
     */
    private Activity launched;
    /**
     * Last SCREEN line printed; the same line is not printed twice in a row.
     */
    private String printed;
    /**
     * Counts of Ads log entries and shown dialogs already printed, used as indexes into the
     * growing lists so each entry is printed once.
     */
    private int adsShown;
    private int dialogsShown;
    /**
     * Last FILE line per file name; a file is printed again only when its contents change.
     */
    private final Map<String, String> filesShown = new LinkedHashMap<>();

    /** The screens printed so far, in order. */
    final List<String> lines = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // Without the steps property the empty string runs only the launch and its first settle.
        run(System.getProperty("steps", ""));
    }

    void run(String steps) throws Exception {
        if (Boolean.getBoolean("harness.log")) {
            ShadowLog.stream = System.out;
        }
        // Started before the app so they serve the whole run; they are stopped after the last
        // step.
        HarnessServers.start();
        Application app = RuntimeEnvironment.getApplication();
        // A device has an id; the process start runs from the manifest's startup provider.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60");
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // A bind with BIND_AUTO_CREATE creates the service: each service of the manifest is made
        // ready to answer binds before the first screen asks.
        for (android.content.pm.ServiceInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES).services) {
            // serviceFor creates each service once and registers its binder for binds by component
            // name.
            ServiceController<? extends Service> service = serviceFor(new Intent().setClassName(app, info.name));
            // The core's connector binds with its service action; the binder answers that bind.
            Intent bind = new Intent().setClassName(app, info.name).setAction(CORE_SERVICE_ACTION);
            // The same binder is registered again for a bind that names the component and carries
            // the action, so both kinds of bind reach one service instance.
            Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    bind, bind.getComponent(), service.get().onBind(bind));
        }
        // Anything the launcher screen starts is picked up by the settle that follows.
        launch(new Intent(RuntimeEnvironment.getApplication(), EnterActivity.class));
        // Six seconds of looper time before the first step, that is 61 slices of 100 ms.
        settle(Duration.ofSeconds(6));
        // An empty steps string splits into one empty item, which the check below skips.
        for (String step : steps.split(",")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            // A showing dialog is in front of its screen and takes the tap or Back first.
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog can return a dialog already dismissed, so only a showing one takes
            // the step.
            boolean inDialog = dialog != null && dialog.isShowing();
            if (step.equals("back")) {
                if (inDialog) {
                    dialog.onBackPressed();
                } else {
                    current().onBackPressed();
                }
            } else if (step.equals("front")) {
                // The launcher icon brings the task forward: its top screen comes back.
                background = false;
                // Clears the shadow's flag through reflection; otherwise the next settle would
                // still see the task moved back and send it to the background again.
                org.robolectric.util.ReflectionHelpers.setField(Shadows.shadowOf(current()), "isTaskMovedToBack", false);
                // The top screen was paused and stopped on its way to the background, so it is
                // restarted before it resumes.
                screens.get(screens.size() - 1).restart().resume();
                stopped.remove(screens.get(screens.size() - 1));
            } else if (step.startsWith("wait:")) {
                // wait:2 settles for 2 seconds; a value that is not a number throws
                // NumberFormatException, and continue skips the 3-second settle the other steps
                // get.
                settle(Duration.ofSeconds(Long.parseLong(step.substring(5))));
                continue;
            } else if (step.startsWith("tap:")) {
                // The search runs in the showing dialog's window if there is one, otherwise in the
                // current screen's.
                View view = find((inDialog ? dialog.getWindow() : current().getWindow()).getDecorView(), step.substring(4));
                if (view == null) {
                    System.out.println("  (nothing to tap named " + step.substring(4) + ")");
                } else {
                    view.performClick();
                }
            }
            // Every step but wait, including one not recognised, is followed by three seconds of
            // looper time.
            settle(Duration.ofSeconds(3));
        }
        HarnessServers.stop();
    }

    private Activity current() {
        // Scans from the top for a screen that is not finishing, because a finishing one stays in
        // screens until settle removes it.
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity activity = screens.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        // When every screen is finishing the top one is returned anyway; screens must not be empty
        // here.
        return screens.get(screens.size() - 1).get();
    }

    /** Runs main-looper work for the given time in small steps, acting on every start request. */
    private void settle(Duration time) throws Exception {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // waited runs 0, 100, … up to the time inclusive, so 3 seconds gives 31 slices; each slice
        // is 100 ms of looper time plus 100 ms of real sleep.
        for (long waited = 0; waited <= time.toMillis(); waited += 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Printing right after idling catches a screen that shows only briefly before the
            // queued starts below cover it.
            print(false);
            Intent service;
            // getNextStartedService takes requests off the queue, so a start queued while another
            // is handled is still delivered in this loop.
            while ((service = app.getNextStartedService()) != null) {
                startService(service);
            }
            Intent next;
            // launch can queue more starts; this loop delivers them too before moving on.
            while ((next = app.getNextStartedActivity()) != null) {
                launch(next);
            }
            // Iterates a copy because finished screens are removed from screens inside the loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(screens)) {
                // A screen already destroyed is skipped, so each finishing screen is torn down
                // once.
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    screens.remove(controller);
                    // A screen that was already stopped is only taken out of stopped and
                    // destroyed, without being paused or stopped again.
                    if (!stopped.remove(controller)) {
                        // Android's order: the finishing screen pauses, the screen below comes back
                        // to the front, then the finishing one stops.
                        controller.pause();
                        // Only a screen that had been stopped is restarted here; one that was
                        // merely paused is left as it is.
                        if (!screens.isEmpty() && stopped.remove(screens.get(screens.size() - 1))) {
                            screens.get(screens.size() - 1).restart().resume();
                        }
                        controller.stop();
                    }
                    controller.destroy();
                }
            }
            // Back on the main screen moves the task to the back: its screen stops.
            if (!background && !screens.isEmpty() && Shadows.shadowOf(current()).isTaskMovedToBack()) {
                // The background flag makes this happen once per move, until a front step clears
                // it.
                background = true;
                screens.get(screens.size() - 1).pause().stop();
                stopped.add(screens.get(screens.size() - 1));
                // Forgetting the last line makes the screen print again when it comes back, even
                // with unchanged texts.
                printed = null;
                show("BACKGROUND");
            }
            // Time passes for the app's own threads too, and the device counts traffic, as it would
            // for what goes through the tunnel.
            Thread.sleep(100);
            // Each slice adds 40,000 plus (waited % 700) × 30 bytes received and 9,000 plus
            // (waited % 300) × 10 sent; at waited = 100 that is 43,000 and 10,000. A negative
            // reading counts as zero before adding.
            ShadowTrafficStats.setTotalRxBytes((int) (Math.max(0, TrafficStats.getTotalRxBytes()) + 40_000 + waited % 700 * 30));
            ShadowTrafficStats.setTotalTxBytes((int) (Math.max(0, TrafficStats.getTotalTxBytes()) + 9_000 + waited % 300 * 10));
            print(false);
        }
        // The settled print shows the front screen again if its texts changed during the slices.
        print(true);
    }

    private void startService(Intent intent) {
        // Implicit intents and classes that are not services give null and are ignored.
        ServiceController<? extends Service> controller = serviceFor(intent);
        if (controller != null) {
            // Every start passes flags 0 and start id 1 with the given intent; the service itself
            // was created only once, by serviceFor.
            controller.withIntent(intent).startCommand(0, 1);
        }
    }

    private ServiceController<? extends Service> serviceFor(Intent intent) {
        ComponentName name = intent.getComponent();
        // Only an explicit intent names a class to build.
        if (name == null) {
            return null;
        }
        ServiceController<? extends Service> controller = services.get(name);
        // Reusing the controller makes later starts and binds reach the same instance.
        if (controller == null) {
            try {
                // asSubclass throws ClassCastException for a class that is not a Service; it is
                // caught below with the missing-class case.
                Class<? extends Service> type = Class.forName(name.getClassName()).asSubclass(Service.class);
                controller = Robolectric.buildService(type, intent).create();
            } catch (ClassNotFoundException | ClassCastException e) {
                return null;
            }
            services.put(name, controller);
            // Registers the binder from the first intent for binds by component name.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    name, controller.get().onBind(intent));
        }
        return controller;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        // An implicit intent opens no screen; it is only printed.
        if (intent.getComponent() == null) {
            System.out.println("intent " + intent.getAction() + " " + intent.getData());
            if (intent.getAction() == null) {
                // The system's VPN consent dialog: the person allows it, as on a device.
                ShadowVpnService.setPrepareResult(null);
                // Answers the current screen's request for a result with RESULT_OK;
                // setPrepareResult(null) first makes later VpnService.prepare calls report the
                // consent as given.
                Shadows.shadowOf(current()).receiveResult(intent, Activity.RESULT_OK, null);
            }
            return;
        }
        Class<? extends Activity> type;
        try {
            // The cast is unchecked; a class that cannot be found is printed and skipped.
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("intent for " + intent.getComponent().getClassName());
            return;
        }
        for (ActivityController<? extends Activity> controller : screens) {
            // MainActivity is single-task: it takes the new intent and comes to the front.
            // The screens above it in its task are finished.
            if (controller.get().getClass() == type && type == MainActivity.class && !controller.get().isFinishing()) {
                // The screen in front pauses first; MainActivity takes the intent and comes back,
                // then the screens above it stop and are destroyed.
                ActivityController<? extends Activity> front = screens.get(screens.size() - 1);
                // A front screen already stopped, for example in the background, is not paused
                // again.
                if (!stopped.contains(front)) {
                    front.pause();
                }
                controller.newIntent(intent);
                // When MainActivity itself was in front it was just paused and is resumed here.
                if (!stopped.remove(controller)) {
                    controller.resume();
                } else {
                    controller.restart().resume();
                }
                // Copies the screens above before finishing them, since removeAll below changes
                // the list; with MainActivity on top the copy is empty.
                List<ActivityController<? extends Activity>> above = new ArrayList<>(screens.subList(screens.indexOf(controller) + 1, screens.size()));
                for (ActivityController<? extends Activity> screen : above) {
                    screen.get().finish();
                    if (!stopped.remove(screen)) {
                        screen.stop();
                    }
                    screen.destroy();
                }
                screens.removeAll(above);
                return;
            }
        }
        // For a new screen the top pauses first, setup then creates, starts and resumes the new
        // one, and only after that does the old top stop.
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).stop();
            stopped.add(screens.get(screens.size() - 1));
        }
        screens.add(controller);
        // launched makes print show the new screen even if it finished itself during setup; it is
        // cleared right after.
        launched = controller.get();
        print(false);
        launched = null;
    }

    /** Prints the screen when another one is in front, or with changed texts when settled. */
    private void print(boolean settled) throws IOException {

        // A screen just launched was resumed, so it showed, even if it finished in doing so. Any
        // other screen is not shown while the next start waits to be delivered, nor in the background.
        Activity top = launched != null ? launched : screens.isEmpty() ? null : current();
        // A pending start means the top is about to be covered, so its line waits; peek leaves the
        // request for settle to deliver.
        boolean starting = launched == null && Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        // Outside a settled print a screen is printed only when the front screen changed.
        if (top != null && !background && !starting && (settled || top != shown)) {
            shown = top;
            List<String> texts = new ArrayList<>();
            collect(shown.getWindow().getDecorView(), texts);
            String line = "SCREEN " + shown.getClass().getSimpleName() + " " + texts;
            // An unchanged line is not printed again.
            if (!line.equals(printed)) {
                show(line);
                printed = line;
            }
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // getShownDialogs keeps every dialog ever shown, so dialogsShown marks how many were
        // printed; each dialog's texts are read once, when it is first seen.
        for (; dialogsShown < dialogs.size(); dialogsShown++) {
            List<String> texts = new ArrayList<>();
            collect(dialogs.get(dialogsShown).getWindow().getDecorView(), texts);
            show("DIALOG " + dialogs.get(dialogsShown).getClass().getSimpleName() + " " + texts);
        }
        // A stand-in ad shows no screen of its own: its log line stands for it.
        List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("Ads");
        // Each Ads log entry is printed once, in log order.
        for (; adsShown < ads.size(); adsShown++) {
            show("AD " + ads.get(adsShown).msg);
        }
        // The config files the VPN service writes for the tunnel.
        File[] files = RuntimeEnvironment.getApplication().getNoBackupFilesDir().listFiles((dir, name) -> name.endsWith(".conf"));
        // listFiles gives null when the directory is missing, which counts as no files.
        for (File file : files == null ? new File[0] : files) {
            String line = "FILE " + file.getName() + " " + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // put returns the line stored before, so a file prints when it is new or its contents
            // changed.
            if (!line.equals(filesShown.put(file.getName(), line))) {
                show(line);
            }
        }
    }

    private void show(String line) {
        // Each line goes both to standard output and to lines, which StartTest reads.
        System.out.println(line);
        lines.add(line);
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, since its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are gathered depth first in child order, skipping empty ones, so the list follows
        // the layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String name) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Ids at or below 0x7f000000, NO_ID among them, are never matched by name; above it the
        // id's resource entry name must equal the step's name.
        boolean named = view.getId() != View.NO_ID && view.getId() > 0x7f000000
                && name.equals(view.getResources().getResourceEntryName(view.getId()));
        // contentEquals compares the whole text exactly, so case and spacing must match.
        boolean texted = view instanceof TextView && name.contentEquals(((TextView) view).getText());
        if (named || texted) {
            View target = view;
            // Climbs from a matching label to the nearest ancestor with a click listener, so a tap
            // on a text inside a clickable row clicks the row; without one the matched view itself
            // is returned.
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.hasOnClickListeners() ? target : view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The first match in depth-first order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
