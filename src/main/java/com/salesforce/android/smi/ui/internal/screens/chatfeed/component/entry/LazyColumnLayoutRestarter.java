/*
 * Restarts either an attachment entry or the pre-chat container, and the constructor used decides
 * the variant. Both targets take a boolean flag, a List and the changed flags. The two untyped
 * slots hold two Strings for variant 0, or a PreChatViewMode and TermsAndConditions for variant 1,
 * and invoke casts them back. The Composer and changed Integer from the call are forwarded
 * unchanged.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry;

import androidx.compose.runtime.Composer;

import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions;
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatContainerKt;
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatViewMode;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LazyColumnLayoutRestarter implements Function2 {
    public final int variant;
    public final Object firstValue;
    public final Object secondValue;
    public final boolean flag;
    public final List items;
    public final int changedFlags;

    /**
     * Fixes variant 1, which sends the view mode and terms to the pre-chat container.
     */
    public LazyColumnLayoutRestarter(PreChatViewMode viewMode, TermsAndConditions termsAndConditions, boolean flag, List items, int changedFlags) {
        this.variant = 1;
        this.firstValue = viewMode;
        this.secondValue = termsAndConditions;
        this.flag = flag;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Object second = this.secondValue;
        Object first = this.firstValue;
        int changed = this.changedFlags;
        Composer composer = (Composer) composerValue;
        int intValue = ((Integer) changedValue).intValue();
        switch (this.variant) {
            case 0:
                // Argument order here is flag, firstValue, items, secondValue, which matches the
                // order of the variant 0 constructor rather than the field order.
                return AttachmentEntryKt.attachmentEntryLambda(this.flag, (String) first, this.items, (String) second, changed, composer, intValue);
            default:
                return PreChatContainerKt.preChatContainerRecompose((PreChatViewMode) first, (TermsAndConditions) second, this.flag, this.items, changed, composer, intValue);
        }
    }

    public LazyColumnLayoutRestarter(boolean flag, String firstText, List items, String secondText, int changedFlags) {
        this.variant = 0;
        this.flag = flag;
        this.firstValue = firstText;
        this.items = items;
        this.secondValue = secondText;
        this.changedFlags = changedFlags;
    }
}
