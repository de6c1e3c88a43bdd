package com.salesforce.android.smi.ui.internal.screens.chatfeed.component;


import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.platform.UriHandler;
import com.salesforce.android.smi.ui.ChatFeedEntry;
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Captures two values at construction and passes them to the chosen action on each call.
 */
public final class ComposableActionRouter implements Function0 {
    public final int selector;
    public final Object firstPayload;
    public final Object secondPayload;

    public ComposableActionRouter(int selector, Object firstPayload, Object secondPayload) {
        this.selector = selector;
        this.firstPayload = firstPayload;
        this.secondPayload = secondPayload;
    }

    @Override
    public final Object invoke() {
        // The payload types are tied to the selector. Selector 0 expects an AutomatedEntryModel
        // and a UriHandler, 1 expects a ChatFeedEntry and a Function1, and any other value expects a
        // CoroutineScope and a LazyListState.
        switch (selector) {
            case 0:
                return AutomatedMessageContainerKt$AutomatedEntryContainer$2.onEntryClick((InternalChatFeedEntry.AutomatedEntryModel) firstPayload, (UriHandler) secondPayload);
            case 1:
                return SyntheticEntryContainerKt$SyntheticEntryContainer$1.invokeEntryClickAction((ChatFeedEntry) firstPayload, (Function1) secondPayload);
            default:
                return ChatFeedKt.launchListScroll((CoroutineScope) firstPayload, (LazyListState) secondPayload);
        }
    }
}
