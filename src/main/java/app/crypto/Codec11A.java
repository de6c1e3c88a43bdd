/*
 * Holds one shared InteropUtils subclass instance, built with the argument 11.
 */
package app.crypto;

import app.payments.InteropUtils;

public final class Codec11A extends InteropUtils
{
    public static final Codec11A INSTANCE = new Codec11A(11);

    public Codec11A(int i) {
        super(i);
    }
}
