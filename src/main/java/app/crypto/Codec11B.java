/*
 * Holds one shared InteropUtils subclass instance, also built with 11.
 */
package app.crypto;

import app.payments.InteropUtils;

public final class Codec11B extends InteropUtils
{
    public static final Codec11B INSTANCE = new Codec11B(11);

    public Codec11B(int i) {
        super(i);
    }
}
