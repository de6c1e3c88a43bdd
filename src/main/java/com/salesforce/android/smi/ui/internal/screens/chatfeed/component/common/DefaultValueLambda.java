/*
 * Supplies default values through a no-argument call. Variant 0 returns
 * AttachmentRenderingKt.unitResult, 1 a default entry focus state, and any other variant a default
 * streaming state.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common;

import kotlin.jvm.functions.Function0;

public final class DefaultValueLambda implements Function0 {
    public final int variant;

    public DefaultValueLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AttachmentRenderingKt.unitResult();
            case 1:
                return LocalOpenToEntryStateKt.createDefaultEntryFocusState();
            default:
                return StreamingTextAnimationKt.createDefaultStreamingState();
        }
    }
}
