package app.vpn;

import app.ads.GeoAdManager;
import com.garnelix.stable.way.EnterActivity;

/**
 * Loads ads with step 2 as the callback; that step clears isBusy on EnterActivity.
 */
public final class EnterCoroutine extends Y4.g_2 implements e5.p_2 {
    public final EnterActivity activity;

    public EnterCoroutine(EnterActivity activity, W4.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final W4.f_2 d(Object obj, W4.f_2 continuation) {
        return new EnterCoroutine(this.activity, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((EnterCoroutine) d((o5.B_2) obj, (W4.f_2) obj2)).k(S4.m_2.a);
    }

    @Override
    public final Object k(Object obj) {
        X4.a_2 coroutineSingletons = X4.a_2.COROUTINE_SUSPENDED;
        T2.h_2.C(obj);

        GeoAdManager adManager   = GeoAdManager.geoOp;
        adManager.loadAds(new EnterAction(this.activity, 2));
        return S4.m_2.a;
    }
}
