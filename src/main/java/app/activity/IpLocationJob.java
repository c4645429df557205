/*
 * Coroutine body that asks an IP-location web service for the region of the current server's host
 * and stores it on DoingCheckActivity's result intent under eventKey. It reads the host from the
 * current profile pair, appends it to a base address, runs a blocking OkHttp call and parses
 * regionName from the JSON reply. Whatever the call does, it then launches DoingCheckFlagJob to
 * clear the activity's busy flag.
 */
package app.activity;

import android.content.Intent;

import app.context.AppContextHolder;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfilePair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import com.garnelix.stable.way.funcation.DoingCheckActivity;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class IpLocationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /** System property holding the base address of the IP-location service. */
    public static final String BASE_URL_PROPERTY = "ip.location.base";

    public final DoingCheckActivity $activity;

    public IpLocationJob(DoingCheckActivity doingCheckActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = doingCheckActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new IpLocationJob(this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((IpLocationJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        DoingCheckActivity doingCheckActivity = this.$activity;
        ResultKt.throwOnFailure(obj);
        // Look up the region of the current server's IP
        ProfilePair connection = AppContextHolder.currentProfile();
        Profile server;
        String ip;
        // With no current profile pair, or no main profile, the host stays null.
        if (connection != null && (server = connection.main) != null) {
            ip = server.host;
        } else {
            ip = null;
        }
        // The base address is a setting; tests and the start point it at this machine.
        String url = Intrinsics.stringPlus(System.getProperty(BASE_URL_PROPERTY, "http://ip-api.com/json/"), ip);
        Request.Builder builder = new Request.Builder();
        Intrinsics.checkNotNullParameter(url, "url");
        if (StringsKt.startsWith(url, "ws:", true)) {
            String substring = url.substring(3);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            url = "http:".concat(substring);
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            String substring2 = url.substring(4);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            url = "https:".concat(substring2);
        }
        Intrinsics.checkNotNullParameter(url, "<this>");
        // HttpUrl.get throws IllegalArgumentException on a malformed URL; this step sits outside
        // the try below, so the flag job is launched only for outcomes from the call onward.
        builder.url(HttpUrl.get(url));
        Request request = builder.build();
        try {
            // execute blocks the current thread until the reply arrives; try-with-resources closes
            // the response on every path.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // Non-2xx replies leave the intent unchanged.
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    // getString throws if regionName is absent, and the catch below swallows that,
                    // so no region is added; on success the region goes on the shared intent that
                    // DoingCheckResultJob later hands to leaveWithAd.
                    String region = new JSONObject(body).getString("regionName");
                    ((Intent) doingCheckActivity.resultIntent.getValue()).putExtra(doingCheckActivity.eventKey, region);
                }
            } catch (Exception e) {
            }
        } catch (Throwable error) {
            // Reached only for throwables that are not Exceptions, since the inner catch absorbs
            // those; the flag job is still scheduled before the rethrow.
            LifecycleOwnerKt.getLifecycleScope(doingCheckActivity).launchWhenCreated(new DoingCheckFlagJob(doingCheckActivity, null));
            throw error;
        }
        // Normal path, including swallowed exceptions: clear the busy flag once the activity is at
        // least created.
        LifecycleOwnerKt.getLifecycleScope(doingCheckActivity).launchWhenCreated(new DoingCheckFlagJob(doingCheckActivity, null));
        return Unit.INSTANCE;
    }
}
