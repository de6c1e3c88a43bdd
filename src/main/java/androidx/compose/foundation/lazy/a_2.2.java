package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.N_2;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    public int a;
    public N_2 b;
    public boolean c;
    public int d;
    public float e;

    // Index just past the last visible item, or just before the first one
    public static int a(s_2 result, boolean forward) {
        // Expects result.k to hold at least one item, since it reads its first or last entry.
        if (forward) {
            return ((t_2) CollectionsKt.Z(result.k)).a + 1;
        }
        return ((t_2) CollectionsKt.R(result.k)).a - 1;
    }
}
