/*
 * Runs one of four no-argument functions, each given the same MutableState captured at
 * construction. The tag picks which one.
 */
package com.salesforce.android.smi.ui.internal.common.component;


import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ImmersibleScreenLambda implements Function0 {
    // Selects which immersible screen lambda this instance runs.
    public final int $tag;
    /**
     * Held by reference, so every invoke passes the same state object, and changes made through it
     * are seen by its other holders.
     */
    public final MutableState $state;

    public ImmersibleScreenLambda(MutableState state, int tag) {
        this.$tag = tag;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Tags 0 to 2 are explicit; any other tag runs the last function.
        switch (this.$tag) {
            case 0:
                return ImmersibleScreenKt$ImmersibleScreen$1.a(this.$state);
            case 1:
                return ImmersibleScreenKt$ImmersibleScreen$1$2.a(this.$state);
            case 2:
                return ImmersibleScreenKt$ImmersibleScreen$2.a(this.$state);
            default:
                return ImmersibleScreenKt$ImmersibleScreen$2$2.a(this.$state);
        }
    }
}
