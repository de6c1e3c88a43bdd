package com.cylanix.container;


import androidx.compose.material3.internal.DispatchLambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DefaultRegionHolder {

    /**
     * Shares the DispatchLambda type with DefaultLocaleHolder, which passes 23 instead of 24.
     */
    public static final Lazy regionLazy = LazyKt.lazy(new DispatchLambda(24));
}
