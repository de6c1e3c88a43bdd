/*
 * Runs one of three one-argument functions chosen by the kind given at construction, casting the
 * argument to that function's input type.
 */
package com.salesforce.android.smi.ui.internal.common.component;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class SemanticsMapper implements Function1 {
    // Selects which lambda this instance runs.
    public final int kind;

    public SemanticsMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects a String, while kinds 1 and others expect a SemanticsPropertyReceiver.
        // Passing the other type throws ClassCastException, and every kind above 1 calls
        // ParticipantAvatarKt.f.
        switch (this.kind) {
            case 0:
                return ImmersibleScreenKt$ImmersibleScreen$2$2.b((String) obj);
            case 1:
                return ScreenScaffoldKt$ScreenScaffold$3$1.a((SemanticsPropertyReceiver) obj);
            default:
                return ParticipantAvatarKt.f((SemanticsPropertyReceiver) obj);
        }
    }
}
