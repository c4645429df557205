package app.activity;

import android.content.Intent;

import appstate.AppContextHolder;
import calls.HttpCall;
import checks.Checks;
import continuation.Continuation;
import core.Unit;
import coroutine.SuspendLambda;
import functions.Function2;
import http.HttpClient;
import http.RawResponse;
import http.RequestBuilder;
import http.UrlBuilder;
import intrinsics.CoroutineSingletons;
import jobs.CoroutineHelper;
import jobs.CoroutineScope;
import models.ConnectionState;
import models.ServerInfo;
import net.HttpRequest;
import runtime.CoroutineUtils;
import strings.StringUtils;

import com.garnelix.stable.way.funcation.DoingCheckActivity;
import com.google.android.gms.internal.ads.nh;

import org.json.JSONObject;

/**
 * Looks up the region of the current server's IP and stores it as an extra on the activity's
 * pending intent, then clears isBusy.
 */
public final class IpLocationJob extends SuspendLambda implements Function2 {
    public final DoingCheckActivity $activity;

    public IpLocationJob(DoingCheckActivity doingCheckActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = doingCheckActivity;
    }

    @Override // coroutine.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new IpLocationJob(this.$activity, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((IpLocationJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        DoingCheckActivity doingCheckActivity = this.$activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // Look up the region of the current server's IP
        ConnectionState connection = AppContextHolder.currentConnection();
        ServerInfo server;
        String ip;
        // With no connection or no server, ip stays null and is passed to the URL build as is.
        if (connection != null && (server = connection.server) != null) {
            ip = server.ip;
        } else {
            ip = null;
        }
        String url = nh.A("http://ip-api.com/json/", ip);
        RequestBuilder builder = new RequestBuilder();
        Checks.checkNotNullParameter(url, "url");
        if (StringUtils.startsWith(url, "ws:", true)) {
            String substring = url.substring(3);
            Checks.checkNotNullExpressionValue(substring, "substring(...)");
            url = "http:".concat(substring);
        } else if (StringUtils.startsWith(url, "wss:", true)) {
            String substring2 = url.substring(4);
            Checks.checkNotNullExpressionValue(substring2, "substring(...)");
            url = "https:".concat(substring2);
        }
        Checks.checkNotNullParameter(url, "<this>");
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.parse(null, url);
        builder.url = urlBuilder.build();
        HttpRequest request = new HttpRequest(builder);
        try {
            try {
                RawResponse response = new HttpCall(new HttpClient(), request, false).execute();
                // Only a successful response is parsed; any other status leaves the intent without
                // the region extra.
                if (response.isSuccessful) {
                    String body = response.body.string();
                    String string = new JSONObject(body).getString("regionName");
                    ((Intent) doingCheckActivity.lazyHelper.getValue()).putExtra(doingCheckActivity.regionExtraKey, string);
                }
            } catch (Exception e) {
                // Exceptions from the call or from JSON parsing are swallowed here, so the normal
                // path below still clears isBusy.
                e.getMessage();
            }
        } catch (Throwable error) {
            // Throwables that are not Exceptions still clear isBusy before being rethrown.
            CoroutineHelper.lifecycleScope(doingCheckActivity).e(new DoingCheckFlagJob(doingCheckActivity, null));
            throw error;
        }
        // Normal path: isBusy is cleared once the lookup ends, whatever its outcome.
        CoroutineHelper.lifecycleScope(doingCheckActivity).e(new DoingCheckFlagJob(doingCheckActivity, null));
        return Unit.INSTANCE;
    }
}
