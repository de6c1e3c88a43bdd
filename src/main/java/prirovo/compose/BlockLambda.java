/*
 * Carries the arguments of one of two composable calls so they can be replayed later through
 * Function2(Composer, Int). The constructor used decides the branch: the MenuItemState one sets
 * lambdaId 0 and leads to PrefsHelper.MenuItem, while the Function0/Function3 one sets 1 and leads
 * to ImmersibleScreenKt.c. state and function are typed Object and cast back in invoke, so each
 * must hold the type its constructor took.
 */
package prirovo.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.cylanix.libs.prirovo.state.MenuItemState;
import com.salesforce.android.smi.ui.internal.common.component.ImmersibleScreenKt;
import menuitem.PrefsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// One class serves two composable lambdas; lambdaId picks which one invoke runs.
public final class BlockLambda implements Function2 {
    public final int lambdaId;
    public final Modifier modifier;
    public final int number;
    public final Object state;
    public final Object function;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * Puts function0 in state and function3 in function. changed and defaults go to
     * ImmersibleScreenKt.c exactly as stored.
     */
    public BlockLambda(Modifier modifier, int i, Function0 function0, Function3 function3, boolean z, int i2, int i3) {
        this.lambdaId = 1;
        this.modifier = modifier;
        this.number = i;
        this.state = function0;
        this.function = function3;
        this.flag = z;
        this.changed = i2;
        this.defaults = i3;
    }

    public BlockLambda(MenuItemState menuItemState, Function1 function1, int i, boolean z, Modifier modifier, int i2, int i3) {
        this.lambdaId = 0;
        this.state = menuItemState;
        this.function = function1;
        this.number = i;
        this.flag = z;
        this.modifier = modifier;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                MenuItemState menuItemState = (MenuItemState) this.state;
                Function1 function1 = (Function1) this.function;
                ((Number) obj2).intValue();
                // Sets the lowest bit of changed before updateChangedFlags; for example, a stored
                // changed of 4 becomes 5. The int that Compose passes in obj2 is unboxed and then
                // ignored.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PrefsHelper.MenuItem(menuItemState, function1, this.number, this.flag, this.modifier, (Composer) obj, changedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.state;
                Function3 function3 = (Function3) this.function;
                Composer composer = (Composer) obj;
                // Unlike branch 0, this branch forwards the caller's int to ImmersibleScreenKt.c
                // and passes changed without updateChangedFlags.
                int intValue = ((Integer) obj2).intValue();
                return ImmersibleScreenKt.c(this.modifier, this.number, function0, function3, this.flag, this.changed, this.defaults, composer, intValue);
        }
    }
}
