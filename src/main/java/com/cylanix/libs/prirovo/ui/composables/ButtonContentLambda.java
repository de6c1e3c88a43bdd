/*
 * Stores the arguments of a PriroVoPopOverDialog call and repeats the call when invoked with a
 * composer, returning Unit.
 */
package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls PriroVoPopOverDialog again with the captured arguments; both $id branches make the
 * identical call.
 */
public final class ButtonContentLambda implements Function2 {
    public final int $id;
    public final boolean $isActive;
    public final String $title;
    public final String $titleDescription;
    public final Function0 $onDismiss;
    public final Function0 $onItemClicked;

    /**
     * The changed argument is not stored; only id is kept, and it selects the switch branch.
     */
    public ButtonContentLambda(boolean isActive, String title, String titleDescription, Function0 onDismiss, Function0 onItemClicked, int changed, int id) {
        this.$id = id;
        this.$isActive = isActive;
        this.$title = title;
        this.$titleDescription = titleDescription;
        this.$onDismiss = onDismiss;
        this.$onItemClicked = onItemClicked;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (this.$id) {
            case 0:
                // Flags come from the constant 1, so the changed value read above does not affect
                // the call.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                PriroVoComposablesKt.PriroVoPopOverDialog(this.$isActive, this.$title, this.$titleDescription, this.$onDismiss, this.$onItemClicked, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(1);
                PriroVoComposablesKt.PriroVoPopOverDialog(this.$isActive, this.$title, this.$titleDescription, this.$onDismiss, this.$onItemClicked, composer, updatedChanged1);
                return Unit.INSTANCE;
        }
    }
}
