package app.activity

import app.coroutines.LifecycleScopes
import app.flags.FeatureFlags
import app.timing.DelayUtils
import com.garnelix.stable.way.funcation.ExitScanActivity

suspend fun exitScanCoroutine(activity: ExitScanActivity) {
    val delayMs = FeatureFlags.exitDelayMs
    // The dialog job starts only after the flag-configured delay.
    DelayUtils.delay(delayMs)
    val helper = LifecycleScopes.scopeOf(activity)
    // The job is launched in the scope returned for this activity.
    helper.launchTask(ExitScanDialogJob(activity, null))
}
