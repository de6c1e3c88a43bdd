/*
 * Function2 that calls r_2.c with every value captured by its constructor, in field order,
 * followed by the composer. invoke only null-checks the passed flag and ignores its value. Bit 0
 * of n is forced on before i_2.N, o goes through i_2.N without that bit, and p is passed
 * unchanged. Calling invoke again reuses the same captured values.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

public final class o_2 implements Function2 {
    public final Modifier a;
    public final z_2 b;
    public final PaddingValues c;
    /**
     * Enabled flag, passed fourth.
     */
    public final boolean d;
    /**
     * reverseLayout, passed fifth.
     */
    public final boolean e;
    public final FlingBehavior f;
    /**
     * userScrollEnabled, passed seventh.
     */
    public final boolean g;
    public final androidx.compose.foundation.d_2 h;
    /**
     * i and j are the column-style alignment and arrangement, and k and l are the row-style pair;
     * both pairs go to r_2.c.
     */
    public final androidx.compose.ui.d_2 i;
    public final v0.j_2 j;
    public final androidx.compose.ui.i_2 k;
    public final v0.h_2 l;
    public final Function1 m;
    /**
     * n, o and p are changed flags, and only n has bit 0 forced on in invoke.
     */
    public final int n;
    public final int o;
    public final int p;

    public o_2(Modifier modifier, z_2 state, PaddingValues contentPadding, boolean enabled, boolean reverseLayout,
            FlingBehavior flingBehavior, boolean userScrollEnabled, androidx.compose.foundation.d_2 overscrollEffect,
            androidx.compose.ui.d_2 horizontalAlignment, v0.j_2 verticalArrangement,
            androidx.compose.ui.i_2 verticalAlignment, v0.h_2 horizontalArrangement, Function1 content, int changed,
            int changed2, int changed3) {
        this.a = modifier;
        this.b = state;
        this.c = contentPadding;
        d = enabled;
        this.e = reverseLayout;
        this.f = flingBehavior;
        this.g = userScrollEnabled;
        h = overscrollEffect;
        i = horizontalAlignment;
        j = verticalArrangement;
        this.k = verticalAlignment;
        this.l = horizontalArrangement;
        this.m = content;
        this.n = changed;
        this.o = changed2;
        this.p = changed3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // n = 4 becomes 5 before i_2.N; n = 5 stays 5.
        int changedFlags = androidx.compose.runtime.i_2.N(n | 1);
        // Unlike n, o gets no forced bit.
        int changedFlags2 = androidx.compose.runtime.i_2.N(this.o);
        r_2.c(a, b, this.c, d, e, f, g, h, i, j, k, l, m, composer, changedFlags, changedFlags2, p);
        return Unit.INSTANCE;
    }
}
