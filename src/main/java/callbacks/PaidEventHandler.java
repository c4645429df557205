/*
 * Turns each paid callback into two separate jobs in the app-wide CoroutineScopeHolder scope. The
 * callback returns at once, and both reports are already launched before either one runs.
 */
package callbacks;

import admob.AdValueInfo;
import admob.PaidListener;

import app.activity.CoroutineScopeHolder;
import app.ads.AdRevenueReporter;
import app.ads.AdSlotListener;
import app.ads.AdSource;
import app.ads.BiddingEventSender;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Paid-event listener of one shown ad. Each paid value sends the bidding record of its source and
 * show, and reports the revenue (micros turned into currency units) to attribution and events.
 */
public final class PaidEventHandler implements PaidListener {
    public final AdSource source;
    public final AdSlotListener listener;

    // kind tells the shared callback's cases apart; a paid event is case 4, the only one here
    public PaidEventHandler(AdSource source, int kind, AdSlotListener listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void onPaidEvent(AdValueInfo adValue) {
        BuildersKt.launch(CoroutineScopeHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BiddingEventSender(adValue, this.source, this.listener, null));
        // Micros are millionths of a currency unit: valueMicros 1500000 gives 1.5, in the currency
        // that currencyCode names.
        double revenue = adValue.valueMicros / 1000000.0d;
        BuildersKt.launch(CoroutineScopeHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdRevenueReporter(revenue, adValue.currencyCode, null));
    }
}
