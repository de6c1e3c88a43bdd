/*
 * Describes one interval of items: the key and type factories returned by getKey and getType, plus
 * the content c, which l_2 kind 0 invokes with a value, a local index, the composer and 0.
 */
package androidx.compose.foundation.lazy;

import kotlin.jvm.functions.Function1;

public final class j_2 implements androidx.compose.foundation.lazy.layout.u_2 {
    public final Function1 a;
    public final Function1 b;
    public final androidx.compose.runtime.internal.a_2 c;

    public j_2(Function1 keyFactory, Function1 typeFactory, androidx.compose.runtime.internal.a_2 content) {
        a = keyFactory;
        this.b = typeFactory;
        this.c = content;
    }

    @Override
    public final Function1 getKey() {
        return a;
    }

    @Override
    public final Function1 getType() {
        return b;
    }
}
