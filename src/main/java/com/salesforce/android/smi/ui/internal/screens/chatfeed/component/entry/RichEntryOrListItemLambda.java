/*
 * Restarts either a list item text or an entry bubble, picked by the constructor used. The content
 * slot holds a String for variant 0 or FloatingButtonDimens for variant 1. The two longs,
 * modifier, int value and flags are shared by both. invoke copies every field into locals before
 * the switch, then each branch passes them in its target's own order.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.helpers.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.FloatingButtonDimens;

public final class RichEntryOrListItemLambda implements Function2 {
    public final int variant;
    public final Object content;
    public final long firstLongValue;
    public final Modifier modifier;
    public final long secondLongValue;
    public final int value;
    public final int flags;

    /**
     * Fixes variant 0, for the list item text.
     */
    public RichEntryOrListItemLambda(String text, long firstLongValue, Modifier modifier, long secondLongValue, int value, int flags) {
        this.variant = 0;
        this.content = text;
        this.firstLongValue = firstLongValue;
        this.modifier = modifier;
        this.secondLongValue = secondLongValue;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Object captured = this.content;
        long first = this.firstLongValue;
        Modifier modifier = this.modifier;
        long second = this.secondLongValue;
        int number = this.value;
        int flagBits = this.flags;
        Composer composer = (Composer) composerValue;
        switch (this.variant) {
            case 0:
                // Here the flags go through unmodified, alongside the incoming changed Integer,
                // unlike the default branch.
                return ListPickerEntryKt.renderListItemText((String) captured, first, modifier, second, number, flagBits, composer, ((Integer) changedValue).intValue());
            default:
                // In this branch the incoming changed value is unboxed but not used. The bubble
                // instead receives the captured flags with bit 0 set, passed through updateChangedFlags.
                FloatingButtonDimens floatingButtonDimens = (FloatingButtonDimens) captured;
                ((Integer) changedValue).intValue();
                // Argument order is modifier, value, dimens, then the two longs, the same order as
                // the variant 1 constructor.
                CommonUtils.drawEntryBubble(modifier, number, floatingButtonDimens, first, second, composer, RecomposeScopeImplKt.updateChangedFlags(flagBits | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 1. The dimens go into the untyped content slot and are cast back in the
     * default branch.
     */
    public RichEntryOrListItemLambda(Modifier modifier, int value, FloatingButtonDimens floatingButtonDimens, long firstLongValue, long secondLongValue, int flags) {
        this.variant = 1;
        this.modifier = modifier;
        this.value = value;
        this.content = floatingButtonDimens;
        this.firstLongValue = firstLongValue;
        this.secondLongValue = secondLongValue;
        this.flags = flags;
    }
}
