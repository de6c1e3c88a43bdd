/*
 * Replays one of three composables for a PriroVoRootViewModel and a Modifier when Compose calls
 * invoke(Composer, Int). lambdaId comes from the constructor's last argument: 0 selects
 * ResponsibleGamingContent.Content, 1 selects PriroVoComposablesKt.PriroVoContent, and any other
 * value selects PriroVoComposablesKt.HeaderBar. Each branch casts the first argument to Composer
 * and returns Unit.
 */
package prirovo.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.cylanix.libs.prirovo.ui.composables.PriroVoComposablesKt;
import com.cylanix.libs.prirovo.ui.viewmodel.PriroVoRootViewModel;
import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// One class serves several composable lambdas; lambdaId picks which one invoke runs.
public final class ScreenLambda implements Function2 {
    /**
     * All three branches share these two fields, so the same view model and modifier reach
     * whichever composable runs.
     */
    public final PriroVoRootViewModel $viewModel;
    public final Modifier $modifier;
    public final int lambdaId;

    /**
     * The third int is accepted but not kept, and only i2 decides the branch. So new
     * ScreenLambda(vm, m, 0, 5) renders HeaderBar.
     */
    public ScreenLambda(PriroVoRootViewModel priroVoRootViewModel, Modifier modifier, int i, int i2) {
        this.lambdaId = i2;
        this.$viewModel = priroVoRootViewModel;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Every branch passes RecomposeScopeImplKt.updateChangedFlags(1), not the caller's value.
                ResponsibleGamingContent.Content(this.$viewModel, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                PriroVoComposablesKt.PriroVoContent(this.$viewModel, this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                PriroVoComposablesKt.HeaderBar(this.$viewModel, this.$modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
