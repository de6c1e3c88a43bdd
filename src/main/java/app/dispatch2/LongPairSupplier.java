/*
 * Defers a call on the stored start and end values until invoke: kind 0 goes to c_2.a and any
 * other kind to Braze.V, both receiving start then end.
 */
package app.dispatch2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class LongPairSupplier implements Function0 {
    public final int kind;
    public final long start;
    public final long end;

    public LongPairSupplier(long start, long end, int kind) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke() {
        long start = this.start;
        switch (this.kind) {
            case 0:
                return com.braze.triggers.managers.c_2.a(start, this.end);
            default:
                return Braze.V(start, this.end);
        }
    }
}
