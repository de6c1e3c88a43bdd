/*
 * Exposes a z_2 state through T_2. Offsets and viewport size come from the latest layout info g(),
 * the scroll position is estimated from the state's e index and offset, and scrolling to an index
 * goes through z_2.i. The item count is kept in a State built once by i_2.r from g_2 kind 0, and
 * d() reads that State instead of calling g() itself.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.T_2;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class h_2 implements T_2 {
    public final z_2 b;
    public final boolean c;
    public final State a;

    public h_2(z_2 state, boolean reverseLayout) {
        this.b = state;
        this.c = reverseLayout;
        // Made once per instance, so every d() call reads the same State object.
        a = androidx.compose.runtime.i_2.r(new g_2(state, 0));
    }

    @Override
    public final int a() {
        z_2 state = this.b;
        // Computed as q minus l from one layout info; e.g. l = 20 and q = 0 give -20.
        return -state.g().l + state.g().q;
    }

    // Estimated scroll position: index * 500 + offset, plus 100 while scrolling
    @Override
    public final float b() {
        z_2 state = this.b;
        int index = state.e.a();
        int offset = state.e.b();
        // e.g. index 3 with offset 40 gives 1540, or 1640 while state.d() is true.
        if (state.d()) {
            return (float) (index * 500 + offset) + 100;
        }
        return index * 500 + offset;
    }

    @Override
    public final Object c(int index, Continuation continuation) {
        Object result = z_2.i(b, index, continuation);
        // Passes suspension up so the caller resumes later; a result that is not suspended means
        // the call finished, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final androidx.compose.ui.semantics.d_2 d() {
        boolean reverseLayout = this.c;
        State itemCount = this.a;
        // reverseLayout swaps the pair: with 12 items it gives (12, 1) instead of (1, 12).
        if (reverseLayout) {
            return new androidx.compose.ui.semantics.d_2(((Number) itemCount.getValue()).intValue(), 1);
        }
        return new androidx.compose.ui.semantics.d_2(1, ((Number) itemCount.getValue()).intValue());
    }

    @Override
    public final int e() {
        z_2 state = this.b;
        // e() packs two ints into a long: the low 32 bits are used for vertical layouts and the
        // high 32 bits otherwise.
        return (int) (state.g().p == Orientation.Vertical ? state.g().e() & 0xffffffffL : state.g().e() >> 32);
    }

    @Override
    public final float f() {
        z_2 state = this.b;
        // Same formula as b() but without the extra 100; e.g. index 3 and offset 40 give 1540.
        return state.e.a() * 500 + state.e.b();
    }
}
