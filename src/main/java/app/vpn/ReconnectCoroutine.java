package app.vpn;

import app.ads.GeoAdManager;
import com.garnelix.stable.way.EnterActivity;

/**
 * Shows the "geoop_re" ad with step 0 as the callback, which opens MainActivity and finishes
 * EnterActivity.
 */
public final class ReconnectCoroutine extends Y4.g_2 implements e5.p_2 {
    public final EnterActivity activity;

    public ReconnectCoroutine(EnterActivity enterActivity, W4.f_2 continuation) {
        super(2, continuation);
        this.activity = enterActivity;
    }

    @Override
    public final W4.f_2 d(Object obj, W4.f_2 continuation) {
        return new ReconnectCoroutine(this.activity, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ReconnectCoroutine)
                d((o5.B_2) obj, (W4.f_2) obj2)).k(S4.m_2.a);
    }

    @Override
    public final Object k(Object obj) {
        X4.a_2 coroutineSingletons = X4.a_2.COROUTINE_SUSPENDED;
        T2.h_2.C(obj);
        GeoAdManager.geoOp.showAd("geoop_re", this.activity, new EnterAction(this.activity, 0));
        return S4.m_2.a;
    }
}
