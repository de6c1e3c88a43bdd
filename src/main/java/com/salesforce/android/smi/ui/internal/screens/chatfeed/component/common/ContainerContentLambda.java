/*
 * Restarts one of two composables that each take a boolean, a content lambda and changed flags.
 * The Composer and the incoming changed Integer are forwarded unchanged. The content field is kept
 * as LambdaBase and is cast only at call time to the function type its target expects.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common;

import androidx.compose.runtime.Composer;

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBarKt;

import helpers.LambdaBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContainerContentLambda implements Function2 {
    public final int variant;
    public final boolean condition;
    // Holds a Function3 for variant 0 and a Function0 otherwise.
    public final LambdaBase content;
    public final int changedFlags;

    public ContainerContentLambda(boolean condition, LambdaBase content, int changedFlags, int variant) {
        this.variant = variant;
        this.condition = condition;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                return MessageBubbleKt.invokeMessageContainer(this.condition, (Function3) this.content, this.changedFlags, (Composer) composerValue, ((Integer) changedValue).intValue());
            // Content of the wrong function type for the variant fails here with
            // ClassCastException, not in the constructor.
            default:
                return ChatFeedInputBarKt.preChatRequiredButtonWithState(this.condition, (Function0) this.content, this.changedFlags, (Composer) composerValue, ((Integer) changedValue).intValue());
        }
    }
}
