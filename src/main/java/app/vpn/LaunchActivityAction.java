package app.vpn;

import android.content.Context;
import android.content.Intent;

import com.garnelix.stable.way.funcation.DoingCheckActivity;
import com.garnelix.stable.way.funcation.DoingScanActivity;

/**
 * mode true opens DoingScanActivity, false opens DoingCheckActivity. The calling activity is not
 * finished.
 */
public final class LaunchActivityAction extends f5.h_2 implements e5.a_2 {
    public final MainBaseActivity activity;
    public final boolean          mode;

    public LaunchActivityAction(MainBaseActivity activity, boolean mode) {
        super(0);
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public final Object b() {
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

        return S4.m_2.a;
    }

}
