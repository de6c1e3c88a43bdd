package com.cylanix.container;


import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DefaultRegionHolder {

    /**
     * The module of DispatchLambda slot 24 (DefaultLocaleHolder holds slot 23), whose definitions stand in
     * presentation().
     */
    public static final Lazy regionLazy = LazyKt.lazy(() -> ContainerModulesKt.presentation());
}
