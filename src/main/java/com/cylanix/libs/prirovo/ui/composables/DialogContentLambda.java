/*
 * One Function2 class serves as three different composable callbacks, and the kind fixed by the
 * constructor chooses which. Each constructor puts its arguments into the shared state, onClick
 * and onChange slots. When invoked with a Composer, the class casts those slots back to the types
 * that constructor took and calls the matching composable. Kind 0 draws ExpandableWallet, kind 1
 * draws WalletSection, and any other kind draws RetryOrSupportDialog.
 */
package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.cylanix.libs.prirovo.state.LoadedBalances;
import com.cylanix.libs.location.errorlauncher.ui.ErrorLauncherComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Each constructor sets it to 0, 1 or 2, and it never changes
     * after that.
     */
    public final int kind;
    /**
     * For kinds 0 and 1 this holds a LoadedBalances, but for kind 2 it holds the retry callback,
     * so the cast in invoke depends on kind.
     */
    public final Object state;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * For kinds 0 and 1 this is a Function1, and for kind 2 it is the Function0 support callback.
     */
    public final Object onChange;

    public DialogContentLambda(LoadedBalances state, boolean enabled, Function0 onClick, Function1 onChange, int mask) {
        this.kind = 0;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onChange = onChange;
    }

    public DialogContentLambda(boolean enabled, LoadedBalances state, Function1 onChange, Function0 onClick, int mask) {
        this.kind = 1;
        this.enabled = enabled;
        this.state = state;
        this.onChange = onChange;
        this.onClick = onClick;
    }

    public DialogContentLambda(boolean enabled, Function0 onClick, Function0 onRetry, Function0 onSupport, int mask) {
        this.kind = 2;
        this.enabled = enabled;
        this.onClick = onClick;
        this.state = onRetry;
        this.onChange = onSupport;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0:
                PriroVoComposablesKt.ExpandableWallet(
                        RecomposeScopeImplKt.updateChangedFlags(385),
                        composer,
                        (LoadedBalances) this.state,
                        this.onClick,
                        (Function1) this.onChange,
                        this.enabled
                );
                return Unit.INSTANCE;
            case 1:
                PriroVoComposablesKt.WalletSection(
                        RecomposeScopeImplKt.updateChangedFlags(3073),
                        composer,
                        (LoadedBalances) this.state,
                        this.onClick,
                        (Function1) this.onChange,
                        this.enabled
                );
                return Unit.INSTANCE;
            // Reached for kind 2. The arguments go in a different order from the two wallet calls:
            // enabled comes first and the composer and flags come last.
            default:
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                ErrorLauncherComposablesKt.RetryOrSupportDialog(
                        this.enabled,
                        this.onClick,
                        (Function0) this.state,
                        (Function0) this.onChange,
                        composer,
                        i
                );
                return Unit.INSTANCE;
        }
    }
}
