/*
 * Makes one blocking request that reports the package, device id, OS release, model, install time,
 * locale, operator, brand and ad id. It stores the plain-text answer in ReportState.verdict, where
 * isEnabled treats "0" as exclusion. Fields not yet set, such as adId before AdIdFetcher succeeds,
 * go out as they are, so the verdict can depend on which loaders finished first.
 */
package app.layout;

import android.content.Context;
import android.os.Build;

import app.context.AppContextHolder;

import com.garnelix.stable.way.eo.LvCall;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Locale;

/**
 * Sends the device facts to the event backend and keeps its verdict for this device ("0" leaves
 * it out) in ReportState. A failed request keeps the previous verdict.
 */
public final class VerdictLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $packageName;

    public VerdictLoader(String packageName, Continuation continuation) {
        super(2, continuation);
        this.$packageName = packageName;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new VerdictLoader(this.$packageName, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VerdictLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            Context context = AppContextHolder.getContext();
            // firstInstallTime is in epoch milliseconds and is sent as a decimal string. An
            // unknown package name throws, the catch below takes it, and the verdict stays
            // unchanged.
            long installed = context.getPackageManager().getPackageInfo(this.$packageName, 0).firstInstallTime;
            String answer = ClientFactory.createApiClient().build().create(LvCall.class).getInfo(this.$packageName, DeviceInfo.deviceId,
                Build.VERSION.RELEASE, Build.MODEL, String.valueOf(installed), Locale.getDefault().toString(), DeviceInfo.networkOperator,
                Build.BRAND, DeviceInfo.adId).execute().body();
            if (answer != null) {
                ReportState.verdict = answer;
            }
        } catch (Throwable error) {
            // Swallowed so the job always completes normally.
            ResultKt.createFailure(error);
        }
        return Unit.INSTANCE;
    }
}
