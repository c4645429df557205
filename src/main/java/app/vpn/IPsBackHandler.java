/*
 * A single Function0 class holds both Back paths of IPsActivity, chosen by the index fixed at
 * construction. Index 0 goes through callSuperBackPressed rather than onBackPressed, so the ad
 * path that led here is not started a second time.
 */
package app.vpn;

import com.garnelix.stable.way.IPsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Back handling of IPsActivity. Index 0 runs after the Back ad and closes the screen through the
 * framework's Back; any other index (the back button) goes through onBackPressed and its ad.
 */
public final class IPsBackHandler extends Lambda implements Function0 {
    public final IPsActivity activity;
    public final int index;

    public IPsBackHandler(IPsActivity activity, int index) {
        super(0);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        if (this.index == 0) {
            IPsActivity.callSuperBackPressed(this.activity);
        } else {
            this.activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
