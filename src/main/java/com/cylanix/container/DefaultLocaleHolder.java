package com.cylanix.container;


import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DefaultLocaleHolder {

    /**
     * The module of DispatchLambda slot 23 (DefaultRegionHolder holds slot 24), whose definitions stand in
     * base.
     */
    public static final Lazy localeLazy = LazyKt.lazy(() -> ContainerModulesKt.getBase());
}
