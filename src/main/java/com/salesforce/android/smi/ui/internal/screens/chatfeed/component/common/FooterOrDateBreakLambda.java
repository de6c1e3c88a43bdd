/*
 * Restarts either an outbound footer or a date break entry, and the constructor used picks which
 * one. Both share timestamp, flag and the two flag ints. firstValue and secondValue are untyped
 * slots. For variant 0 they hold an entry status and a network error; for variant 1 they hold an
 * Integer and a Function2. invoke reads every field into locals first, then casts the slots to the
 * types its branch needs.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common;

import androidx.compose.runtime.Composer;

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.DateBreakEntryKt;

import kotlin.jvm.functions.Function2;

public final class FooterOrDateBreakLambda implements Function2 {
    public final int variant;
    public final Object firstValue;
    public final long timestamp;
    public final Object secondValue;
    public final boolean flag;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Fixes variant 0, so invoke calls the outbound footer with the status and error cast back
     * from the slots.
     */
    public FooterOrDateBreakLambda(ConversationEntryStatus conversationEntryStatus, long timestamp, NetworkError networkError, boolean flag, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.firstValue = conversationEntryStatus;
        this.timestamp = timestamp;
        this.secondValue = networkError;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Object first = this.firstValue;
        Object second = this.secondValue;
        int changed = this.changedFlags;
        Composer composer = (Composer) composerValue;
        int intValue = ((Integer) changedValue).intValue();
        switch (this.variant) {
            case 0:
                return OutboundFooterKt.invokeOutboundFooter((ConversationEntryStatus) first, this.timestamp, (NetworkError) second, this.flag, changed, this.defaultFlags, composer, intValue);
            default:
                return DateBreakEntryKt.dateBreakEntryLambda(this.timestamp, this.flag, (Integer) first, (Function2) second, changed, this.defaultFlags, composer, intValue);
        }
    }

    /**
     * Fixes variant 1. The Integer fills firstValue and the Function2 fills secondValue, matching
     * the casts in the default branch.
     */
    public FooterOrDateBreakLambda(long timestamp, boolean flag, Integer number, Function2 function2, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.timestamp = timestamp;
        this.flag = flag;
        this.firstValue = number;
        this.secondValue = function2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
