/*
 * Packs the arguments of two restartable composables into one Function2 so the Compose runtime can
 * call either again with a fresh Composer and int. Each constructor fixes the selector and writes
 * its values into shared slots, so one field holds different kinds: secondaryArg is the entry
 * model for 0 and a Function0 for 1, streamingArg is the StreamingState for 0 and the options List
 * for 1. invoke casts the slots back in the matching order and appends the Composer and the
 * unboxed int as the last two arguments.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.StreamingState;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBarKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition dispatcher for a composed entry (selector 0) or the input bar (selector 1).
 */
public final class ComposerContentRouter implements Function2 {
    public final int selector;
    /**
     * Holds the Modifier for selector 0 and the ChatState for selector 1.
     */
    public final Object primaryArg;
    public final Object secondaryArg;
    public final Object streamingArg;
    public final Function0 onClick;
    public final Function1 onAction;
    public final boolean isEnabled;
    public final boolean isStreaming;
    public final Function2 content;
    public final int flags;
    public final int changed;

    /**
     * Fields are filled in the order restartComposedMessage takes its parameters, so branch 0 can
     * pass them straight back; flag becomes isEnabled and flag2 isStreaming.
     */
    public ComposerContentRouter(Modifier primaryArg, InternalChatFeedEntry.ComposedEntryModel payload, StreamingState state, Function0 callback, Function1 action, boolean flag, boolean flag2, Function2 block, int mask, int count) {
        this.selector = 0;
        this.primaryArg = primaryArg;
        this.secondaryArg = payload;
        this.streamingArg = state;
        this.onClick = callback;
        this.onAction = action;
        this.isEnabled = flag;
        this.isStreaming = flag2;
        this.content = block;
        this.flags = mask;
        this.changed = count;
    }

    /**
     * Parameters follow chatFeedInputBarWithState's order but land in shared fields: callback in
     * onClick, anotherCallback in secondaryArg, options in streamingArg; changing one assignment
     * without the matching cast in invoke hands the input bar the wrong value.
     */
    public ComposerContentRouter(ChatFeedStateManager.ChatState state, boolean flag, Function2 block, Function0 callback, boolean flag2, Function0 anotherCallback, Function1 action, List options, int mask, int count) {
        this.selector = 1;
        this.primaryArg = state;
        this.isEnabled = flag;
        this.content = block;
        this.onClick = callback;
        this.isStreaming = flag2;
        this.secondaryArg = anotherCallback;
        this.onAction = action;
        this.streamingArg = options;
        this.flags = mask;
        this.changed = count;
    }

    @Override
    public final Object invoke(Object composer, Object slotTable) {
        // The selector is set only by the two constructors, so it is always 0 or 1, and each
        // branch's casts match what that constructor stored.
        switch (selector) {
            case 0:
                // The runtime's Composer and int are appended after the stored flags and changed
                // values, which keep the numbers given at construction.
                return ComposedEntryContainerKt.restartComposedMessage((Modifier) primaryArg, (InternalChatFeedEntry.ComposedEntryModel) secondaryArg, (StreamingState) streamingArg, onClick, onAction, isEnabled, isStreaming, content, flags, changed, (Composer) composer, ((Integer) slotTable).intValue());
            default:
                return ChatFeedInputBarKt.chatFeedInputBarWithState((ChatFeedStateManager.ChatState) primaryArg, isEnabled, content, onClick, isStreaming, (Function0) secondaryArg, onAction, (List) streamingArg, flags, changed, (Composer) composer, ((Integer) slotTable).intValue());
        }
    }
}
