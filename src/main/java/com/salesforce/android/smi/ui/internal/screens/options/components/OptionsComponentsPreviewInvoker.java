/*
 * Holds only an id and uses it to choose one of fifteen one-argument lambda bodies from the client
 * menu and search panel previews. invoke casts its argument to the type that body needs and
 * returns the body's result. Because nothing is captured, every target works on the call argument
 * alone.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;
import com.salesforce.android.smi.ui.ChatFeedEntry;

import kotlin.jvm.functions.Function1;

/* Shared one-argument callback; lambdaId selects which lambda body runs. */
public final class OptionsComponentsPreviewInvoker implements Function1 {
    public final int lambdaId;

    public OptionsComponentsPreviewInvoker(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type depends on the id: 0 takes an OptionItem, and 13 takes a String. From
        // 1 to 12 the types repeat in groups of three, String, Integer and ConversationEntryModel,
        // so id 5 expects an Integer. Every id of 14 or more, and every negative id, expects a
        // SemanticsPropertyReceiver. A mismatch throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                return ClientMenuKt$ClientMenuPreview$1.invoke$lambda$0((OptionItem) obj);
            // Ids 1 to 3 and 4 to 6 call two separate singleton holders whose bodies take the same
            // argument types.
            case 1:
                return ComposableSingletons$SearchPanelKt$3.m357lambda1$lambda0((String) obj);
            case 2:
                return ComposableSingletons$SearchPanelKt$3.m358lambda1$lambda1((Integer) obj);
            case 3:
                return ComposableSingletons$SearchPanelKt$3.m359lambda1$lambda2((ChatFeedEntry.ConversationEntryModel) obj);
            case 4:
                return ComposableSingletons$SearchPanelKt$9.m372lambda2$lambda0((String) obj);
            case 5:
                return ComposableSingletons$SearchPanelKt$9.m373lambda2$lambda1((Integer) obj);
            case 6:
                return ComposableSingletons$SearchPanelKt$9.m374lambda2$lambda2((ChatFeedEntry.ConversationEntryModel) obj);
            // Ids 7 to 9 serve the active-recents preview and ids 10 to 12 the active-results
            // preview. They have the same argument pattern but different holders.
            case 7:
                return SearchPanelKt$SearchPanelActiveRecentsPreview$1.invoke$lambda$1((String) obj);
            case 8:
                return SearchPanelKt$SearchPanelActiveRecentsPreview$1.invoke$lambda$4((Integer) obj);
            case 9:
                return SearchPanelKt$SearchPanelActiveRecentsPreview$1.invoke$lambda$5((ChatFeedEntry.ConversationEntryModel) obj);
            case 10:
                return SearchPanelKt$SearchPanelActiveResultsPreview$1.invoke$lambda$1((String) obj);
            case 11:
                return SearchPanelKt$SearchPanelActiveResultsPreview$1.invoke$lambda$4((Integer) obj);
            case 12:
                return SearchPanelKt$SearchPanelActiveResultsPreview$1.invoke$lambda$5((ChatFeedEntry.ConversationEntryModel) obj);
            case 13:
                return SearchPanelKt.SearchPanel$lambda$36((String) obj);
            // The catch-all branch: any id not listed above applies disabled semantics to the
            // receiver.
            default:
                return SearchPanelKt.applyDisabledSemantics((SemanticsPropertyReceiver) obj);
        }
    }
}
