/*
 * Runs IpLocationJob for a DoingCheckActivity on the IO dispatcher and suspends until it finishes.
 * DoingCheckCoroutine wraps that call as a block the activity can launch.
 */
package app.activity

import com.garnelix.stable.way.funcation.DoingCheckActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun doingCheckCoroutine(activity: DoingCheckActivity) {
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, IpLocationJob(activity, null) as suspend CoroutineScope.() -> Any?)
}

/** The block DoingCheckActivity launches: runs [doingCheckCoroutine]. */
class DoingCheckCoroutine(private val activity: DoingCheckActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the job runs in the context that withContext sets up.
     */
    override suspend fun invoke(scope: CoroutineScope) = doingCheckCoroutine(activity)
}
