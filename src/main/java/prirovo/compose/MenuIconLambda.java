/*
 * Stores the arguments of one of two icon composables and replays them when Compose calls
 * invoke(Composer, Int). The first constructor (lambdaId 0) keeps a MenuItemActionIconState in
 * $state for MenuItemIcons.ActionIcon. The second (lambdaId 1) keeps a second String there for
 * io.sentry.config.a_2.f. Both branches pass the same description, color and modifier.
 */
package prirovo.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.cylanix.libs.prirovo.state.MenuItemActionIconState;
import menuicon.MenuItemIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// One class serves two composable lambdas; lambdaId picks which one invoke runs.
public final class MenuIconLambda implements Function2 {
    public final long $color;
    public final String $contentDescription;
    public final int lambdaId;
    public final Object $state;
    public final Modifier $tintModifier;

    /**
     * Neither constructor stores the trailing int; it is accepted and dropped.
     */
    public MenuIconLambda(MenuItemActionIconState menuItemActionIconState, String str, long j, Modifier modifier, int i) {
        this.lambdaId = 0;
        this.$state = menuItemActionIconState;
        this.$contentDescription = str;
        this.$color = j;
        this.$tintModifier = modifier;
    }

    /**
     * Here str becomes the content description and str2 goes into $state, which branch 1 later
     * casts back to String.
     */
    public MenuIconLambda(String str, String str2, long j, Modifier modifier, int i) {
        this.lambdaId = 1;
        this.$contentDescription = str;
        this.$state = str2;
        this.$color = j;
        this.$tintModifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Passes updateChangedFlags(1) instead of the caller's int, which is only unboxed.
                MenuItemIcons.ActionIcon((MenuItemActionIconState) this.$state, this.$contentDescription, this.$color, this.$tintModifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                io.sentry.config.a_2.f(this.$contentDescription, (String) this.$state, this.$color, this.$tintModifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
