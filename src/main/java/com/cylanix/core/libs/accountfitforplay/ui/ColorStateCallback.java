/*
 * A zero-argument callback that passes one fixed answer to onFitForPlayComplete and returns Unit.
 * The answer wraps the configuration's positive or negative call-to-action text in a YesResult or
 * a NoResult. The selector and both captured values are set at construction, so repeated calls on
 * one instance always report the same kind of result.
 */
package com.cylanix.core.libs.accountfitforplay.ui;

import com.cylanix.core.libs.accountcommon.configuration.EnabledConfiguration;
import com.cylanix.core.libs.accountfitforplay.NoResult;
import com.cylanix.core.libs.accountfitforplay.YesResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorStateCallback implements Function0 {
    public final int selector;
    public final EnabledConfiguration $config;
    public final Function1 $onFitForPlayComplete;

    /**
     * Arguments and fields are assigned in a different order; only the selector decides the
     * branch.
     */
    public ColorStateCallback(int selector, EnabledConfiguration enabledConfiguration, Function1 function1) {
        this.selector = selector;
        this.$onFitForPlayComplete = function1;
        this.$config = enabledConfiguration;
    }

    @Override
    public final Object invoke() {
        // Selector 0 reports the positive answer, any other value the negative one
        switch (this.selector) {
            case 0:
                this.$onFitForPlayComplete.invoke(new YesResult(this.$config.getPositiveCta()));
                return Unit.INSTANCE;
            // Every selector other than 0, negatives included, reports a NoResult.
            default:
                this.$onFitForPlayComplete.invoke(new NoResult(this.$config.getNegativeCta()));
                return Unit.INSTANCE;
        }
    }
}
