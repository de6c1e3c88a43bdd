/*
 * Captures an exception and a selector so that a later invoke() passes the exception to one of
 * three static helpers and returns the helper's result; as a Kotlin Function0 it fits anywhere a
 * no-argument lambda is expected.
 */
package deferred;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call that takes an exception; {@code kind} selects the target method.
 */
public final class ExceptionTask implements Function0 {
    public final int kind;
    public final Exception error;

    public ExceptionTask(int kind, Exception error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 or 1, negatives included, takes the default branch.
        switch (kind) {
            case 0: return BrazeImageUtils.m(error);
            case 1: return com.braze.communication.dust.c_2.a(error);
            default: return com.braze.managers.a_2.a(error);
        }
    }
}
