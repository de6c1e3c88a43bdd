/*
 * Restartable content bound to a troubleshooter UI state and an action callback. Variant 0, from
 * the two-argument constructor, draws the state content and, while loading, a loading indicator
 * after it. Variant 1, from the three-argument constructor, re-runs the whole TroubleshooterScreen
 * with the same state and callback.
 */
package com.cylanix.libs.location.errorlauncher.ui;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
                Composer composerImpl = composer;
                // The body runs unless the low two bits of the changed mask are 2, so a mask of 2
                // lets the composer skip the group while 3 runs it.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean traceMarker = ComposerKt.isTraceInProgress();
                    // StateContent receives only the geolocationState part of the UI state,
                    // together with the action callback.
                    ErrorLauncherComposablesKt.StateContent(geolocationTroubleshooterUiState.geolocationState, function1, composerImpl, 0);
                    // Each branch opens a replaceable group with its own key, so when isLoading
                    // flips, the composer sees a different group and adds or drops the indicator
                    // instead of matching old slots; the single endReplaceGroup closes whichever
                    // group was opened.
                    if (geolocationTroubleshooterUiState.isLoading) {
                        composerImpl.startReplaceableGroup(1709749736);
                        ErrorLauncherComposablesKt.LoadingIndicator(null, composerImpl, 0);
                    } else {
                        composerImpl.startReplaceableGroup(1708575859);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer modifier = (Composer) obj;
                ((Integer) obj2).getClass();
                // TroubleshooterScreen gets a changed mask built from 1 alone, and the Integer
                // argument is only null-checked.
                ErrorLauncherComposablesKt.TroubleshooterScreen(geolocationTroubleshooterUiState, function1, modifier, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
