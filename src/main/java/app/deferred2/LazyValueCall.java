/*
 * Defers a one-argument call on an o_2 value. Kind 0 passes it to g_2.a, any other kind passes it
 * to y_2.a, and invoke returns that call's result.
 */
package app.deferred2;

import com.braze.events.internal.o_2;
import com.braze.managers.y_2;

import kotlin.jvm.functions.Function0;

public final class LazyValueCall implements Function0 {

    public final int kind;
    public final o_2 receiver;

    public LazyValueCall(o_2 receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        int _kind = kind;
        o_2 _receiver = receiver;
        switch (_kind) {
            case 0: return com.braze.requests.framework.g_2.a(_receiver);
            default: return y_2.a(_receiver);
        }
    }
}
