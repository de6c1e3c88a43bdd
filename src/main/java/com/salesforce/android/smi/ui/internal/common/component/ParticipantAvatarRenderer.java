/*
 * Defers an avatar composable call until a composer runs it. A size, two long values and two
 * integers are captured at construction and forwarded in the same order to one of two functions,
 * along with the Composer and unboxed Integer from invoke.
 */
package com.salesforce.android.smi.ui.internal.common.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ParticipantAvatarRenderer implements Function2 {
    // Selects which avatar composable this instance calls.
    public final int $tag;
    public final float $size;
    public final long $normal;
    public final long $accent;
    public final int $changed;
    public final int $changed1;

    /**
     * The tag is the last argument, and the two ints before it become $changed and $changed1 in
     * that order.
     */
    public ParticipantAvatarRenderer(float f, long j, long j2, int i, int i2, int i3) {
        this.$tag = i3;
        this.$size = f;
        this.$normal = j;
        this.$accent = j2;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only tag 0 selects ParticipantAvatarKt.g; every other tag, not only 1, selects
        // ParticipantAvatarKt.h.
        switch (this.$tag) {
            case 0:
                return ParticipantAvatarKt.g(this.$size, this.$normal, this.$accent, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ParticipantAvatarKt.h(this.$size, this.$normal, this.$accent, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
