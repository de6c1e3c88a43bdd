/*
 * Defers a three-long call until invoke: kind 0 sends the values to c_2.a and any other kind to
 * n_2.a, in both cases in first, second, third order.
 */
package app.dispatch2;

import com.braze.managers.n_2;

import kotlin.jvm.functions.Function0;

public final class TripleLongSupplier implements Function0 {
    public final int kind;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;

    /**
     * Kind sits third among the parameters, between secondValue and thirdValue, so positional
     * callers must pass it there.
     */
    public TripleLongSupplier(long firstValue, long secondValue, int kind, long thirdValue) {
        this.kind = kind;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke() {
        long firstValue = this.firstValue;
        long secondValue = this.secondValue;
        long thirdValue = this.thirdValue;
        switch (this.kind) {
            case 0:
                return com.braze.triggers.managers.c_2.a(firstValue, secondValue, thirdValue);
            default:
                return n_2.a(firstValue, secondValue, thirdValue);
        }
    }
}
