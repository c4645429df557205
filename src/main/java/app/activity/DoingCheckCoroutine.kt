package app.activity

import app.coroutines.CoroutineDispatchers
import app.util.GameUtils
import com.garnelix.stable.way.funcation.DoingCheckActivity

suspend fun doingCheckCoroutine(activity: DoingCheckActivity) {
    // Suspends until IpLocationJob finishes on the background dispatcher.
    GameUtils.withContext(CoroutineDispatchers.background, IpLocationJob(activity, null))
}
