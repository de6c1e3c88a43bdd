package com.salesforce.android.smi.ui.internal.common.component;


import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 casts the argument to ContentDrawScope; every other value of kind casts it to Boolean, so a
 * mismatched argument throws ClassCastException.
 */
public final class ParticipantAvatarOrPermissionLambda implements Function1 {
    public final MutableState state;
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public ParticipantAvatarOrPermissionLambda(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return ParticipantAvatarKt.drawAvatarWithContent(this.state, (ContentDrawScope) value);
            default:
                return PermissionGateKt.setGrantedState(this.state, (Boolean) value);
        }
    }
}
