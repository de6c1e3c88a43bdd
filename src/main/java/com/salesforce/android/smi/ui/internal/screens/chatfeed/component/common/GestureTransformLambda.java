/*
 * Forwards a four-argument gesture callback to
 * AttachmentRenderingKt$AttachmentRendering$8$1.applyGestureTransform. The three flags, amount,
 * two ints, two float states and two state holders are fixed at construction. Each call supplies
 * two BrushDefaults values and two boxed Floats.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common;


import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import functions.QuadFunction;

import geometry.BrushDefaults;

public final class GestureTransformLambda implements QuadFunction {
    public final boolean firstFlag;
    public final float amount;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int firstNumber;
    public final int secondNumber;
    public final MutableFloatState firstState;
    public final MutableFloatState secondState;
    public final MutableState firstHolder;
    public final MutableState secondHolder;

    public GestureTransformLambda(MutableFloatState firstState, boolean firstFlag, float amount, boolean secondFlag, boolean thirdFlag, int firstNumber, int secondNumber, MutableFloatState secondState, MutableState firstHolder, MutableState secondHolder) {
        this.firstFlag = firstFlag;
        this.amount = amount;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.firstState = firstState;
        this.secondState = secondState;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
    }

    @Override
    public final Object invoke(Object firstArgument, Object secondArgument, Object thirdArgument, Object fourthArgument) {
        BrushDefaults total = (BrushDefaults) firstArgument;
        BrushDefaults pan = (BrushDefaults) secondArgument;
        Float rotation = (Float) thirdArgument;
        Float top = (Float) fourthArgument;
        // firstState is the constructor's first parameter but is passed seventh here, after the
        // two ints and beside secondState. Reordering either list must keep this mapping.
        return AttachmentRenderingKt$AttachmentRendering$8$1.applyGestureTransform(this.firstFlag, this.amount, this.secondFlag, this.thirdFlag, this.firstNumber, this.secondNumber, this.firstState, this.secondState, this.firstHolder, this.secondHolder, total, pan, rotation.floatValue(), top.floatValue());
    }
}
