/*
 * Provides a shared starting layout info value and a composable helper that remembers a z_2 state.
 * The static block builds s_2 once, from an A_2 measure result, no visible items, vertical
 * orientation, a coroutine scope over the empty context and constraints from s1.c_2.b. a(composer)
 * keeps one factory in the composer's remembered slot and passes it, together with the saver z_2.x
 * and no inputs, to Q0.o_2.d, which returns the state.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d0_2;

import io.sentry.h1_2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public abstract class B_2 {
    public static final s_2 a;

    static {
        A_2 measureResult = new A_2();
        List visibleItems = CollectionsKt.emptyList();
        Orientation orientation = Orientation.Vertical;
        kotlinx.coroutines.internal.c_2 scope = kotlinx.coroutines.B_2.c(EmptyCoroutineContext.INSTANCE);
        s1.e_2 density = f4.q_2.a();
        long constraints = s1.c_2.b(0, 0, 15);
        a = new s_2(null, 0, false, 0.0F, measureResult, 0.0F, false, scope, density, constraints, visibleItems, 0, 0, 0,
                false, orientation, 0, 0);
    }

    public static final z_2 a(Composer composer) {
        d0_2 marker = androidx.compose.runtime.q_2.a;
        Object[] inputs = new Object[0];
        z_2.Companion.getClass();
        h1_2 saver = z_2.x;
        // Both checks compare the constant 0, so after the first composition they normally report
        // no change and the stored factory is reused.
        boolean changed = composer.changed(0) | composer.changed(0);
        Composer composerImpl = composer;
        Object factory = composerImpl.rememberedValue();
        if (!changed) {
            Composer.Companion.getClass();
            // Reuse the remembered factory unless it is still empty
            if (factory != androidx.compose.runtime.k_2.b) {
                return (z_2) Q0.o_2.d(inputs, saver, (Function0) factory, composerImpl, 0);
            }
        }
        // Reached only on the first call, or after a change is reported; storing the factory lets
        // later recompositions take the early return above.
        factory = new androidx.compose.foundation.gestures.u_2(2);
        composerImpl.updateRememberedValue(factory);
        return (z_2) Q0.o_2.d(inputs, saver, (Function0) factory, composerImpl, 0);
    }
}
