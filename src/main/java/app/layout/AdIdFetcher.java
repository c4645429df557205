/*
 * Coroutine body that makes one blocking HTTP call through the API client. When the response
 * carries a body, it stores that body as DeviceInfo.adId, which buildInfo and VerdictLoader later
 * send. It never suspends, so the call blocks whichever thread runs the coroutine.
 */
package app.layout;

import com.garnelix.stable.way.eo.LvCall;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Asks the event backend for this device's ad id (GET with the device id in GXA); later events
 * carry it. A failed request leaves it unset.
 */
public final class AdIdFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    public AdIdFetcher(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdIdFetcher(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AdIdFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // execute is synchronous, and Retrofit gives a null body for a non-2xx response, which
            // keeps the old adId.
            String answer = ClientFactory.createApiClient().build().create(LvCall.class).lg(DeviceInfo.deviceId).execute().body();
            if (answer != null) {
                DeviceInfo.adId = answer;
            }
        } catch (Throwable error) {
            // Network and parsing errors are wrapped and discarded, so the job always completes
            // normally.
            ResultKt.createFailure(error);
        }
        return Unit.INSTANCE;
    }
}
