/*
 * Waits FeatureFlags.exitDelayMs, then queues ExitScanDialogJob on the activity's lifecycleScope.
 * ExitScanCoroutine wraps that call so ExitScanActivity can launch it.
 */
package app.activity

import androidx.lifecycle.lifecycleScope
import app.flags.FeatureFlags
import com.garnelix.stable.way.funcation.ExitScanActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun exitScanCoroutine(activity: ExitScanActivity) {
    val delayMs = FeatureFlags.exitDelayMs
    // A zero or negative delay returns at once.
    delay(delayMs)
    val scope = activity.lifecycleScope
    // The dialog job runs only while the activity is at least started, and it is cancelled when
    // the activity is destroyed.
    scope.launchWhenStarted(ExitScanDialogJob(activity, null) as suspend CoroutineScope.() -> Unit)
}

/** The block ExitScanActivity launches: runs [exitScanCoroutine]. */
class ExitScanCoroutine(private val activity: ExitScanActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = exitScanCoroutine(activity)
}
