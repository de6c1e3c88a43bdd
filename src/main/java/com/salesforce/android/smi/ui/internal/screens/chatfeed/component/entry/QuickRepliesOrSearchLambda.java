/*
 * Restarts a list of selectable items shown as a quick replies flow row for variant 0, or a search
 * panel list for any other value. Both targets receive the same captured items, selection callback
 * and changed flags, plus the Composer and the unboxed changed Integer from the call.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry;

import androidx.compose.runtime.Composer;

import com.salesforce.android.smi.ui.internal.screens.options.components.SearchPanelKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuickRepliesOrSearchLambda implements Function2 {
    public final int variant;
    public final List items;
    public final Function1 onSelect;
    public final int changedFlags;

    public QuickRepliesOrSearchLambda(List items, Function1 onSelect, int changedFlags, int variant) {
        this.variant = variant;
        this.items = items;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                // A null or non-Integer changed argument throws during unboxing before either
                // target runs.
                return QuickRepliesEntryKt.callQuickRepliesFlowRow(this.items, this.onSelect, this.changedFlags, (Composer) composerValue, ((Integer) changedValue).intValue());
            default:
                return SearchPanelKt.searchPanelListRecompose(this.items, this.onSelect, this.changedFlags, (Composer) composerValue, ((Integer) changedValue).intValue());
        }
    }
}
