package app.vpn;

import android.content.Context;
import android.content.Intent;

import com.garnelix.stable.way.funcation.DoingCheckActivity;
import com.garnelix.stable.way.funcation.DoingScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * mode true opens DoingScanActivity, false opens DoingCheckActivity. The calling activity is not
 * finished.
 */
public final class LaunchActivityAction extends Lambda implements Function0 {
    public final MainBaseActivity activity;
    public final boolean          mode;

    public LaunchActivityAction(MainBaseActivity activity, boolean mode) {
        super(0);
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Context context = this.activity;
        if (this.mode) {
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
