/*
 * Compose restart callback that keeps the dimens and change mask given at construction and, when
 * invoked, redraws AvatarImage for kind 0 or SeparatorLine for any other kind, returning Unit.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.support.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart callback that re-invokes one of two composables with updated change flags
public final class ComposableAction implements Function2 {
    /**
     * 0 selects AvatarImage; every other value takes the default branch.
     */
    public final int kind;
    public final FloatingButtonDimens dimens;
    public final int changed;


    public ComposableAction(FloatingButtonDimens dimens, int changed, int kind) {
        this.kind = kind;
        this.dimens = dimens;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer3 = (Composer) composer;
        int i = ((Integer) flags).intValue();
        switch (this.kind) {
            case 0:
                // The flags argument is ignored; bit 0 is forced on in the stored mask before it
                // passes through updateChangedFlags.
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtils.AvatarImage(dimens, composer3, i);
                break;
            default:
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtils.SeparatorLine(dimens, composer3, i);
                break;
        }
        return Unit.INSTANCE;
    }
}
