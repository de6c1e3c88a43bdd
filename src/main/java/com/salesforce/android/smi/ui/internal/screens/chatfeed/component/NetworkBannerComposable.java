/*
 * Holds a network indicator state, a flag and an int so the Compose runtime can re-run
 * ServiceUnavailableBanner or Banner with the same values. invoke hands both targets the stored
 * state and flag plus changed flags built from value | 1 through updateChangedFlags, so the low
 * bit is always set before that call: a stored 4 becomes 5, and a stored 5 stays 5.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition dispatcher for the service unavailable banner composables.
 */
public final class NetworkBannerComposable implements Function2 {
    public final int selector;
    public final NetworkIndicatorManager.NetworkIndicatorState state;
    public final boolean isActive;
    /**
     * Supplies the changed flags for both targets; the OR with 1 in invoke sets bit 0 regardless
     * of what was stored.
     */
    public final int value;

    public NetworkBannerComposable(NetworkIndicatorManager.NetworkIndicatorState state, boolean flag, int value, int selector) {
        this.selector = selector;
        this.state = state;
        this.isActive = flag;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object slotTable) {
        int selector = this.selector;
        Composer composer2 = (Composer) composer;
        int flags = ((Integer) slotTable).intValue();
        // Selector 0 runs the service unavailable banner. Every other value runs Banner with the
        // same arguments.
        switch (selector) {
            case 0:
                // Both branches pass identical arguments, so the selector changes only which
                // composable runs; any value other than 0 runs Banner.
                ServiceUnavailableBannerKt.ServiceUnavailableBanner(state, isActive, composer2, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            default:
                ServiceUnavailableBannerKt.Banner(state, isActive, composer2, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
        }
    }
}
