/*
 * Binds a MutableState so the input bar menu can be shown or hidden through a no-argument
 * Function0.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input;


import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// Wrapper class providing relevent handles for redirecting lambda expr.
public final class ChatInputStateRouter implements Function0 {
    public final int selector;
    public final MutableState state;
    public ChatInputStateRouter(MutableState state, int selector) { this.selector = selector; this.state = state; }
    @Override public final Object invoke() {
        // Only selector 0 shows the menu, and every other value hides it.
        return selector == 0 ? ChatFeedInputBarKt.onShowMenu(state) : ChatFeedInputBarKt.onHideMenu(state);
    }
}
