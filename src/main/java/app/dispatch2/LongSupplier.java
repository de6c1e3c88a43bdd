/*
 * Wraps one timestamp and, on invoke, passes it to one of eleven static functions chosen by kind,
 * returning whatever that function returns. Kinds 0 through 9 each map to one listed call, and the
 * default branch takes every remaining value.
 */
package app.dispatch2;

import com.braze.managers.a0_2;
import com.braze.managers.m;
import com.braze.managers.n_2;
import com.braze.managers.r_2;

import kotlin.jvm.functions.Function0;

public final class LongSupplier implements Function0 {
    public final int kind;
    public final long timestamp;

    public LongSupplier(long timestamp, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        long timestamp = this.timestamp;
        switch (this.kind) {
            case 0:
                return com.braze.triggers.managers.d_2.a(timestamp);
            case 1:
                return com.braze.triggers.managers.f_2.a(timestamp);
            case 2:
                return com.braze.dispatch.f_2.c(timestamp);
            case 3:
                return a0_2.a(timestamp);
            case 4:
                return com.braze.managers.h_2.a(timestamp);
            // Kinds 5 and 6 reach the same class through different methods, c and a, so swapping
            // the two values changes which call runs.
            case 5:
                return com.braze.managers.i_2.c(timestamp);
            case 6:
                return com.braze.managers.i_2.a(timestamp);
            case 7:
                return m.b(timestamp);
            case 8:
                return n_2.a(timestamp);
            case 9:
                return r_2.a(timestamp);
            // Kind 10, 11 or -1 all end up here.
            default:
                return com.braze.models.outgoing.event.a_2.b(timestamp);
        }
    }
}
