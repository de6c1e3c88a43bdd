/*
 * Checks a captured EntryFocusState against one entry id and returns a boxed Boolean. Variant 0 is
 * true when the state is not focused and its entry id equals the captured one. Any other variant
 * tests isAnimated instead of isFocused.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class FocusStateCheck implements Function0 {
    public final int variant;
    public final EntryFocusState focusState;
    public final String entryId;

    public FocusStateCheck(EntryFocusState focusState, String entryId, int variant) {
        this.variant = variant;
        this.focusState = focusState;
        this.entryId = entryId;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Objects.equals makes two null ids match, so a null captured id matches a state
                // whose id is also null.
                return Boolean.valueOf(!this.focusState.isFocused() && Objects.equals(this.focusState.getEntryId(), this.entryId));
            default:
                return Boolean.valueOf(!this.focusState.isAnimated() && Objects.equals(this.focusState.getEntryId(), this.entryId));
        }
    }
}
