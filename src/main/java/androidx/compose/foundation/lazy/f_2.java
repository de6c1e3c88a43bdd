/*
 * Implements e_2 with two mutable Z_2 slots and no behavior.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Z_2;

public final class f_2 implements e_2 {
    public Z_2 a;
    public Z_2 b;
}
