/*
 * Stateless one-argument dispatcher whose constructor integer picks one of five static targets.
 * The argument is cast per target: a String, a SemanticsPropertyReceiver, a Modifier for variants
 * 2 and 3, or a Map.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CommonDispatchLambda implements Function1 {
    public final int variant;

    public CommonDispatchLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                return ComposableSingletons$CitationsFooterKt$1.onTextAction((String) argument);
            case 1:
                return MessageBubbleKt$MessageBubble$1.applyTestTagSemantics((SemanticsPropertyReceiver) argument);
            case 2:
                return InboundFooterKt.padForIcon((Modifier) argument);
            case 3:
                return OutboundFooterKt.invokeVisibleModifier((Modifier) argument);
            // Any variant above 3 or below 0 lands here and builds a StreamingState from the saved
            // Map.
            default:
                return StreamingState.restoreFromMap((Map) argument);
        }
    }
}
