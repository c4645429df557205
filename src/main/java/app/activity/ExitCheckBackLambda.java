/*
 * Back action for ExitCheckActivity chosen by index: 0 returns to the main activity with its
 * returnIpEvent, and any other index calls the activity's onBackPressed. Both arms of the outer
 * switch hold the same body, so only the inner switch on index decides the outcome.
 */
package app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.garnelix.stable.way.funcation.ExitCheckActivity;

public final class ExitCheckBackLambda extends Lambda implements Function0 {
    public final ExitCheckActivity activity;
    /**
     * 0 selects the return to the main activity; any other value selects onBackPressed.
     */
    public final int index;

    public ExitCheckBackLambda(ExitCheckActivity exitCheckActivity, int index) {
        super(0);
        this.index = index;
        this.activity = exitCheckActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                int index = this.index;
                ExitCheckActivity exitCheckActivity = this.activity;
                switch (index) {
                    case 0:
                        exitCheckActivity.startMainActivity(exitCheckActivity.returnIpEvent);
                        break;
                    default:
                        exitCheckActivity.onBackPressed();
                        break;
                }
                // Returns Unit so the lambda fits Function0's Object result.
                return Unit.INSTANCE;
            }
            default: {
                int index = this.index;
                ExitCheckActivity exitCheckActivity = this.activity;
                switch (index) {
                    case 0:
                        exitCheckActivity.startMainActivity(exitCheckActivity.returnIpEvent);
                        break;
                    default:
                        exitCheckActivity.onBackPressed();
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
