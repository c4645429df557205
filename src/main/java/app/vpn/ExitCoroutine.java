package app.vpn;

import android.content.Intent;

import app.ads.GeoAdManager;

/**
 * Shows the "geocp_aend" ad with a mode 0 SettingsApplyAction as the callback; that action starts
 * the intent and finishes the activity.
 */
public final class ExitCoroutine extends Y4.g_2 implements e5.p_2 {
    public final MainBaseActivity activity;
    public final boolean          isStart;
    public final Intent           intent;


    public ExitCoroutine(MainBaseActivity activity, boolean isStart, Intent intent, W4.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.isStart  = isStart;
        this.intent   = intent;
    }

    @Override
    public final W4.f_2 d(Object obj, W4.f_2 continuation) {
        // The flag, activity and intent are carried into each new instance so a relaunch keeps the
        // same exit target.
        boolean z = this.isStart;
        MainBaseActivity activity = this.activity;
        Intent intent = this.intent;
        return new ExitCoroutine(activity, z, intent, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ExitCoroutine)
                d((o5.B_2) obj, (W4.f_2) obj2)).k(S4.m_2.a);
    }

    @Override
    public final Object k(Object obj) {
        X4.a_2 coroutineSingletons = X4.a_2.COROUTINE_SUSPENDED;
        T2.h_2.C(obj);

        GeoAdManager.geoCp.showAd("geocp_aend", this.activity, new SettingsApplyAction(this.isStart, this.activity, this.intent));
        return S4.m_2.a;
    }
}
