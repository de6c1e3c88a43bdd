/*
 * Maps a constructor integer to one of seven static handlers, serving as the option click or
 * semantics callback for carousel, list picker, quick replies and text entries. The instance keeps
 * no state beyond that integer, so two instances with equal variants behave the same.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry;


import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;

import kotlin.jvm.functions.Function1;

/**
 * Stateless dispatcher. Variants 0 to 3 take an OptionItem, while 4, 5 and any higher value apply
 * semantics to a SemanticsPropertyReceiver receiver. The caller must pass the argument type its variant expects.
 */
public final class SelectionDispatchLambda implements Function1 {
    public final int variant;

    public SelectionDispatchLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                // Cases 0 and 1 go to two different carousel handlers, 2 to a list picker preview
                // handler and 3 to a quick replies preview handler.
                return ComposableSingletons$CarouselEntryKt$1.onOptionItemClick((OptionItem) argument);
            case 1:
                return ComposableSingletons$CarouselEntryKt$2.onOptionItemClick((OptionItem) argument);
            case 2:
                return ListPickerEntryKt$ListPickerEntryPreview$1.consumeOptionItem((OptionItem) argument);
            case 3:
                return QuickRepliesEntryKt$QuickRepliesEntryPreview$1.ignoreSelection((OptionItem) argument);
            case 4:
                return CarouselEntryKt.applyButtonSemantics((SemanticsPropertyReceiver) argument);
            case 5:
                return ListPickerEntryKt.applySemantics((SemanticsPropertyReceiver) argument);
            // Any variant above 5 or below 0 reaches the text entry semantics.
            default:
                return TextEntryKt.applyTextEntrySemantics((SemanticsPropertyReceiver) argument);
        }
    }
}
