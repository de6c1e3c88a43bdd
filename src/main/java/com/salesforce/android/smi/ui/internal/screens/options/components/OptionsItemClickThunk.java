/*
 * Builds a click callback from a stored Function1 and a captured item, and runs one of two lambda
 * bodies by id. Id 0 treats the item as a participant client menu option and calls the client menu
 * body. Any other id treats it as a ConversationEntryModel and calls the search panel body. Both
 * pass the callback first and the item second.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;
import com.salesforce.android.smi.ui.ChatFeedEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Shared click callback; lambdaId selects which lambda body runs. */
public final class OptionsItemClickThunk implements Function0 {
    public final int lambdaId;
    public final Function1 callback;
    /**
     * Its type is checked only by the cast in invoke, so a mismatch with lambdaId appears on
     * click, not at construction.
     */
    public final Object captured;

    public OptionsItemClickThunk(Function1 callback, Object obj, int i) {
        this.lambdaId = i;
        this.callback = callback;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                // The cast must match id 0, and a plain OptionItem of any other subtype fails
                // here.
                OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem participantClientMenuOptionItem = (OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem) this.captured;
                return ClientMenuKt$ClientMenu$2.invoke$lambda$2$lambda$1$lambda$0(this.callback, participantClientMenuOptionItem);
            default:
                // Any id other than 0 selects this body.
                ChatFeedEntry.ConversationEntryModel conversationEntryModel = (ChatFeedEntry.ConversationEntryModel) this.captured;
                return SearchPanelKt.SearchPanel$lambda$34$lambda$20$lambda$16$lambda$15(this.callback, conversationEntryModel);
        }
    }
}
