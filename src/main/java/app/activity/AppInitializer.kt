/*
 * Runs app-wide startup when the observed lifecycle owner is created and started. onCreate loads
 * Remote Config defaults from an XML resource, fills DeviceInfo with the operator, device id and
 * version, and chains a Remote Config fetch then activate. It also launches several IO coroutines
 * on CoroutineScopeHolder.scope, records whether the first launch ran over a VPN, connects to the
 * install referrer and configures Adjust. Shared state lives in DeviceInfo and ReportState. The
 * "lid" lookup must settle DeviceInfo.firstStart before the VPN check and the second buildInfo
 * call read it.
 */
package app.activity

import android.content.Context
import android.content.res.XmlResourceParser
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import app.ads.GeoAdManager
import app.attribution.AttributionListener
import app.callbacks.TaskCallback
import app.configdata.ConfigContainer
import app.configdata.FetchHandler
import app.context.AppContextHolder
import app.executor.ImmediateExecutor
import app.fetch.FetchContinuation
import app.flags.FeatureFlags
import app.layout.AdIdFetcher
import app.layout.DeviceInfo
import app.layout.InfoUploader
import app.layout.UploadLoopJob
import app.layout.BlockedOperatorsLoader
import app.layout.VerdictLoader
import app.layout.ReportState
import app.listener.SuccessListenerAdapter
import app.referrer.ReferrerConnectionListener
import app.remoteconfig.ActivateContinuation
import app.task.TaskRunners
import app.taskutil.TaskUtils
import app.vpn.ServerRepository
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.android.installreferrer.api.InstallReferrerClient
import com.garnelix.stable.way.funcation.R
import com.garnelix.stable.way.funcation.VPNApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import tracking.SessionTracker

// The Java coroutine bodies below are SuspendLambda subclasses; the casts hand them to launch as
// the suspend blocks they are.
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
class AppInitializer(val application: VPNApplication) : DefaultLifecycleObserver {

