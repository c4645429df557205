/*
 * Reports one ad revenue amount, given as a double and a currency code, to Adjust twice: once as
 * an ad revenue record and once as a revenue event. When the SDK state flag is set, it also logs
 * the amount to the app's events logger as an impression event and as a purchase. create copies
 * revenue and currency into a fresh instance tied to the given scope. invoke runs that instance's
 * invokeSuspend once and returns Unit, so nothing ever suspends.
 */
package app.ads;

import android.os.Bundle;
import android.util.Log;

import androidx.core.os.BundleKt;


import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;

import core.Core;

import events.EventsLogger;
import events.EventsLoggerImpl;

import java.math.BigDecimal;
import java.util.Currency;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import purchase.PurchaseLoggingState;

import sdk.SdkState;

import shield.CrashShield;

public final class AdRevenueReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final double revenue;
    public final String currency;

    public AdRevenueReporter(double revenue, String currency, Continuation completion) {
        // The 2 is the lambda's arity, scope plus continuation, matching Function2.
        super(2, completion);
        this.revenue = revenue;
        this.currency = currency;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AdRevenueReporter adRevenueReporter = new AdRevenueReporter(revenue, currency, completion);
        adRevenueReporter.scope = value;
        return adRevenueReporter;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Every invoke builds a new instance through create, so a run never changes the fields of
        // the instance it was called on.
        AdRevenueReporter adRevenueReporter = (AdRevenueReporter) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        adRevenueReporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String currency = this.currency;
        double revenue = this.revenue;
        // Rethrows only if the resumed result is a failure; invoke passes Unit, which is not one.
        ResultKt.throwOnFailure(result);
        // A throwable from the Adjust calls is caught here, so the events logger step below still
        // runs after it.
        try {
            AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
            adjustAdRevenue.setRevenue(new Double(revenue), currency);
            Adjust.trackAdRevenue(adjustAdRevenue);
            AdjustEvent adjustEvent = new AdjustEvent("vnxac8");
            adjustEvent.setRevenue(revenue, currency);
            Adjust.trackEvent(adjustEvent);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        // When the flag is not set, Adjust is the only receiver of the revenue.
        if (SdkState.initialized.get()) {
            EventsLogger logger = new EventsLogger(Core.app());
            Bundle bundle = BundleKt.bundleOf(new Pair("value", new Double(revenue)));
            EventsLoggerImpl impl = logger.impl;
            impl.logEvent("Ad_Impression_Revenue", bundle);
            // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
            // 0.1000000000000000055511151231257827... rather than 0.1.
            BigDecimal amount = new BigDecimal(revenue);
            // Currency.getInstance throws IllegalArgumentException for an unknown code, and no try
            // surrounds this call, so such a code ends the run after the impression event has
            // already been logged.
            Currency currencyUnit = Currency.getInstance(currency);
            // Each CrashShield check skips the purchase log while impl is reported as crashing,
            // and a throwable inside is passed to handleThrowable instead of escaping.
            if (!CrashShield.isCrashing(impl)) {
                try {
                    if (!CrashShield.isCrashing(impl)) {
                        try {
                            // The warning is only logged; the purchase below is logged whether or
                            // not auto-logging is on.
                            if (PurchaseLoggingState.isAutoLoggingEnabled()) {
                                Log.w(EventsLoggerImpl.TAG,
                                        "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events");
                            }
                            impl.logPurchase(amount, currencyUnit, null, false);
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(impl, th);
                        }
                    }
                } catch (Throwable th) {
                    CrashShield.handleThrowable(impl, th);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
