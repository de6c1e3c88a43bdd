/*
 * Defers a call that takes an h_2 receiver, two longs and one further object. The kind decides
 * both the target method and the type the extra object is cast to before the call.
 */
package app.deferred2;

import com.braze.requests.framework.b_2;

import kotlin.jvm.functions.Function0;

public final class FrameworkSubmitCall implements Function0 {

    public final int kind;
    public final com.braze.requests.framework.h_2 receiver;
    public final long first;
    public final long second;
    /**
     * Typed as Object, so its real type must match kind: d_2 for kind 0 and g_2 otherwise.
     * Otherwise invoke throws ClassCastException.
     */
    public final Object extra;

    public FrameworkSubmitCall(com.braze.requests.framework.h_2 receiver, long first, long second,
                               Object extra, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // Both cases pass first and second in stored order, with the receiver ahead of them and
        // the cast extra last.
        switch (kind) {
            case 0: {
                com.braze.requests.util.d_2 _extra = (com.braze.requests.util.d_2) extra;
                return b_2.a(receiver, first, second, _extra);
            }
            default: {
                com.braze.requests.framework.g_2 _extra = (com.braze.requests.framework.g_2) extra;
                return com.braze.requests.framework.g_2.a(receiver, first, second, _extra);
            }
        }
    }
}
