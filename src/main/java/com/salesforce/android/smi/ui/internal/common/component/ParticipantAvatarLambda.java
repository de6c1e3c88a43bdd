/*
 * Holds the size, count and change flags for a participant avatar call. When Compose invokes it
 * with a Composer and changed mask, it casts those two arguments and forwards everything to
 * ParticipantAvatarKt.invokeParticipantMoreAvatar, returning that result.
 */
package com.salesforce.android.smi.ui.internal.common.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ParticipantAvatarLambda implements Function2 {
    public final float size;
    public final int count;
    public final int changedFlags;

    public ParticipantAvatarLambda(int count, float size, int changedFlags) {
        this.count = count;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Size is passed ahead of count, the reverse of the constructor's parameter order.
        return ParticipantAvatarKt.invokeParticipantMoreAvatar(this.size, this.count, this.changedFlags, (Composer) composer, (Integer) changed);
    }
}
