/*
 * Function0 over one a0_2 state holder, with a choosing what to do with it. Kind 0 builds a new
 * k_2 from the stored builder, and kind 1 returns the stored list, or null when the holder itself
 * is null. Kinds 2 to 4 return the stored u_2 and fail if it is null. Kinds 5 and 6 write to the
 * holder, and kinds 7 to 9 call ComposedEntryContainerKt; any higher kind calls
 * ComposedEntryContainerKt.u.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.c1_2;

import com.cylanix.libs.prirovo.ui.composables.StateReaders;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposedEntryContainerKt;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class n_2 implements Function0 {
    public final int a;
    public final a0_2 b;

    public n_2(a0_2 state, int kind) {
        a = kind;
        b = state;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                // Every call creates a new k_2 and runs the builder again, so intervals are
                // rebuilt each time.
                return new k_2((Function1) this.b.getValue());
            case 1:
                {
                    c1_2 listState = this.b;
                    // Only this kind checks whether the holder itself is null.
                    return listState != null ? (List) listState.getValue() : null;
                }
            case 2:
                {
                    androidx.compose.ui.layout.u_2 value = (androidx.compose.ui.layout.u_2) this.b.getValue();
                    if (value == null) {
                        // If u0.a_2.d returns, the throw below still runs, so this kind never
                        // returns null.
                        u0.a_2.d("Required value was null.");
                        throw new KotlinNothingValueException();
                    }
                    return value;
                }
            case 3:
                {
                    androidx.compose.ui.layout.u_2 value = (androidx.compose.ui.layout.u_2) this.b.getValue();
                    if (value == null) {
                        u0.a_2.d("Required value was null.");
                        throw new KotlinNothingValueException();
                    }
                    return value;
                }
            case 4:
                {
                    androidx.compose.ui.layout.u_2 value = (androidx.compose.ui.layout.u_2) this.b.getValue();
                    if (value == null) {
                        u0.a_2.d("Required value was null.");
                        throw new KotlinNothingValueException();
                    }
                    return value;
                }
            case 5:
                {
                    a0_2 toggle = this.b;
                    // Reads the current boolean through StateReaders.readBoolean and stores its
                    // negation, so false becomes true.
                    toggle.setValue(!StateReaders.readBoolean(toggle));
                    return Unit.INSTANCE;
                }
            case 6:
                // Stores true whatever the current value is.
                this.b.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                return ComposedEntryContainerKt.p(this.b);
            case 8:
                return ComposedEntryContainerKt.i(this.b);
            case 9:
                return ComposedEntryContainerKt.b(this.b);
            default:
                return ComposedEntryContainerKt.u(this.b);
        }
    }
}
