package app.activity

import app.coroutines.CoroutineDispatchers
import app.util.GameUtils
import com.garnelix.stable.way.funcation.DoingScanActivity

suspend fun doingScanCoroutine(activity: DoingScanActivity) {
    // Suspends until DoingScanStartJob finishes on the background dispatcher.
    GameUtils.withContext(CoroutineDispatchers.background, DoingScanStartJob(activity, null))
}
