/*
 * Builds, at class load, an int table sized to the number of KVariance values, for switching on
 * variance. Slots 0, 1 and 2 receive case numbers 1, 2 and 3 in that order. Each store sits in its
 * own try block, so a NoSuchFieldError skips only that slot, which then stays 0.
 */
package app.reflect;

import kotlin.reflect.KVariance;

public abstract class VarianceSwitchMap
{
    public static final int[] $SwitchMap$kotlin$reflect$KVariance;

    static {
        int[] map = new int[KVariance.values().length];
        try {
            KVariance variance = KVariance.INVARIANT;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            KVariance variance = KVariance.INVARIANT;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            KVariance variance = KVariance.INVARIANT;
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$kotlin$reflect$KVariance = map;
    }
}
