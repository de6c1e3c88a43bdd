/*
 * Carries two callbacks and a stored changed mask into one of two calls, chosen by classId. Case 0
 * ignores the incoming int and calls a_2.a with a mask derived from the stored one. Any other
 * classId forwards the stored mask and the incoming int to TranscriptViewerScreenKt.h.
 */
package com.cylanix.libs.appstoreaccountabilityact.presentation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.salesforce.android.smi.ui.internal.screens.transcriptViewer.TranscriptViewerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable lambdas taking two callbacks; classId selects which body runs.
public final class AgeBlockingScreenContent implements Function2 {
    public final int classId;
    /**
     * Fixed at construction; the case-0 branch reads it on every call.
     */
    public final int changed;
    public final Function0 onCtaClick;
    public final Function0 onSecondaryClick;

    public AgeBlockingScreenContent(Function0 onCtaClick, Function0 onSecondaryClick, int changed, int classId) {
        this.classId = classId;
        this.onCtaClick = onCtaClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 function0 = this.onCtaClick;
                Function0 function02 = this.onSecondaryClick;
                int i = this.changed;
                // The low bit is forced on before updateChangedFlags runs; for example a stored
                // mask of 6 becomes 6 | 1 = 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                io.sentry.config.a_2.a(function0, function02, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = ((Integer) obj2).intValue();
                // Unlike case 0, this branch returns whatever h returns instead of Unit.
                return TranscriptViewerScreenKt.h(this.onCtaClick, this.onSecondaryClick, this.changed, composer2, changedFlags2);
        }
    }
}
