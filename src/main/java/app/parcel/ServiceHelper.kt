/*
 * Helpers for a proxy background service and for binary parcel encoding. The abstract class leaves
 * client creation and view access to subclasses, and posts title and typeface changes to the main
 * thread. The companion drives a service's lifecycle: `connect` builds the proxy instances and
 * sets state to Connecting, `startProcesses` launches them and a worker thread, `beginStop` and
 * `cleanupSession` tear down, and `closeConnections` saves traffic stats. Lifecycle state is read
 * from and written to `service.data`, so these calls rely on each other's writes there. The
 * `write*` helpers frame each value with `beginHeader`/`finishHeader` so a reader can find the
 * field's id and byte length.
 */
package app.parcel

import com.garnelix.stable.way.R
import com.github.shadowsocks.preference.DataStore
import features.Feature
import features.FeatureImpl
import features.Features

import background.BaseService
import background.CancelJobBlock
import background.ConnectBlock
import background.ProxyInstance
import background.ServiceBinder
import background.ServiceException
import background.ServiceTask
import state.ConnectionState as State
import background.StopBlock
import background.WorkerThread

import runtime.RemoteModule

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.UserManager
import android.util.Log
import android.view.View

import com.github.shadowsocks.BootReceiver

import java.io.File
import java.io.IOException
import java.io.PrintStream
import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONException

import remote.BinderFactory
import remote.RemoteLoadException

import logging.Logger
import core.Core
import plugin.PluginConfig
import compat.ReceiverCompat
import service.ServiceConnector
import client.Client
import client.ClientSettings
import api.ApiOptions
import api.ConnectionCallbacks
import api.ConnectionFailedListener

abstract class ServiceHelper {
    abstract fun createClient(context: Context?, looper: Looper?, settings: ClientSettings?,
                               options: ApiOptions?, callbacks: ConnectionCallbacks?,
                               failureListener: ConnectionFailedListener?): Client?

    open fun postStateChange(state: Int) {
        // The integer state is handed to `setTitleRes` unchanged, so callers pass a title resource
        // id here; posting to the main looper lets this be called from any thread.
        Handler(Looper.getMainLooper()).post { setTitleRes(state) }
    }


    abstract fun findView(resId: Int): View?

    abstract fun setTitleRes(titleRes: Int)

    abstract fun isReady(): Boolean

    abstract fun setTypeface(bold: Typeface?)

    /**
     * Same main-thread hop as `postStateChange`, so `setTypeface` implementations can touch views
     * directly.
     */
    open fun postTypefaceChange(typeface: Typeface?) {
        Handler(Looper.getMainLooper()).post {
            setTypeface(typeface)
        }
    }

