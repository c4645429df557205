/*
 * Fetches, in one blocking call, the backend's list of excluded operator codes for the package. It
 * replaces ReportState.blockedOperators with that list, and isEnabled checks the list against
 * DeviceInfo.networkOperator. The list is built in full before it is published, so readers see
 * either the old list or the complete new one.
 */
package app.layout;

import com.garnelix.stable.way.eo.LvCall;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

/**
 * Asks the event backend (POST with the package name in GXA) for the network operators it leaves
 * out, a comma-separated list, for ReportState. A failed request keeps the previous list.
 */
public final class BlockedOperatorsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $packageName;

    public BlockedOperatorsLoader(String packageName, Continuation continuation) {
        super(2, continuation);
        this.$packageName = packageName;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlockedOperatorsLoader(this.$packageName, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BlockedOperatorsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            String answer = ClientFactory.createApiClient().build().create(LvCall.class).lp(this.$packageName).execute().body();
            if (answer != null) {
                ArrayList<String> operators = new ArrayList<>();
                // Entries are trimmed and blanks are dropped: " 310260, ,23415" gives [310260,
                // 23415].
                for (String code : answer.split(",")) {
                    if (!code.trim().isEmpty()) {
                        operators.add(code.trim());
                    }
                }
                // A new list is assigned instead of changing the old one, because readers use the
                // volatile field without locking. An answer of only commas and spaces gives an
                // empty list, which clears every exclusion.
                ReportState.blockedOperators = operators;
            }
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
        return Unit.INSTANCE;
    }
}
