/*
 * Any kind other than 0 passes true to openScanOrCheck, so kind 0 opens the check and every other
 * kind opens the scan. The clicked view is ignored.
 */
package vpn;

import android.view.View;

import com.garnelix.stable.way.MainActivity;

/**
 * The two entries MainActivity shows only while connected: 0 the IP check, 1 the speed scan.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MenuClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openScanOrCheck(this.kind != 0);
    }
}
