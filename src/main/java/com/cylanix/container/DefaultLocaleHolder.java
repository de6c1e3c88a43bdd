package com.cylanix.container;


import androidx.compose.material3.internal.DispatchLambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DefaultLocaleHolder {

    /**
     * Shares the DispatchLambda type with DefaultRegionHolder, which passes 24 instead of 23.
     */
    public static final Lazy localeLazy = LazyKt.lazy(new DispatchLambda(23));
}
