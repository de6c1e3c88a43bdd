/*
 * Routes a Compose restart call, which takes a Composer and an int, to one of nine restart
 * functions across the input bar, bottom sheet menu, attachment strip and rich input field. Each
 * of them receives the stored argument first.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Wrapper class providing relevent handles for redirecting lambda expr.
public final class ChatInputComposableRouter implements Function2 {
    public final int selector;
    public final int argument;
    public ChatInputComposableRouter(int argument, int selector) { this.selector = selector; this.argument = argument; }
    /**
     * p0 must be a Composer and p1 an Integer. The int cast unboxes p1, so a null p1 throws
     * NullPointerException and a wrong type throws ClassCastException.
     */
    @Override public final Object invoke(Object p0, Object p1) {
        // Selectors 0 to 7 each pick their own target, while 8 and any other value reach
        // restartRichInputFieldPreview.
        return selector == 0 ? BottomSheetMenuKt.restartBottomSheetMenu(argument, (Composer) p0, (int) p1)
                : selector == 1 ? ChatFeedInputBarKt.restartChatFeedInputBar(argument, (Composer) p0, (int) p1)
                : selector == 2 ? ChatFeedInputBarKt.restartInputBarRow(argument, (Composer) p0, (int) p1)
                : selector == 3 ? ChatFeedInputBarKt.restartChatFeedInputBarPlaceholder(argument, (Composer) p0, (int) p1)
                : selector == 4 ? ChatFeedInputBarKt.restartSendButton(argument, (Composer) p0, (int) p1)
                : selector == 5 ? InputFieldAttachmentsKt.restartInputFieldAttachments(argument, (Composer) p0, (int) p1)
                : selector == 6 ? RichInputFieldKt.restartRichInputField(argument, (Composer) p0, (int) p1)
                : selector == 7 ? RichInputFieldKt.restartRichInputFieldContent(argument, (Composer) p0, (int) p1)
                : RichInputFieldKt.restartRichInputFieldPreview(argument, (Composer) p0, (int) p1);

    }
}
