/*
 * Restarts either ProgressIndicatorEntry or InputBarContainer, and the constructor used fixes the
 * variant. The content slot holds a progress indicator model for variant 0 or a Function3 for
 * variant 1, and invoke casts it back before the call. Both branches pass the captured flag and
 * default flags, derive changed flags the same way, and return Unit.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.salesforce.android.smi.ui.ChatFeedEntry;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProgressOrPreChatLambda implements Function2 {
    public final int variant;
    public final Object content;
    public final boolean flag;
    public final int changedFlags;
    public final int defaultFlags;

    public ProgressOrPreChatLambda(ChatFeedEntry.ProgressIndicatorModel progressIndicatorModel, boolean flag, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.content = progressIndicatorModel;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Object captured = this.content;
        boolean condition = this.flag;
        int changed = this.changedFlags;
        int defaults = this.defaultFlags;
        Composer composer = (Composer) composerValue;
        int intValue = ((Integer) changedValue).intValue();
        switch (this.variant) {
            case 0:
                // changed | 1 sets bit 0 before updateChangedFlags, so captured flags 0 become 1
                // and 3 stay 3. The incoming changed Integer is unboxed but not passed on.
                ProgressIndicatorEntryKt.ProgressIndicatorEntry((ChatFeedEntry.ProgressIndicatorModel) captured, condition, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            default:
                ChatFeedInputBarKt.InputBarContainer(condition, (Function3) captured, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 1 for the input bar container, with the Function3 stored in the content slot.
     */
    public ProgressOrPreChatLambda(boolean flag, Function3 function3, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.flag = flag;
        this.content = function3;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
