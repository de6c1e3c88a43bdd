/*
 * Placeholder measure result with zero width and height, a b() that does nothing, and a()
 * returning the one map made by M_2.d() at construction.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.ui.layout.O_2;

import java.util.Map;

import kotlin.collections.M_2;

public final class A_2 implements O_2 {
    public final Map a = M_2.d();

    @Override
    public final Map a() {
        return a;
    }

    @Override
    public final void b() {}

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return 0;
    }
}
