package app.ads;

import base.UnitValue;

import functions.OneArgFunction;

import runtime.LambdaBase;

/**
 * Shared callback that ignores its argument and returns Unit. It is the default for
 * AdSource.onResult.
 */
public final class UnitFunction1 extends LambdaBase implements OneArgFunction {
    public static final UnitFunction1 INSTANCE = new UnitFunction1(1);

    @Override
    public final Object invoke(Object obj) {
        return UnitValue.INSTANCE;
    }

    public UnitFunction1(int arity) {
        super(arity);
    }
}
