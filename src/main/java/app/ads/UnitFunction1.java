/*
 * Shared one-argument callback that ignores its argument and returns Unit; AdSource uses it as the
 * onResult default before any load.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitFunction1 extends Lambda implements Function1 {
    public static final UnitFunction1 INSTANCE = new UnitFunction1(1);

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public UnitFunction1(int arity) {
        super(arity);
    }
}
