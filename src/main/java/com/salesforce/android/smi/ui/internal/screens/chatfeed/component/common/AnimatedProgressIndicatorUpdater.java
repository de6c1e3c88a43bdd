/*
 * Restarts one of two composables when Compose calls it with a Composer and a changed-flags
 * Integer. Variant 0 re-invokes AnimatedProgressIndicator with the captured value and default
 * flags. Any other variant hands the captured value and both flag ints to
 * SearchPanelKt.searchPanelRecompose along with the unboxed changed Integer.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.salesforce.android.smi.ui.internal.screens.options.components.SearchPanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedProgressIndicatorUpdater implements Function2 {
    public final int value;
    public final int changedFlags;
    public final int defaultFlags;
    // Selects which composable is recomposed.
    public final int variant;

    public AnimatedProgressIndicatorUpdater(int value, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.value = value;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                ((Integer) changedValue).intValue();
                // Sets bit 0 of the captured changed flags before updateChangedFlags, so 4 becomes
                // 5 and 5 stays 5. The incoming changed Integer is unboxed above but not passed
                // on, so a null or non-Integer argument still throws there.
                AnimatedProgressIndicatorKt.AnimatedProgressIndicator(this.value, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                return SearchPanelKt.searchPanelRecompose(this.value, this.changedFlags, this.defaultFlags, (Composer) composerValue, ((Integer) changedValue).intValue());
        }
    }
}
