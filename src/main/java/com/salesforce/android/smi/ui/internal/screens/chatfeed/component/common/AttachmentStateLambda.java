/*
 * Routes one-argument callbacks to attachment rendering helpers that all receive the same captured
 * MutableState. Variant 0 takes an image success state, 1 a measured size, and any other variant
 * passes a success state to markImageLoaded.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common;


import androidx.compose.runtime.MutableState;
import coil3.compose.AsyncImagePainter;

import density.MeasuredSize;

import kotlin.jvm.functions.Function1;

public final class AttachmentStateLambda implements Function1 {
    public final int variant;
    public final MutableState state;

    public AttachmentStateLambda(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument is cast per variant, so passing a MeasuredSize to variant 0 fails with
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return AttachmentRenderingKt.onImageSuccess(this.state, (AsyncImagePainter.State.Success) argument);
            case 1:
                return AttachmentRenderingKt.updateSize(this.state, (MeasuredSize) argument);
            default:
                return AttachmentRenderingKt.markImageLoaded(this.state, (AsyncImagePainter.State.Success) argument);
        }
    }
}
