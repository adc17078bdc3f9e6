/*
 * Exposes the SummaryItemView attribute index array through a holder class that cannot be
 * instantiated.
 */
package com.aldelia.taxofon;

import com.modera.takso.R;

/**
 * Attribute sets that views read by index.
 */
public final class Styleables {

    /**
     * SummaryItemView: 0 default value, 1 title, 2 title-with-suffix marker, 3 value.
     */
    public static final int[] SummaryItemView = R.styleable.SummaryItemView;

    private Styleables() {
    }
}
