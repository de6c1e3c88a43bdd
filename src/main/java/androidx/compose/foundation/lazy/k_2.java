/*
 * Builds an interval list: the constructor runs the builder function on this object. Each o call
 * adds count items as one j_2 to the b0_2 that k() returns.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.b0_2;

import kotlin.jvm.functions.Function1;

public final class k_2 extends androidx.compose.foundation.lazy.layout.m implements v_2 {
    public final b0_2 b = new b0_2();

    public k_2(Function1 function) {
        // Java runs field initializers before this body, so o calls made by the builder already
        // find b.
        function.invoke(this);
    }

    @Override
    public final b0_2 k() {
        return b;
    }

    public final void o(int count, Function1 keyFactory, Function1 typeFactory,
            androidx.compose.runtime.internal.a_2 content) {
        j_2 interval = new j_2(keyFactory, typeFactory, content);
        b.a(count, interval);
    }
}
