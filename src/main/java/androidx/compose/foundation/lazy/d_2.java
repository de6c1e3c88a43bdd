/*
 * Function2 that calls one of two composables with arguments captured at construction. Field a
 * records which constructor ran: 0 calls r_2.d with row-style arrangement and alignment, and 1
 * calls SearchPanelKt.q. The Object fields g to l are shared, and each branch casts them back to
 * the types its constructor stored. c is a typed Function1 in both kinds, and e and f carry the
 * stored changed and default flags into either call.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.salesforce.android.smi.ui.internal.screens.options.components.SearchPanelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

public final class d_2 implements Function2 {
    /**
     * 0 from the first constructor and 1 from the second; no other value is stored.
     */
    public final int a;
    public final Modifier b;
    /**
     * Untyped slots g to l: state, padding, arrangement, alignment, fling and overscroll for kind
     * 0, and items, query, selection, onSelect, onDismiss and itemContent for kind 1.
     */
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    /**
     * reverseLayout for kind 0 and multiSelect for kind 1.
     */
    public final boolean d;
    public final Object l;
    /**
     * Shared Function1: the list content for kind 0, passed after the overscroll effect, and the
     * callback for kind 1, passed fifth.
     */
    public final Function1 c;
    public final int e;
    public final int f;

    /**
     * Kind 0 constructor: the content builder is stored in c, not in l.
     */
    public d_2(Modifier modifier, z_2 state, PaddingValues contentPadding, v0.h_2 horizontalArrangement,
            androidx.compose.ui.i_2 verticalAlignment, FlingBehavior flingBehavior, boolean reverseLayout,
            androidx.compose.foundation.d_2 overscrollEffect, Function1 callback, int changed, int defaults) {
        a = 0;
        this.b = modifier;
        this.g = state;
        this.h = contentPadding;
        this.i = horizontalArrangement;
        this.j = verticalAlignment;
        this.k = flingBehavior;
        d = reverseLayout;
        this.l = overscrollEffect;
        this.c = callback;
        this.e = changed;
        this.f = defaults;
    }

    /**
     * Kind 1 constructor. The order of parameters differs from the field order, so callback goes
     * to c while onSelect and onDismiss go to j and k.
     */
    public d_2(Modifier modifier, List items, String query, List selection, Function1 callback,
            Function1 onSelect, Function1 onDismiss, boolean multiSelect, Function2 itemContent, int changed,
            int defaults) {
        a = 1;
        this.b = modifier;
        this.g = items;
        this.h = query;
        this.i = selection;
        this.c = callback;
        this.j = onSelect;
        this.k = onDismiss;
        d = multiSelect;
        this.l = itemContent;
        this.e = changed;
        this.f = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // a selects which of the two merged bodies runs
        switch (a) {
            case 0:
                {
                    z_2 state = (z_2) this.g;
                    PaddingValues contentPadding = (PaddingValues) this.h;
                    v0.h_2 horizontalArrangement = (v0.h_2) this.i;
                    androidx.compose.ui.i_2 verticalAlignment = (androidx.compose.ui.i_2) this.j;
                    FlingBehavior flingBehavior = (FlingBehavior) this.k;
                    androidx.compose.foundation.d_2 overscrollEffect = (androidx.compose.foundation.d_2) this.l;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The passed flag is only null-checked by the unboxing; the stored e gets bit
                    // 0 forced on before i_2.N, so e = 4 becomes 5.
                    int changedFlags = androidx.compose.runtime.i_2.N(e | 1);
                    r_2.d(b, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, d,
                            overscrollEffect, this.c, composer, changedFlags, f);
                    return Unit.INSTANCE;
                }
            default:
                {
                    List items = (List) this.g;
                    String query = (String) this.h;
                    List selection = (List) this.i;
                    Function1 onSelect = (Function1) this.j;
                    Function1 onDismiss = (Function1) this.k;
                    Function2 itemContent = (Function2) this.l;
                    Composer composer = (Composer) composerArg;
                    // Kind 1 forwards the live flag together with the stored e and f.
                    int intValue = (Integer) changedArg;
                    // Returns the result of SearchPanelKt.q as it is, instead of Unit.INSTANCE.
                    return SearchPanelKt.q(b, items, query, selection, this.c, onSelect, onDismiss, d, itemContent, e,
                            f, composer, intValue);
                }
        }
    }
}
