/*
 * A single Function0 class holds both Back paths of ExitActivity. The index fixed at construction
 * picks the branch every time invoke runs, and invoke always returns Unit so it fits Kotlin
 * callbacks.
 */
package app.vpn;

import com.garnelix.stable.way.ExitActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Back handling of ExitActivity. Index 0 runs after the Back ad and returns to the main screen with
 * returnConnEvent; any other index (the back button) goes through onBackPressed.
 */
public final class ExitBackHandler extends Lambda implements Function0 {
    public final ExitActivity activity;
    public final int index;

    public ExitBackHandler(ExitActivity activity, int index) {
        super(0);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        if (this.index == 0) {
            // The activity's own returnConnEvent value is handed on as it stands when the Back ad
            // ends.
            this.activity.startMainActivity(this.activity.returnConnEvent);
        } else {
            this.activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
