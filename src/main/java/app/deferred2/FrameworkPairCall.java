/*
 * Holds a g_2 receiver and a long. On invoke it calls g_2.b for kind 0 or g_2.a for any other
 * kind, and returns that call's result.
 */
package app.deferred2;

import kotlin.jvm.functions.Function0;

public final class FrameworkPairCall implements Function0 {

    public final int kind;
    public final com.braze.requests.framework.g_2 receiver;
    public final long argument;

    public FrameworkPairCall(com.braze.requests.framework.g_2 receiver, long argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // The kind is not range-checked, so every value besides 0 behaves like the default.
        switch (kind) {
            case 0: return com.braze.requests.framework.g_2.b(receiver, argument);
            default: return com.braze.requests.framework.g_2.a(receiver, argument);
        }
    }
}
