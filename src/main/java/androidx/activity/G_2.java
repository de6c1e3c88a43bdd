/*
 * Immutable holder of three ints and a function, with one shared F_2 instance exposed as
 * Companion.
 */
package androidx.activity;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class G_2 {
    @NotNull
    public static final F_2 Companion = new F_2();
    public final int a;
    public final int b;
    public final int c;
    public final Function1 d;

    public G_2(int a, int b, int c, Function1 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