    companion object {
        @JvmField
        var service: ServiceConnector? = null

        @JvmField
        var initialized = false

        /**
         * Bit 0 of `mask` forces `restart` to false; otherwise the caller's value passes through.
         * For example, mask 2 has bit 0 clear, so `restart` true stays true.
         */
        @JvmStatic
        fun stopServiceSafely(service: BaseService, restart: Boolean, mask: Int) {
            service.stopRunner(null, if ((mask and 1) != 0) false else restart)
        }

        /**
         * Toggles the service: a stopped service is started, a stoppable one is stopped with
         * restart requested (mask 2 keeps `restart` true), and any other state is only logged.
         */
        @JvmStatic
        fun ensureRunning(service: BaseService) {
            val state = service.data.state
            if (state == State.Stopped) {
                service.startRunner()
            } else if (state.canStop) stopServiceSafely(
                service, true, 2
            ) else {
                Logger.tree.warn(state.toString())
            }
        }

        @JvmStatic
        fun beginStop(service: BaseService, restart: Boolean, msg: String?) {
            // The guard keeps a second stop request from launching a second `StopBlock` while one
            // is already running.
            if (service.data.state == State.Stopping) return
            // State is switched before the coroutine is launched, so a call arriving meanwhile
            // sees Stopping and returns early.
            service.data.changeState(State.Stopping, null)
            GlobalScope.launch(
                Dispatchers.Main.immediate,
                block = StopBlock(service, msg, restart)
            )
        }

        @JvmStatic
        fun isAtLeastR(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        }

        @JvmStatic
        fun isFeatureSupported(name: String): Boolean {
            // The property is read only for the side effect of the access; its value is discarded.
            Features.registry
            val matches = HashSet<Feature>()
            // Several registered features may share one name, so all matches are collected and any
            // one of them being enabled suffices.
            for (feature in Collections.unmodifiableSet(FeatureImpl.registered)) {
                if ((feature as FeatureImpl).name == name) matches.add(feature)
            }
            // An unmatched name is an error rather than a false result.
            if (matches.isEmpty()) throw RuntimeException("Unknown feature $name")
            return matches.any { feature ->
                val impl = feature as FeatureImpl
                impl.isEnabled() || impl.isEnabledForPackage()
            }
        }

        @JvmStatic
        @Throws(RemoteLoadException::class)
        fun loadInstance(context: Context, component: String, factory: BinderFactory): Any? {
            // Any failure, including a `RemoteLoadException` from `loadAdsModule`, is wrapped in a
            // new `RemoteLoadException`.
            try {
                return factory.create(loadAdsModule(context).instantiate(component))
            } catch (e: Exception) {
                throw RemoteLoadException(e)
            }
        }

        @JvmStatic
        fun getBinderForIntent(service: BaseService, intent: Intent): ServiceBinder? {
            // Only bind requests with this exact action get the binder; any other intent gets
            // null.
            return if (intent.action == "com.github.shadowsocks.SERVICE") service.data.binder else null
        }

        /**
         * Only acts when state is Stopped. Each setup failure (no current profile, or an
         * `IllegalArgumentException` while building a proxy) sets a blank notification first and
         * then calls `stopRunner` with the message and no restart.
         */
        @JvmStatic
        fun connect(service: BaseService) {
            val data = service.data
            if (data.state != State.Stopped) return
            val profilePair = Core.currentProfile()
            val context = service as Context
            if (profilePair == null) {
                data.notification = service.createNotification("")
                service.stopRunner(context.getString(R.string.profile_empty), false)
                return
            }
            val main = profilePair.main
            try {
                data.proxy = ProxyInstance(main, main.route)
            } catch (exc: IllegalArgumentException) {
                data.notification = service.createNotification("")
                service.stopRunner(exc.message, false)
                return
            }
            val fallback = profilePair.udpFallback
            try {
                // The fallback takes the main profile's route, not a route of its own.
                data.udpFallback = if (fallback == null) null else ProxyInstance(fallback, main.route)
            } catch (exc: IllegalArgumentException) {
                data.notification = service.createNotification("")
                service.stopRunner(exc.message, false)
                return
            }
            BootReceiver.setEnabled(DataStore.publicStore.getBoolean("isAutoConnect"))
            // The flag keeps the receiver from being registered twice across reconnects.
            if (!data.closeReceiverRegistered) {
                ReceiverCompat.register(
                    context,
                    data.closeReceiver,
                    IntentFilter("com.github.shadowsocks.RELOAD").apply {
                        addAction(Intent.ACTION_SHUTDOWN)
                        addAction("com.github.shadowsocks.CLOSE")
                    },
                    4
                )
                data.closeReceiverRegistered = true
            }
            val name: String? = main.name
            // The notification title falls back to the formatted address when the profile name is
            // null or empty.
            val notification = service.createNotification(if (name.isNullOrEmpty()) main.formattedAddress() else main.name)
            data.notification = notification
            // State becomes Connecting before the job is launched. The job is kept in
            // `data.connectingJob`.
            data.changeState(State.Connecting, null)
            data.connectingJob = GlobalScope.launch(
                Dispatchers.Main, block = ConnectBlock(service, main, data))
        }

        /**
         * Saves traffic stats for the main proxy and the UDP fallback under each profile's id.
         * Null proxies and proxies without a traffic monitor are skipped.
         */
        @JvmStatic
        fun closeConnections(service: BaseService) = arrayOf(
            service.data.proxy,
            service.data.udpFallback).filterNotNull().forEach { proxy ->
            proxy.trafficMonitor?.persistStats(proxy.profile.id)
        }

        @JvmStatic
        @Throws(RemoteLoadException::class)
        fun loadAdsModule(context: Context): RemoteModule {
            return try {
                RemoteModule.load(context, RemoteModule.defaultPolicy, "com.google.android.gms.ads.dynamite")
            } catch (e: Exception) {
                throw RemoteLoadException(e)
            }
        }

        @JvmStatic
        fun cleanupSession(service: BaseService, scope: CoroutineScope) {
            // The `!!` throws if the stored scope's context has no Job. The scope's job is
            // cancelled by a block launched in the given scope, and the scope field is cleared.
            service.data.scope?.let {
                val job = it.coroutineContext[Job]!!
                scope.launch(block = CancelJobBlock(job))
                service.data.scope = null
            }
            service.data.thread?.close(scope)
            service.data.thread = null
        }

        @JvmStatic
        @Throws(ServiceException::class, IOException::class, JSONException::class)
        fun startProcesses(service: BaseService) {
            // Config files go to credential-protected storage once the user is unlocked, and to
            // device-protected storage before that. Stat files always use device-protected
            // storage.
            val configRoot = (if ((Core.userManager.value as UserManager).isUserUnlocked) Core.appContext() else Core.deviceContext())
                .noBackupFilesDir
            val udpFallback: ProxyInstance? = service.data.udpFallback
            // Requires `connect` to have set `data.proxy`; otherwise `!!` throws.
            val proxy = service.data.proxy!!
            val statFile = File(Core.deviceContext().noBackupFilesDir, "stat_main")
            val configFile = File(configRoot, "shadowsocks.conf")
            // The main proxy carries UDP only when there is no fallback and no plugin. A fallback,
            // or a plugin on the main proxy, makes it "tcp_only".
            val mode = if (udpFallback == null) {
                if ((proxy.plugin?.value as PluginConfig?) == null) "tcp_and_udp" else "tcp_only"
            } else {
                "tcp_only"
            }
            proxy.start(service, statFile, configFile, mode, true)
            // A fallback with a plugin is rejected with a `ServiceException`.
            if ((udpFallback?.plugin?.value as PluginConfig?) != null) {
                val error = IllegalStateException("UDP fallback cannot have plugins")
                throw ServiceException(error.localizedMessage, error)
            }
            udpFallback?.start(service, File(Core.deviceContext().noBackupFilesDir, "stat_udp"),
                File(configRoot, "shadowsocks-udp.conf"), "udp_only", false)
            val data = service.data
            val thread = WorkerThread(ServiceTask(1, service))
            thread.start()
            data.thread = thread
        }

        @JvmStatic
        fun startService(service: BaseService) {
            val context = service as Context
            // `startForegroundService` targets this service's own class.
            context.startForegroundService(Intent(context, service.javaClass))
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            val fullTag = "TRuntime.$tag"
            if (Log.isLoggable(fullTag, Log.DEBUG)) {
                Log.d(fullTag, String.format(format, arg))
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String?, error: Exception?) {
            val fullTag = "TRuntime.$tag"
            if (Log.isLoggable(fullTag, Log.ERROR)) {
                Log.e(fullTag, message, error)
            }
        }

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            // Two nulls are equal through `===`. Otherwise the first value's `equals` decides, so
            // a null first value against a non-null second is false.
            return first === second || (first != null && first.equals(second))
        }

        @JvmStatic
        fun report(message: String) {
            System.err.println("SLF4J: $message")
        }

        @JvmStatic
        fun reportException(message: String?, error: Throwable) {
            // The message and a fixed label go to standard error, followed by the stack trace from
            // `printStackTrace`.
            val err: PrintStream = System.err
            err.println(message)
            err.println("Reported exception:")
            error.printStackTrace()
        }

        @JvmStatic
        fun writeBundle(out: Parcel, id: Int, value: Bundle?) {
            out.apply {
                val value = value ?: return
                val header = beginHeader(out, id)
                writeBundle(value)
                finishHeader(out, header)
            }
        }

        @JvmStatic
        fun writeByteArray(out: Parcel, id: Int, value: ByteArray?) {
            out.apply {
                val value = value ?: return
                val header = beginHeader(out, id)
                writeByteArray(value)
                finishHeader(out, header)
            }
        }

        @JvmStatic
        fun writeBinder(out: Parcel, id: Int, binder: IBinder?) {
            out.apply {
                val binder = binder ?: return
                val header = beginHeader(out, id)
                writeStrongBinder(binder)
                finishHeader(out, header)
            }
        }

        @JvmStatic
        fun writeParcelable(out: Parcel, id: Int, value: Parcelable?, flags: Int) {
            out.apply {
                val value = value ?: return
                val header = beginHeader(out, id)
                value.writeToParcel(out, flags)
                finishHeader(out, header)
            }
        }

        @JvmStatic
        fun writeString(out: Parcel, id: Int, value: String?) {
            out.apply {
                val value = value ?: return
                val header = beginHeader(out, id)
                writeString(value)
                finishHeader(out, header)
            }
        }

        @JvmStatic
        fun writeStringArray(out: Parcel, id: Int, value: Array<String?>?) {
            out.apply {
                val value = value ?: return
                val header = beginHeader(out, id)
                writeStringArray(value)
                finishHeader(out, header)
            }
        }

        @JvmStatic
        fun writeStringList(out: Parcel, id: Int, value: List<String?>?) {
            out.apply {
                val value = value ?: return
                val header = beginHeader(out, id)
                writeStringList(value)
                finishHeader(out, header)
            }
        }

        /**
         * Layout: the element count, then per element either 0 for null, or the element's byte
         * length followed by its bytes.
         */
        @JvmStatic
        fun writeParcelableArray(out: Parcel, id: Int, value: Array<Parcelable?>?, flags: Int) {
            out.apply {
                val value = value ?: return
                val header = beginHeader(out, id)
                writeInt(value.size)
                for (item in value) {
                    if (item == null) {
                        writeInt(0)
                    } else {
                        val lengthPos = dataPosition()
                        // The 1 only holds the slot. It is overwritten below with the byte count,
                        // so an element that writes 8 bytes is preceded by 8.
                        writeInt(1)
                        val start = dataPosition()
                        item.writeToParcel(this, flags)
                        val end = dataPosition()
                        setDataPosition(lengthPos)
                        writeInt(end - start)
                        // Seeks back to the end so the next element follows this one.
                        setDataPosition(end)
                    }
                }
                finishHeader(out, header)
            }
        }

        @JvmStatic
        fun writeParcelableList(out: Parcel, id: Int, value: List<Parcelable?>?) {
            out.apply {
                val value = value ?: return
                val header = beginHeader(out, id)
                writeInt(value.size)
                for (item in value) {
                    if (item == null) {
                        writeInt(0)
                    } else {
                        val lengthPos = dataPosition()
                        writeInt(1)
                        val start = dataPosition()
                        // Unlike the array variant, elements are always written with flags 0.
                        item.writeToParcel(this, 0)
                        val end = dataPosition()
                        setDataPosition(lengthPos)
                        writeInt(end - start)
                        setDataPosition(end)
                    }
                }
                finishHeader(out, header)
            }
        }

        @JvmStatic
        fun valueForOrdinal(ordinal: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (index in 0 until 6) {
                val value = values[index]
                val valueOrdinal = value - 1
                // an entry of 0 marks a missing value
                if (value == 0) throw NullPointerException()
                if (valueOrdinal == ordinal) return value
            }
            return 1
        }

        @JvmStatic
        fun beginHeader(out: Parcel, id: Int): Int {
            out.apply {
                // The high 16 bits are set and the low bits carry the id. The following 0 is a
                // placeholder for the payload length.
                writeInt(id or -0x10000)
                writeInt(0)
                // Returns the position just after the placeholder, which `finishHeader` needs as
                // `start`.
                return dataPosition()
            }
        }

        @JvmStatic
        fun finishHeader(out: Parcel, start: Int) {
            out.apply {
                val pos = dataPosition()
                setDataPosition(start - 4)
                writeInt(pos - start)
                setDataPosition(pos)
            }
        }

        @JvmStatic
        fun writeTwoShorts(out: Parcel, shortLow: Int, shortHigh: Int) {
            out.writeInt(shortLow or (shortHigh shl 16))
        }

    }

}
