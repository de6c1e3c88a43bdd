/*
 * Builds the same kind of KVariance table with a different order: slot 1 gets case 1, slot 0 gets
 * case 2 and slot 2 gets case 3. Each store is caught separately, so a NoSuchFieldError leaves
 * only that slot at 0.
 */
package app.reflect;

import kotlin.reflect.KVariance;

public abstract class VarianceSwitchMapAlt
{
    public static final int[] $SwitchMap$kotlin$reflect$KVariance;

    static {
        int[] map = new int[KVariance.values().length];
        try {
            KVariance variance = KVariance.INVARIANT;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            KVariance variance = KVariance.INVARIANT;
            map[0] = 2;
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
