// Stand-in for the VPN core's service coroutines: connect (the session, with a plain stand-in for
// the native tunnel), stop and the cancel of an old session's job.
package background

import android.app.Service
import app.parcel.ServiceHelper
import com.github.shadowsocks.database.Profile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import state.ConnectionState

class ConnectBlock(private val service: BaseService, private val profile: Profile,
                   private val data: ServiceData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val session = CoroutineScope(Dispatchers.Main.immediate + Job())
            data.scope = session
            ServiceHelper.startProcesses(service)
            // The native tunnel is a plain stand-in: a job of the session that lasts until it ends.
            session.launch { awaitCancellation() }
            data.changeState(ConnectionState.Connected, null)
        } catch (exc: CancellationException) {
            throw exc
        } catch (exc: Throwable) {
            service.stopRunner("${profile.formattedAddress()}: ${exc.message ?: exc.javaClass.simpleName}", false)
        } finally {
            data.connectingJob = null
        }
    }
}

class StopBlock(private val service: BaseService, private val msg: String?,
                private val restart: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = service.data
        val context = service as Service
        data.connectingJob?.cancelAndJoin()
        ServiceHelper.cleanupSession(service, scope)
        ServiceHelper.closeConnections(service)
        if (data.closeReceiverRegistered) {
            context.unregisterReceiver(data.closeReceiver)
            data.closeReceiverRegistered = false
        }
        data.proxy = null
        data.udpFallback = null
        data.changeState(ConnectionState.Stopped, msg)
        if (restart) service.startRunner() else {
            context.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            context.stopSelf()
        }
    }
}

class CancelJobBlock(private val job: Job) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = job.cancelAndJoin()
}
