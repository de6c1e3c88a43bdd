/*
 * Two constructors choose a target through $id. With id 0 the lambda holds a Modifier and repeats
 * a PriroVoComposablesKt.Panel call. With id 1 it holds a ComposedEntryModel and delegates to
 * ComposedEntryContainerKt.o. The shared $modifier field is typed Object so it can hold either
 * value, and invoke casts it back according to $id.
 */
package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposedEntryContainerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatEntryComposable implements Function2 {

    public final int $$changed;
    public final int $id;
    /**
     * Holds a Modifier when $id is 0 and a ComposedEntryModel when $id is 1; the casts in invoke
     * depend on this pairing.
     */
    public final Object $modifier;
    public final boolean $showAvatar;
    public final boolean $showTimestamp;

    public ChatEntryComposable(Modifier modifier, boolean showAvatar, boolean showTimestamp, int changed, int defaults) {
        this.$id = 0;
        this.$modifier = modifier;
        this.$showAvatar = showAvatar;
        this.$showTimestamp = showTimestamp;
        this.$$changed = changed;
    }

    public ChatEntryComposable(InternalChatFeedEntry.ComposedEntryModel composedEntryModel, boolean showAvatar, boolean showTimestamp, int changed) {
        this.$id = 1;
        this.$modifier = composedEntryModel;
        this.$showAvatar = showAvatar;
        this.$showTimestamp = showTimestamp;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.$id) {
            case 0:
                // Flags come from the constant 3505, and the stored $$changed goes in the slot
                // before the composer.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(3505);
                PriroVoComposablesKt.Panel((Modifier) this.$modifier, this.$showAvatar, this.$showTimestamp, this.$$changed, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                InternalChatFeedEntry.ComposedEntryModel composedEntryModel = (InternalChatFeedEntry.ComposedEntryModel) this.$modifier;
                // Only this branch reads the incoming changed value, passing it last. The method
                // returns whatever o returns, not Unit.
                return ComposedEntryContainerKt.o(composedEntryModel, this.$showAvatar, this.$showTimestamp, this.$$changed, composer, ((Integer) obj2).intValue());
        }
    }
}
