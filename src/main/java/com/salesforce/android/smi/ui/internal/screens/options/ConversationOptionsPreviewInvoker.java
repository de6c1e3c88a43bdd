/*
 * Holds only an id and uses it to pick one of four preview lambda bodies, passing the call
 * argument through after casting it. Ids 0, 1 and 2 expect a String, an Integer and a
 * ConversationEntryModel. Any other id expects an OptionItem.
 */
package com.salesforce.android.smi.ui.internal.screens.options;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;
import com.salesforce.android.smi.ui.ChatFeedEntry;

import kotlin.jvm.functions.Function1;

/* Shared one-argument preview callback; lambdaId selects which lambda body runs. */
public final class ConversationOptionsPreviewInvoker implements Function1 {
    public final int lambdaId;

    public ConversationOptionsPreviewInvoker(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return ConversationOptionsRouteKt$ConversationOptionsScreenPreview$1.invoke$lambda$5((String) obj);
            case 1:
                return ConversationOptionsRouteKt$ConversationOptionsScreenPreview$1.invoke$lambda$8((Integer) obj);
            case 2:
                return ConversationOptionsRouteKt$ConversationOptionsScreenPreview$1.invoke$lambda$9((ChatFeedEntry.ConversationEntryModel) obj);
            // Id 3 and every other value outside 0 to 2 reach this branch, so an argument of the
            // wrong type for the intended id throws ClassCastException here.
            default:
                return ConversationOptionsRouteKt$ConversationOptionsScreenPreview$1.invoke$lambda$7((OptionItem) obj);
        }
    }
}
