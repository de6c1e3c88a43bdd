package com.cylanix.container;

import androidx.compose.material3.internal.D_2;

import common.Lazy;
import compose.OffsetFactory;

public abstract class DefaultLocaleHolder {

    /**
     * Shares the D_2 type with DefaultRegionHolder, which passes 24 instead of 23.
     */
    public static final Lazy localeLazy = OffsetFactory.lazy(new D_2(23));
}
