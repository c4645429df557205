/*
 * Runs DoingScanStartJob for a DoingScanActivity on the IO dispatcher and suspends until it
 * finishes. DoingScanCoroutine wraps that call as a block the activity can launch.
 */
package app.activity

import com.garnelix.stable.way.funcation.DoingScanActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun doingScanCoroutine(activity: DoingScanActivity) {
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, DoingScanStartJob(activity, null) as suspend CoroutineScope.() -> Any?)
}

/** The block DoingScanActivity launches: runs [doingScanCoroutine]. */
class DoingScanCoroutine(private val activity: DoingScanActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the job runs in the context that withContext sets up.
     */
    override suspend fun invoke(scope: CoroutineScope) = doingScanCoroutine(activity)
}
