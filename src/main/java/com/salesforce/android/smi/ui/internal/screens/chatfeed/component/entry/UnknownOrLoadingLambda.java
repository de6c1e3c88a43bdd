/*
 * Restarts one of three single-boolean composables: UnknownEntry for variant 0,
 * ChatFeedInputBarPlaceholder for 1, and LoadingFeedPlaceholder for any other value. Each branch
 * passes the captured flag, the Composer and the captured changed flags with bit 0 set, then
 * returns Unit.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBarKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.LoadingFeedPlaceholderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnknownOrLoadingLambda implements Function2 {
    public final int variant;
    public final int changedFlags;
    public final boolean flag;

    /**
     * Parameter order is changedFlags, variant, flag; swapping the two ints at a call site
     * compiles but selects the wrong target.
     */
    public UnknownOrLoadingLambda(int changedFlags, int variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int changed = this.changedFlags;
        switch (this.variant) {
            case 0:
                // Computed as changed | 1, so captured flags 2 reach updateChangedFlags as 3. The
                // changed Integer from the call is not used in any branch.
                UnknownEntryKt.UnknownEntry(this.flag, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                ChatFeedInputBarKt.ChatFeedInputBarPlaceholder(this.flag, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                LoadingFeedPlaceholderKt.LoadingFeedPlaceholder(this.flag, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
