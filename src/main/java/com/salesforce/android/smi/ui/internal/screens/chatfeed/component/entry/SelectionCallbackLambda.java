/*
 * No-argument click handler that passes one captured title option item to a captured callback
 * through one of three helpers: quick replies flow row for variant 0, carousel for 1, or list
 * picker for any other value. The same callback and item are used on every invocation.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallbackLambda implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final OptionItem.TypedOptionItem.TitleOptionItem item;

    public SelectionCallbackLambda(Function1 callback, OptionItem.TypedOptionItem.TitleOptionItem item, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Nothing is checked here; a null callback or item is handed to the helper as is.
        switch (this.variant) {
            case 0:
                return QuickRepliesEntryKt$QuickRepliesFlowRow$1.invokeSelection(this.callback, this.item);
            case 1:
                return CarouselEntryKt.invokeSelection(this.callback, this.item);
            default:
                return ListPickerEntryKt.invokeSelectionCallback(this.callback, this.item);
        }
    }
}
