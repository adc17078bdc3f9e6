/*
 * Ignores the first argument and casts the second to Integer before returning it. A non-Integer
 * second argument throws ClassCastException, and null passes through. INSTANCE is the only
 * instance.
 */
package com.aldelia.taxofon.ui.unpaid;

import rx.functions.Func2;

/**
 * A stateless two-argument function that returns the second argument.
 */
public final class UnpaidPresenterIntFunction implements Func2 {
    public static final UnpaidPresenterIntFunction INSTANCE = new UnpaidPresenterIntFunction();

    private UnpaidPresenterIntFunction() {
    }

    @Override
    public final Object call(Object first, Object second) {
        Integer integer = (Integer) second;
        return integer;
    }
}
