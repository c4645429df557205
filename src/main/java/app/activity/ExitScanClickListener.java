package app.activity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.garnelix.stable.way.funcation.ExitScanActivity;

/**
 * Click listener for three buttons, chosen by index. Index 0 calls openScanOrCheck(true) and 1
 * calls openScanOrCheck(false), the reverse of the check flow. Any other index calls
 * selectServer(null), and each branch then finishes.
 */
public final class ExitScanClickListener implements View.OnClickListener {
    public final ExitScanActivity activity;
    public final int index;

    public ExitScanClickListener(ExitScanActivity exitScanActivity, int index) {
        this.index = index;
        this.activity = exitScanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        ExitScanActivity exitScanActivity = this.activity;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(exitScanActivity, "this$0");
                exitScanActivity.openScanOrCheck(true);
                exitScanActivity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(exitScanActivity, "this$0");
                exitScanActivity.openScanOrCheck(false);
                exitScanActivity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(exitScanActivity, "this$0");
                exitScanActivity.selectServer(null);
                exitScanActivity.finish();
                return;
            }
        }
    }
}
