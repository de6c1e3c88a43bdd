/*
 * Function2 that calls one of two composables with arguments captured at construction. The
 * constructor used sets a: the first stores list parameters and invoke calls r_2.b, the second
 * stores button parameters and invoke calls ActionButtonKt.a. Both kinds share the same fields, so
 * h through m hold different types per kind and are cast back in the matching branch. f and g
 * carry the stored changed and default flags into either call.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.salesforce.android.smi.ui.internal.common.component.ActionButtonKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

public final class c_2 implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; only these two values are ever
     * stored.
     */
    public final int a;
    public final Modifier b;
    /**
     * Untyped slot: the z_2 state for kind 0, the button text for kind 1. Casting it in the wrong
     * branch throws ClassCastException.
     */
    public final Object h;
    /**
     * Content padding for both kinds, which is why it is typed rather than Object.
     */
    public final PaddingValues e;
    /**
     * Enabled flag for both kinds; d holds reverseLayout for kind 0 and the active flag for kind
     * 1.
     */
    public final boolean c;
    public final Object i;
    public final Object j;
    public final Object k;
    public final boolean d;
    public final Object l;
    /**
     * Holds the content Function1 for kind 0 and the onClick Function0 for kind 1; each branch
     * casts it back.
     */
    public final gc.f_2 m;
    public final int f;
    public final int g;

    /**
     * Kind 0: the state is stored in h, the arrangement in i, the alignment in j, the fling
     * behavior in k, the overscroll effect in l and the content in m.
     */
    public c_2(Modifier modifier, z_2 state, PaddingValues contentPadding, boolean enabled, v0.j_2 verticalArrangement,
            androidx.compose.ui.d_2 horizontalAlignment, FlingBehavior flingBehavior, boolean reverseLayout,
            androidx.compose.foundation.d_2 overscrollEffect, Function1 content, int changed, int defaults) {
        a = 0;
        this.b = modifier;
        this.h = state;
        this.e = contentPadding;
        c = enabled;
        this.i = verticalArrangement;
        this.j = horizontalAlignment;
        this.k = flingBehavior;
        this.d = reverseLayout;
        this.l = overscrollEffect;
        this.m = content;
        f = changed;
        this.g = defaults;
    }

    /**
     * Kind 1: the text goes into h, the colors into i, the style into j, the shape into k and the
     * border into l, while active goes into d and onClick into m.
     */
    public c_2(Modifier modifier, String text, boolean enabled, androidx.compose.material3.G_2 colors,
            TextStyle textStyle, Shape shape, androidx.compose.foundation.r_2 border, boolean active,
            PaddingValues contentPadding, Function0 onClick, int changed, int defaults) {
        a = 1;
        this.b = modifier;
        this.h = text;
        c = enabled;
        this.i = colors;
        this.j = textStyle;
        this.k = shape;
        this.l = border;
        this.d = active;
        this.e = contentPadding;
        this.m = onClick;
        f = changed;
        this.g = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // a selects which of the two merged bodies runs
        switch (a) {
            case 0:
                {
                    z_2 state = (z_2) this.h;
                    v0.j_2 verticalArrangement = (v0.j_2) this.i;
                    androidx.compose.ui.d_2 horizontalAlignment = (androidx.compose.ui.d_2) this.j;
                    FlingBehavior flingBehavior = (FlingBehavior) this.k;
                    androidx.compose.foundation.d_2 overscrollEffect = (androidx.compose.foundation.d_2) this.l;
                    Function1 content = (Function1) this.m;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The passed flag is only null-checked by the unboxing above. The stored f
                    // gets bit 0 set before i_2.N, so f = 6 becomes 7 first.
                    int changedFlags = androidx.compose.runtime.i_2.N(f | 1);
                    r_2.b(b, state, e, c, verticalArrangement, horizontalAlignment, flingBehavior, d, overscrollEffect,
                            content, composer, changedFlags, g);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String text = (String) this.h;
                    androidx.compose.material3.G_2 colors = (androidx.compose.material3.G_2) this.i;
                    TextStyle textStyle = (TextStyle) this.j;
                    Shape shape = (Shape) this.k;
                    androidx.compose.foundation.r_2 border = (androidx.compose.foundation.r_2) this.l;
                    Function0 onClick = (Function0) this.m;
                    Composer composer = (Composer) composerArg;
                    // Unlike kind 0, this branch forwards the live flag alongside the stored f and
                    // g.
                    int intValue = (Integer) changedArg;
                    // Returns whatever ActionButtonKt.a returns rather than Unit.INSTANCE.
                    return ActionButtonKt.a(b, text, c, colors, textStyle, shape, border, d, e, onClick, f, g, composer,
                            intValue);
                }
        }
    }
}
