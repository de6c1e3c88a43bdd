package com.salesforce.android.smi.ui.internal.screens.chatfeed;


import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.focus.FocusManager;
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination;

import kotlin.jvm.functions.Function1;

public final class ChatFeedDestinationRouter implements Function1 {
    public final int selector;
    /**
     * Its type depends on the selector. Selector 0 needs a Function1 and every other selector
     * needs a FocusManager; otherwise the cast in invoke throws on the first call.
     */
    public final Object payload;

    public ChatFeedDestinationRouter(Object payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0:
                return ChatFeedScreenKt$ChatFeedRoute$4.onNavigateDestination((Function1) payload, (ChatFeedDestination) arg);
            // Reached by any selector other than 0.
            default:
                return ChatFeedScreenKt$ChatFeedScreen$1$1.clearFocusOnTap((FocusManager) payload, (Offset) arg);
        }
    }
}
