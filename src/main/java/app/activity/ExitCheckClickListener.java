/*
 * Maps one button, identified by the index given at construction, to one of ExitCheckActivity's
 * next steps and then closes the activity. Finishing after the call means the next screen or
 * server choice is requested before this screen leaves the back stack.
 */
package app.activity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.garnelix.stable.way.funcation.ExitCheckActivity;

/**
 * Click listener for three buttons, chosen by index. Index 0 calls openScanOrCheck(false), 1 calls
 * openScanOrCheck(true), and any other index calls selectServer(null). Every branch then finishes
 * the activity.
 */
public final class ExitCheckClickListener implements View.OnClickListener {
    public final ExitCheckActivity activity;
    /**
     * Fixed at construction; one listener instance is needed per button.
     */
    public final int index;

    public ExitCheckClickListener(ExitCheckActivity exitCheckActivity, int index) {
        this.index = index;
        this.activity = exitCheckActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        ExitCheckActivity exitCheckActivity = this.activity;
        switch (index) {
            case 0: {
                // Fails fast if the listener was built with a null activity, before any navigation
                // starts.
                Intrinsics.checkNotNullParameter(exitCheckActivity, "this$0");
                exitCheckActivity.openScanOrCheck(false);
                // finish comes after openScanOrCheck so the new screen is requested before this
                // one closes.
                exitCheckActivity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(exitCheckActivity, "this$0");
                exitCheckActivity.openScanOrCheck(true);
                exitCheckActivity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(exitCheckActivity, "this$0");
                exitCheckActivity.selectServer(null);
                exitCheckActivity.finish();
                return;
            }
        }
    }
}
