/*
 * Handles back presses for ExitScanActivity through a single Function0. Both arms of the outer
 * switch hold the same body, so only the inner switch on index decides which path runs. The index
 * 0 path goes through a static helper that takes the activity as its argument instead of calling
 * the instance method.
 */
package app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.garnelix.stable.way.funcation.ExitScanActivity;

/**
 * Back handler for ExitScanActivity. Index 0 calls callSuperBackPressed; any other index calls
 * onBackPressed.
 */
public final class ExitScanBackLambda extends Lambda implements Function0 {
    public final ExitScanActivity activity;
    /**
     * Fixed at construction; 0 picks the static helper, any other value the instance
     * onBackPressed.
     */
    public final int index;

    public ExitScanBackLambda(ExitScanActivity exitScanActivity, int index) {
        super(0);
        this.index = index;
        this.activity = exitScanActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                int index = this.index;
                ExitScanActivity exitScanActivity = this.activity;
                switch (index) {
                    case 0:
                        ExitScanActivity.callSuperBackPressed(exitScanActivity);
                        break;
                    default:
                        exitScanActivity.onBackPressed();
                        break;
                }
                // Returns Unit so the lambda fits Function0's Object result.
                return Unit.INSTANCE;
            }
            default: {
                int index = this.index;
                ExitScanActivity exitScanActivity = this.activity;
                switch (index) {
                    case 0:
                        ExitScanActivity.callSuperBackPressed(exitScanActivity);
                        break;
                    default:
                        exitScanActivity.onBackPressed();
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
