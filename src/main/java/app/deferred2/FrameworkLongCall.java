/*
 * Wraps a b_2 receiver and a long as a Function0. Invoke picks one of four static b_2 methods by
 * kind, and any kind other than 0, 1 or 2 falls through to b_2.b.
 */
package app.deferred2;

import com.braze.requests.framework.b_2;

import kotlin.jvm.functions.Function0;

public final class FrameworkLongCall implements Function0 {

    public final int kind;
    public final b_2 receiver;
    public final long argument;

    public FrameworkLongCall(b_2 receiver, long argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kind 0 maps to d, kind 1 to c and kind 2 to a, so the method letters do not follow the
        // kind order.
        switch (kind) {
            case 0: return b_2.d(receiver, argument);
            case 1: return b_2.c(receiver, argument);
            case 2: return b_2.a(receiver, argument);
            default: return b_2.b(receiver, argument);
        }
    }
}
