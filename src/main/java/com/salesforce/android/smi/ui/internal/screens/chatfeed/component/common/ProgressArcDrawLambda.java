/*
 * Draw callback for the animated progress indicator. It hands the captured branding, a progress
 * State and the DrawReceiver to one of two arc drawing functions: the outer arc for variant 0, the
 * inner arc for any other value.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common;

import androidx.compose.runtime.State;

import com.salesforce.android.smi.ui.internal.theme.colors.branding.ChatFeedBranding;

import drawing.DrawReceiver;

import kotlin.jvm.functions.Function1;

public final class ProgressArcDrawLambda implements Function1 {
    // Selects which arc this instance draws.
    public final int variant;
    public final ChatFeedBranding branding;
    /**
     * Holds the State itself, not a read value, so each draw call gets the holder and reads
     * progress inside the draw function.
     */
    public final State progress;

    public ProgressArcDrawLambda(ChatFeedBranding chatFeedBranding, State animatedProgress, int variant) {
        this.variant = variant;
        this.branding = chatFeedBranding;
        this.progress = animatedProgress;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                return AnimatedProgressIndicatorKt.drawProgressOuterArc(this.branding, this.progress, (DrawReceiver) argument);
            default:
                return AnimatedProgressIndicatorKt.drawProgressInnerArc(this.branding, this.progress, (DrawReceiver) argument);
        }
    }
}
