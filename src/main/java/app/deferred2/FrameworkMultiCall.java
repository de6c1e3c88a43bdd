/*
 * Defers one static call that takes an h_2 receiver and a long. Invoke chooses among five targets
 * in different classes by kind and returns whatever that call returns.
 */
package app.deferred2;

import com.braze.requests.framework.b_2;

import kotlin.jvm.functions.Function0;

public final class FrameworkMultiCall implements Function0 {

    public final int kind;
    public final long argument;
    public final com.braze.requests.framework.h_2 receiver;

    /**
     * Fixes kind at 2, whose target g_2.b takes the long before the receiver.
     */
    public FrameworkMultiCall(long argument, com.braze.requests.framework.h_2 receiver) {
        this.kind = 2;
        this.argument = argument;
        this.receiver = receiver;
    }

    /**
     * Kinds 0 to 3 each select their own target, and any other value reaches queue.i_2.b.
     */
    public FrameworkMultiCall(com.braze.requests.framework.h_2 receiver, long argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return b_2.a(receiver, argument);
            case 1: return com.braze.requests.framework.e_2.a(receiver, argument);
            // Only this case reverses the argument order, to match how g_2.b takes its parameters.
            case 2: return com.braze.requests.framework.g_2.b(argument, receiver);
            case 3: return com.braze.requests.framework.h_2.a(receiver, argument);
            default: return com.braze.requests.framework.queue.i_2.b(receiver, argument);
        }
    }
}
