/*
 * MainActivity builds one Function0 with a kind number and hands it to lazies, click handlers and
 * waits; invoke switches on that kind. Lazy kinds return the value they build, and every other
 * kind acts on the activity and returns Unit. The connect toggle chains other kinds. While
 * connected, it queues kind 7 for an idle moment and starts a geocp load, and the load's finish
 * runs kind 16, which clears isBusy.
 */
package vpn;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.activity.ErWinDialog;
import app.activity.SanWinDialog;
import app.activity.YiWinDialog;
import app.ads.GeoAdManager;
import app.drawer.AdSignalsComponent;
import app.vpn.MainBaseActivity;
import com.garnelix.stable.way.ExitActivity;
import com.garnelix.stable.way.IPsActivity;
import com.garnelix.stable.way.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * MainActivity's actions, picked by kind. Lazy values: 0 the connecting spinner's animator, 1 the
 * server-list intent, 2, 3 and 14 the dialogs the return events show. Taps: 4 and 5 the server
 * list, 6 the automatic server, 8 the connect toggle (13 the guide overlay, hidden first), 9 the
 * result screen, 10 to 12 the drawer's site link, store page and sharing. After the connect wait: 7
 * leaves for the disconnect result, 15 for the connect result; 16 ends the wait once ads are
 * loaded.
 */
public final class ActivityCallback extends Lambda implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        AdSignalsComponent binding = activity.binding;
        switch (this.kind) {
            case 0:
                // The spinner's image is the binding's builder field.
                return MainBaseActivity.createRotateAnimator((ImageView) binding.builder);
            case 1:
                return new Intent(activity, IPsActivity.class);
            case 2:
                return new ErWinDialog(activity);
            case 3:
                return new SanWinDialog(activity);
            case 14:
                return new YiWinDialog(activity);
            case 4:
            case 5:
                activity.startActivity((Intent) activity.serverListIntent.getValue());
                break;
            case 6:
                activity.selectServer(null);
                break;
            case 7:
                // Passes the activity's disconnectEvent as the key, where kind 15 passes the fixed
                // geocp_con.
                MainActivity.launchExit(activity, activity.disconnectEvent);
                break;
            // There is no break before case 8. After the guide's three views are hidden, the
            // toggle logic runs too, so one tap on the overlay both dismisses it and connects or
            // disconnects.
            case 13:
                ((View) binding.overlayView).setVisibility(View.GONE);
                ((View) binding.viewHandle).setVisibility(View.GONE);
                ((View) binding.resolver).setVisibility(View.GONE);
                // falls through: the overlay's tap is the toggle's
            case 8:
                // canStop picks the direction. True means a session can be ended, so this branch
                // disconnects; false takes the connect path.
                if (activity.state.canStop) {
                    // Disconnecting leaves through the result screen, which stops the service.
                    activity.showConnecting(true);
                    // Kind 7 is only queued here, after the wait is shown. It runs when
                    // runWhenIdle lets it.
                    activity.runWhenIdle(new ActivityCallback(activity, 7));
                    // The load's finish runs kind 16, which lands in default and sets isBusy to
                    // false. A load that ends at once, as with no key or no source, clears isBusy
                    // immediately.
                    GeoAdManager.geoCp.loadAds(new ActivityCallback(activity, 16));
                } else {
                    activity.showConnecting(false);
                    activity.vpnLauncher.launch(null);
                }
                break;
            case 9:
                activity.startActivity(new Intent(activity, ExitActivity.class));
                break;
            case 10:
                MainActivity.openLink(activity, true);
                break;
            case 11:
                MainActivity.openLink(activity, false);
                break;
            case 12:
                // The shared text is the store page address built from this app's package name, so
                // it follows whatever package id the app runs under.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // A null title leaves the chooser's default title, and the drawer closes only
                // after the chooser has been started.
                activity.startActivity(Intent.createChooser(share, null));
                ((DrawerLayout) binding.cs).closeDrawers();
                break;
            case 15:
                MainActivity.launchExit(activity, "geocp_con");
                break;
            // This catches kind 16 and any kind not listed above, and each of them only clears
            // isBusy.
            default:
                activity.isBusy = false;
                break;
        }
        return Unit.INSTANCE;
    }
}
