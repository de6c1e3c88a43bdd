package com.cylanix.container;

import androidx.compose.material3.internal.D_2;

import common.Lazy;
import compose.OffsetFactory;

public abstract class DefaultRegionHolder {

    /**
     * Shares the D_2 type with DefaultLocaleHolder, which passes 23 instead of 24.
     */
    public static final Lazy regionLazy = OffsetFactory.lazy(new D_2(24));
}
