/*
 * Function0 over a z_2 state in which the kind picks the result. Kind 0 reads n from the latest
 * layout info state.g(), and kinds 1 and 2 delegate to ChatFeedKt.c and ChatFeedKt.e. Every other
 * kind calls ChatFeedKt.j.
 */
package androidx.compose.foundation.lazy;

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ChatFeedKt;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {
    public final int a;
    public final z_2 b;

    public g_2(z_2 state, int kind) {
        a = kind;
        b = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.a;
        z_2 state = this.b;
        switch (kind) {
            case 0:
                return state.g().n;
            case 1:
                return ChatFeedKt.c(state);
            case 2:
                return ChatFeedKt.e(state);
            default:
                return ChatFeedKt.j(state);
        }
    }
}
