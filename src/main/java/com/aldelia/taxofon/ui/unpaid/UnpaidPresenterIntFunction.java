package com.aldelia.taxofon.ui.unpaid;

import l.n.p;

/**
 * A stateless two-argument function. It hands both arguments to UnpaidPresenter.access$800 and
 * returns the second.
 */
public final class UnpaidPresenterIntFunction implements p {
    public static final UnpaidPresenterIntFunction INSTANCE = new UnpaidPresenterIntFunction();

    private UnpaidPresenterIntFunction() {
    }

    @Override
    public final Object a(Object first, Object second) {
        // second must be an Integer, or this cast throws.
        Integer integer = (Integer) second;
        UnpaidPresenter.access$800(first, integer);
        return integer;
    }
}
