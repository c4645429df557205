package app.vpn;

import android.content.Context;
import android.content.Intent;

import com.garnelix.stable.way.funcation.DoingCheckActivity;
import com.garnelix.stable.way.funcation.DoingScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * speedScan true opens DoingScanActivity, false opens DoingCheckActivity. The calling activity is
 * not finished.
 */
public final class LaunchActivityAction extends Lambda implements Function0 {
    public final MainBaseActivity activity;
    public final boolean          speedScan;

    public LaunchActivityAction(MainBaseActivity activity, boolean speedScan) {
        super(0);
        this.speedScan = speedScan;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Context context = this.activity;
        if (this.speedScan) {
            context.startActivity(
                    new Intent(context, DoingScanActivity.class)
            );
        } else {
            context.startActivity(
                    new Intent(context, DoingCheckActivity.class)
            );
        }

        return Unit.INSTANCE;
    }

}
