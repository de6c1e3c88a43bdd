/*
 * Three shared instances, one per id, draw preview content: id 0 calls DarkThemePreview, 1
 * PlaceholderItemPreview, and any other id PlaceholderFooterPreview, each with changed flags 0.
 * Each branch first checks whether the composer may skip the group and, if it can, jumps to the
 * group's end without drawing. PreviewLambdas, ItemLambdas and FooterLambdas wrap these instances
 * into ComposableLambda objects.
 */
package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdas implements Function2 {
    /**
     * Preview0 is wrapped by PreviewLambdas.Lambda0, Preview1 by ItemLambdas and Preview2 by
     * FooterLambdas.
     */
    public static final ComposableLambdas Preview0 = new ComposableLambdas(0);
    public static final ComposableLambdas Preview1 = new ComposableLambdas(1);
    public static final ComposableLambdas Preview2 = new ComposableLambdas(2);
    public final int $id;

    public ComposableLambdas(int id) {
        this.$id = id;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0: {
                Composer composer = (Composer) obj;
                // The early return is only possible when the low two bits equal 2 and
                // composerImpl.getSkipping() is true. For example, 6 has low bits 2 and may return early,
                // while 1 has low bits 1 and always draws.
                int intValue = ((Number) obj2).intValue();
                // Skips recomposition when nothing changed
                if ((intValue & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        // Jumping to the group end before returning keeps the composer's group
                        // structure consistent when drawing is skipped.
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The trace flag is read but does not change what the branch draws.
                boolean compositionMarker = ComposerKt.isTraceInProgress();
                PriroVoComposablesKt.DarkThemePreview(composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Same rule as id 0: only low bits equal to 2 together with a skipping composer
                // return early.
                if ((intValue & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                boolean compositionMarker = ComposerKt.isTraceInProgress();
                PriroVoComposablesKt.PlaceholderItemPreview(composer, 0);
                return Unit.INSTANCE;
            }
            // Any id other than 0 or 1 lands here, so an instance made with id 5 would also draw
            // the footer preview.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                boolean compositionMarker = ComposerKt.isTraceInProgress();
                PriroVoComposablesKt.PlaceholderFooterPreview(composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
