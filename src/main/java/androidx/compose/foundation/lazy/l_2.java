/*
 * Function2 that renders one indexed item for several callers, with a choosing the branch and c
 * holding a target specific to each kind. Kinds 0 and 1 look up the interval that contains index,
 * turn the index into a position inside that interval and call that interval's content; kind 0
 * reads intervals from the m provider's b.b, kind 1 from the pager provider's k(). Kinds 2 to 7
 * pass target, index, composer and flag to static functions in other classes, and any higher kind
 * goes to InternalMarkdownTableKt.c.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d0_2;

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry;
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry;
import com.salesforce.android.smi.ui.internal.common.markdown.components.InternalMarkdownTableKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedScreenKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.AutomatedMessageContainerKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.NotificationBadgeKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreakKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.FormResponseEntryKt;
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatViewMode;
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatTitleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class l_2 implements Function2 {
    public final int a;
    public final Object c;
    public final int b;

    /**
     * Parameters come as (index, kind, target), but the fields store kind in a, target in c and
     * index in b.
     */
    public l_2(int index, int kind, Object target) {
        a = kind;
        c = target;
        b = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = a;
        int index = this.b;
        Object target = this.c;
        switch (kind) {
            case 0:
                {
                    m provider = (m) target;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // False only when the low two bits equal 2: flags 6 (binary 110) give false
                    // and flags 5 give true. shouldExecute combines this with bit 0 to decide
                    // whether to run or skip.
                    boolean needsUpdate = (intValue & 3) != 2;
                    int lowBit = intValue & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(needsUpdate, lowBit)) {
                        d0_2 marker = androidx.compose.runtime.q_2.a;
                        // b(index) returns the interval holding this global index, and interval.a
                        // is that interval's start. Index 12 in an interval starting at 10 gives
                        // local index 2.
                        androidx.compose.foundation.lazy.layout.j_2 interval = provider.b.b.b(index);
                        int localIndex = index - interval.a;
                        ((j_2) interval.c).c.invoke(provider.c, Integer.valueOf(localIndex), composerImpl,
                                Integer.valueOf(0));
                    } else {
                        // Skipping keeps this group's earlier output in place of recomposing it.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.pager.v_2 pagerProvider = (androidx.compose.foundation.pager.v_2) target;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean needsUpdate = (intValue & 3) != 2;
                    int lowBit = intValue & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(needsUpdate, lowBit)) {
                        d0_2 marker = androidx.compose.runtime.q_2.a;
                        // Same lookup as kind 0, but over the interval list that the pager
                        // provider's k() returns.
                        androidx.compose.foundation.lazy.layout.j_2 interval = pagerProvider.b.k().b(index);
                        int localIndex = index - interval.a;
                        sc.l_2 content = ((androidx.compose.foundation.pager.o_2) interval.c).b;
                        Integer localIndexValue = localIndex;
                        Integer zero = 0;
                        // Passes the constant pager.B_2.a first, where kind 0 passes provider.c.
                        content.invoke(androidx.compose.foundation.pager.B_2.a, localIndexValue, composerImpl, zero);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                // Kinds 2 to 7 apply no skip check here; the flag is handed on unchanged.
                return ChatFeedScreenKt.g((Function1) target, index, (Composer) composerArg, (Integer) changedArg);
            case 3:
                return AutomatedMessageContainerKt.e((InternalChatFeedEntry.AutomatedEntryModel) target, index,
                        (Composer) composerArg, (Integer) changedArg);
            case 4:
                return NotificationBadgeKt.g((Function0) target, index, (Composer) composerArg, (Integer) changedArg);
            case 5:
                return PageBreakKt.b((Function3) target, index, (Composer) composerArg, (Integer) changedArg);
            case 6:
                return FormResponseEntryKt.d((ConversationEntry) target, index, (Composer) composerArg,
                        (Integer) changedArg);
            case 7:
                return PreChatTitleKt.b((PreChatViewMode) target, index, (Composer) composerArg, (Integer) changedArg);
            default:
                // Any kind above 7 lands here, so target must be a ta.e_2.
                return InternalMarkdownTableKt.c((ta.e_2) target, index, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
