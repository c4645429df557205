/*
 * One click listener class serves several of ExitActivity's buttons, each instance bound to one
 * index. After the chosen step runs, ExitActivity is always finished, so that screen never stays
 * beneath the next one.
 */
package app.vpn;

import android.view.View;

import com.garnelix.stable.way.ExitActivity;

/**
 * ExitActivity's buttons. Index 0 (the button shown after a disconnect) connects again with the
 * current choice, 1 starts the IP check and 2 the speed scan; every branch then finishes the screen.
 */
public final class ExitButtonListener implements View.OnClickListener {
    public final ExitActivity activity;
    public final int index;

    public ExitButtonListener(ExitActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The shared holder is read at click time, so the selection made last anywhere is
                // the one used. The cast expects the holder to contain a ServerItem or null.
                this.activity.selectServer((ServerItem) ServerRepository.selectedHolder.value);
                break;
            case 1:
                this.activity.openScanOrCheck(false);
                break;
            // Every index other than 0 and 1 lands here, not only 2.
            default:
                this.activity.openScanOrCheck(true);
                break;
        }
        this.activity.finish();
    }
}
