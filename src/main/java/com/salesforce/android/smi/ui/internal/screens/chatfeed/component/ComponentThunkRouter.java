package com.salesforce.android.smi.ui.internal.screens.chatfeed.component;


import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.platform.Clipboard;
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * No-argument lambda dispatcher for the copy action (selector 0) and entry clicks (selector 1).
 */
public final class ComponentThunkRouter implements Function0 {
    public final int selector;
    public final Object firstPayload;
    public final Object secondPayload;
    public final Object thirdPayload;
    /**
     * Set by both constructors. Selector 0 passes it last to the copy action, and selector 1
     * passes it first to the click handler.
     */
    public final Function0 callback;

    public ComponentThunkRouter(CoroutineScope payload, String text, Clipboard clipboard, Function0 callback) {
        this.selector = 0;
        this.firstPayload = payload;
        this.secondPayload = text;
        this.thirdPayload = clipboard;
        this.callback = callback;
    }

    /**
     * Here firstPayload is the entry model, secondPayload the Function1 and thirdPayload the UriHandler.
     * The copy constructor instead stores scope, text and Clipboard in those slots.
     */
    public ComponentThunkRouter(Function0 callback, InternalChatFeedEntry.ComposedEntryModel model, Function1 action, UriHandler dispatcher) {
        this.selector = 1;
        this.callback = callback;
        this.firstPayload = model;
        this.secondPayload = action;
        this.thirdPayload = dispatcher;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ComposedEntryContainerKt$MessageBubbleContextualMenu$1$1$1$1.invokeCopyAction((CoroutineScope) firstPayload, (String) secondPayload, (Clipboard) thirdPayload, callback);
            default:
                return ComposedEntryContainerKt.handleEntryClick(callback, (InternalChatFeedEntry.ComposedEntryModel) firstPayload, (Function1) secondPayload, (UriHandler) thirdPayload);
        }
    }
}
