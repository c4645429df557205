package app.vpn;

/**
 * Coroutine body that calls listener.b() once without suspending; d() builds a fresh instance for
 * each launch.
 */
public final class ListenerCoroutine extends Y4.g_2 implements e5.p_2 {
    public final e5.a_2 listener;

    public ListenerCoroutine(e5.a_2 listener, W4.f_2 continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final W4.f_2 d(Object obj, W4.f_2 continuation) {
        return new ListenerCoroutine(this.listener, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ListenerCoroutine) d((o5.B_2) obj, (W4.f_2) obj2)).k(S4.m_2.a);
    }

    @Override
    public final Object k(Object obj) {
        X4.a_2 coroutineSingletons = X4.a_2.COROUTINE_SUSPENDED;
        T2.h_2.C(obj);
        this.listener.b();
        return S4.m_2.a;
    }
}
