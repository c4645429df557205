/*
 * Waits FeatureFlags.exitDelayMs, then queues ExitCheckDialogJob on the activity's lifecycleScope.
 * DoingCheck-style wrapping lets ExitCheckActivity launch this as a plain block.
 */
package app.activity

import androidx.lifecycle.lifecycleScope
import app.flags.FeatureFlags
import com.garnelix.stable.way.funcation.ExitCheckActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun exitCheckCoroutine(activity: ExitCheckActivity) {
    val delayMs = FeatureFlags.exitDelayMs
    // A zero or negative delay returns at once.
    delay(delayMs)
    val scope = activity.lifecycleScope
    // launchWhenStarted runs the dialog job only while the activity is at least started, and
    // lifecycleScope cancels it when the activity is destroyed.
    scope.launchWhenStarted(ExitCheckDialogJob(activity, null) as suspend CoroutineScope.() -> Unit)
}

/** The block ExitCheckActivity launches: runs [exitCheckCoroutine]. */
class ExitCheckCoroutine(private val activity: ExitCheckActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = exitCheckCoroutine(activity)
}
