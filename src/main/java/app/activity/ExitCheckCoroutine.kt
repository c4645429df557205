package app.activity

import app.coroutines.LifecycleScopes
import app.flags.FeatureFlags
import app.timing.DelayUtils
import com.garnelix.stable.way.funcation.ExitCheckActivity

suspend fun exitCheckCoroutine(activity: ExitCheckActivity) {
    val delayMs = FeatureFlags.exitDelayMs
    // The dialog job starts only after the flag-configured delay has elapsed.
    DelayUtils.delay(delayMs)
    val helper = LifecycleScopes.scopeOf(activity)
    // The job is launched in the scope returned for this activity.
    helper.launchTask(ExitCheckDialogJob(activity, null))
}
