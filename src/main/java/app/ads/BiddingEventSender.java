/*
 * Sends one "rant" report for a paid ad event, built from the ad value, the source's id and name,
 * and the listener's two server names. create builds a fresh instance with the same three fields,
 * and invoke runs it once with Unit and returns Unit, so the body never suspends.
 */
package app.ads;

import admob.AdValueInfo;

import com.garnelix.stable.way.eo.InforUp;

import app.layout.DeviceInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BiddingEventSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdValueInfo adValue;
    public final AdSource source;
    public final AdSlotListener listener;

    public BiddingEventSender(AdValueInfo adValue, AdSource adSource, AdSlotListener adSlotListener, Continuation completion) {
        super(2, completion);
        this.adValue = adValue;
        this.source = adSource;
        this.listener = adSlotListener;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AdSource adSource = this.source;
        AdSlotListener adSlotListener = this.listener;
        return new BiddingEventSender(this.adValue, adSource, adSlotListener, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        BiddingEventSender sender = (BiddingEventSender) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        sender.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        InforUp info = DeviceInfo.buildInfo("rant", null);
        AdValueInfo adValue = this.adValue;
        // The value is sent in micros without conversion: 1500 micros stands for 0.0015 of the
        // currency.
        long valueMicros = adValue.valueMicros;
        info.setLiggett(new Long(valueMicros));
        info.setNebulae((String) adValue.currencyCode);
        info.setXi("bidding");
        // lath and floe are always sent as empty strings.
        info.setLath("");
        AdSource adSource = this.source;
        info.setKin(adSource.id);
        info.setCranston(adSource.name);
        info.setFloe("");
        // precision is sent as its decimal string, e.g. 2 becomes "2".
        info.setEleventh(String.valueOf(adValue.precision));
        AdSlotListener adSlotListener = this.listener;
        // showServerName can be null when no server was active at the time the listener was built.
        info.setPlanet(adSlotListener.loadServerName);
        info.setHumdrum(adSlotListener.showServerName);
        info.inList();
        return Unit.INSTANCE;
    }
}