    /**
     * Steps run one after another on the calling thread. Failures in the XML parse, the defaults
     * JSON, the VPN check, the referrer connection and the Adjust setup are caught and logged or
     * dropped, so later steps still run.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // 远程配置
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val appContext = remoteConfig.context
        val defaultsMap = HashMap<String, String>()
        var defaultsContainer: ConfigContainer? = null
        var parser: XmlResourceParser? = null
        try {
            val resources = appContext.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                // The XML is read as entry elements, each holding a key tag and a value tag.
                parser = resources.getXml(R.xml.firebase_remote_config)
                var currentTag: String? = null
                var currentKey: String? = null
                var currentValue: String? = null

                // Tracks the open tag and the pending key and value. For
                // <entry><key>a</key><value>1</value></entry>, closing entry stores "a" to "1". A
                // repeated key overwrites the earlier one, and an entry missing either part is
                // logged and skipped.
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        currentTag = parser.name
                    } else if (event == XmlPullParser.END_TAG) {
                        if (parser.name == "entry") {
                            if (currentKey != null && currentValue != null) {
                                defaultsMap[currentKey] = currentValue
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            currentKey = null
                            currentValue = null
                        }
                        // The tag is cleared on every closing tag, so whitespace text between tags
                        // is not taken as a key or value.
                        currentTag = null
                    } else if (event == XmlPullParser.TEXT && currentTag != null) {
                        when (currentTag) {
                            "key" -> currentKey = parser.text
                            "value" -> currentValue = parser.text
                            else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    event = parser.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } finally {
            // Runs even after a parse error, and any entries read before the error stay in
            // defaultsMap.
            parser?.close()
        }

        try {
            val builder = ConfigContainer.newBuilder()
            // If resources were missing, the map is empty and a container with no values is still
            // built.
            builder.values = JSONObject(defaultsMap)
            defaultsContainer = builder.build()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            TaskUtils.forResult(null)
        }

        defaultsContainer?.let {
            // Defaults are only applied when the container was built.
            remoteConfig.defaultConfigs.put(it).onSuccessTask(ImmediateExecutor.INSTANCE, TaskCallback(26))
        }

        val telephonyManager = AppContextHolder.getContext().getSystemService(
            Context.TELEPHONY_SERVICE) as TelephonyManager
        // This is the MCC+MNC text of the current network, and it can be empty when there is no
        // network.
        DeviceInfo.networkOperator = telephonyManager.networkOperator

        // 设备标识初始化
        val prefs = DeviceInfo.getPrefs()
        val cachedId = prefs.getString("lid", null)
        // Once "lid" is saved, every later launch reuses it and turns firstStart off. That
        // disables the live VPN check and the second buildInfo call below.
        if (cachedId != null) {
            DeviceInfo.deviceId = cachedId
            DeviceInfo.firstStart = false
        } else {
            // Only the first launch reads ANDROID_ID; it is then saved under "lid" for later
            // launches.
            val androidId = Settings.Secure.getString(
                AppContextHolder.getContext().contentResolver,
                Settings.Secure.ANDROID_ID)
            DeviceInfo.deviceId = androidId
            val editor = DeviceInfo.getPrefs().edit()
            editor.putString("lid", DeviceInfo.deviceId)
            editor.apply()
        }

        val packageInfo = AppContextHolder.getContext().packageManager.getPackageInfo(
            AppContextHolder.getContext().packageName, 0)
        DeviceInfo.versionName = packageInfo.versionName

        // 异步获取
        CoroutineScopeHolder.scope.launch(Dispatchers.IO, block = AdIdFetcher(2, null) as suspend CoroutineScope.() -> Unit)

        // Runs on every launch, while the second buildInfo call below runs only on first start.
        DeviceInfo.buildInfo("l3o8_b2c5", null).inList()

        // Remote Config fetchAndActivate
        val fetchStartTime = System.currentTimeMillis()
        val fetchHandler = remoteConfig.fetchHandler
        val settings = fetchHandler.settings
        // The stored minimum fetch interval is used, falling back to
        // FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL when unset.
        val minIntervalSeconds = settings.prefs.getLong("minimum_fetch_interval_in_seconds", FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL)
        // Copying the headers means adding the fetch-type header leaves the handler's own map
        // unchanged.
        val customHeaders = HashMap<String, String>(fetchHandler.customHeaders)
        customHeaders["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        // The chain waits for the stored fetched configs, fetches on the handler's executor,
        // passes through TaskCallback(27), then activates on remoteConfig's executor. A failure at
        // any step skips the later ones and reaches the failure listener.
        val fetchTask = fetchHandler.fetchedConfigs.get().continueWithTask(
            fetchHandler.executor,
            FetchContinuation(fetchHandler, minIntervalSeconds, customHeaders)
        )
        val activateTask = fetchTask.onSuccessTask(ImmediateExecutor.INSTANCE, TaskCallback(27))
        val resultTask = activateTask.onSuccessTask(remoteConfig.executor, ActivateContinuation(remoteConfig))
        // The fetch's start time is passed to both listeners. Both run on the main thread.
        val successListener = SuccessListenerAdapter(ConfigActivatedTrigger(fetchStartTime))
        val executor = TaskRunners.mainThread
        resultTask.addOnSuccessListener(executor, successListener)
        resultTask.addOnFailureListener(executor, MetricsUploadCallback(0, fetchStartTime))

        // These start-ups do not wait for the fetch chain above.
        FeatureFlags.load()
        GeoAdManager.geoOp
        SessionTracker.init()

        ServerRepository.fetchServerList()

        // oog_w12, as text; an unset value reads as empty text.
        ReportState.vpnRuleText = remoteConfig.getString("oog_w12")

        // Any exception from start is discarded.
        runCatching { ReportState.start(false, false) }

        // 检测当前网络是否经过 VPN
        try {
            val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Only the first launch reads the live network. Later launches reuse "geg", and if the
            // capabilities were null on first start nothing was saved, so the field's current
            // value is kept.
            if (DeviceInfo.firstStart) {
                val activeNetwork = connectivityManager.activeNetwork
                val networkCaps = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCaps != null) {
                    ReportState.vpnOnFirstStart = networkCaps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    DeviceInfo.getPrefs().edit().putBoolean("geg", ReportState.vpnOnFirstStart).apply()
                }
            } else {
                ReportState.vpnOnFirstStart = DeviceInfo.getPrefs().getBoolean("geg", ReportState.vpnOnFirstStart)
            }
        } catch (ignored: Exception) {
        } finally {
            // Launched in finally so the upload job starts even when the VPN check throws.
            CoroutineScopeHolder.scope.launch(Dispatchers.IO, block = InfoUploader(2, null) as suspend CoroutineScope.() -> Unit)
        }

        // 安装引荐人
        try {
            val installReferrerClient = InstallReferrerClient.newBuilder(application).build()
            // The listener gets the client itself so it can act on it once the connection reports
            // back.
            installReferrerClient.startConnection(ReferrerConnectionListener(installReferrerClient, application, 1))
        } catch (t: Throwable) {
            Result.failure<Unit>(t)
        }

        val packageName = application.packageName
        val backgroundDispatcher = Dispatchers.IO
        // The three jobs run concurrently on IO, with no order among them.
        CoroutineScopeHolder.scope.launch(backgroundDispatcher, block = BlockedOperatorsLoader(packageName, null) as suspend CoroutineScope.() -> Unit)
        CoroutineScopeHolder.scope.launch(backgroundDispatcher, block = VerdictLoader(packageName, null) as suspend CoroutineScope.() -> Unit)
        CoroutineScopeHolder.scope.launch(backgroundDispatcher, block = UploadLoopJob(2, null) as suspend CoroutineScope.() -> Unit)

        if (DeviceInfo.firstStart) {
            DeviceInfo.buildInfo("a7b8_x9y4", null).inList()
        }

        // Adjust
        val adjustConfig = AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", "production")
        adjustConfig.setOnAttributionChangedListener(AttributionListener(24))
        // Adjust's start is delayed by 3 seconds.
        adjustConfig.setDelayStart(3.0)

        try {
            Adjust.onCreate(adjustConfig)
            val instance = Adjust.getDefaultInstance()
            try {
                // The inner try keeps a failure in adding the parameter apart from a failure in
                // Adjust.onCreate.
                instance.addSessionCallbackParameter("customer_user_id", DeviceInfo.deviceId)
            } catch (e: Throwable) {
                Result.failure<Unit>(e)
            }
        } catch (t: Throwable) {
            Result.failure<Unit>(t)
        }
    }

    /**
     * Runs on each start of the owner, so AnomalyEventJob is launched again every time.
     */
    override fun onStart(owner: LifecycleOwner) {
        CoroutineScopeHolder.scope.launch(block = AnomalyEventJob(2, null) as suspend CoroutineScope.() -> Unit)
    }
}
