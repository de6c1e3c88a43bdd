package com.cylanix.libs.location.errorlauncher.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Has two variants that share state and onAction. Variant 0 draws the state content plus an
 * optional loading indicator. Variant 1 forwards everything to TroubleshooterScreen.
 */
public final class ScaffoldContent implements Function2 {
    public final int variant;
    public final GeolocationTroubleshooterUiState $state;
    public final Function1 onAction;

    public ScaffoldContent(GeolocationTroubleshooterUiState geolocationTroubleshooterUiState, Function1 function1) {
        this.variant = 0;
        this.$state = geolocationTroubleshooterUiState;
        this.onAction = function1;
    }

    // The int argument only selects this variant; its value is not used.
    public ScaffoldContent(GeolocationTroubleshooterUiState geolocationTroubleshooterUiState, Function1 function1, int i) {
        this.variant = 1;
        this.$state = geolocationTroubleshooterUiState;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function1 function1 = this.onAction;
        GeolocationTroubleshooterUiState geolocationTroubleshooterUiState = this.$state;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
                // The check gets bit 0 of the flags and whether the low two bits differ from 2.
                // For example, flags 2 give false and flags 3 give true.
                if (composerImpl.O(intValue & 1, (intValue & 3) != 2)) {
                    d0_2 traceMarker = androidx.compose.runtime.q_2.a;
                    ErrorLauncherComposablesKt.StateContent(geolocationTroubleshooterUiState.geolocationState, function1, composerImpl, 0);
                    // LoadingIndicator is called after StateContent and only while isLoading is
                    // true. Both branches reach the shared p(false) below.
                    if (geolocationTroubleshooterUiState.isLoading) {
                        composerImpl.X(1709749736);
                        ErrorLauncherComposablesKt.LoadingIndicator(null, composerImpl, 0);
                    } else {
                        composerImpl.X(1708575859);
                    }
                    composerImpl.p(false);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            default:
                Composer modifier = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming int is only null-checked. The fixed value N(1) is passed instead of
                // the caller's flags.
                ErrorLauncherComposablesKt.TroubleshooterScreen(geolocationTroubleshooterUiState, function1, modifier, androidx.compose.runtime.i_2.N(1));
                return Unit.INSTANCE;
        }
    }
}
