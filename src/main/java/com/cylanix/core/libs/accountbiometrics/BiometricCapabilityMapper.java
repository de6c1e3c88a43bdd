/*
 * Builds a lookup table once, at class load, sized to the number of BiometricCapabilityMethods
 * values, for switches that branch on those values.
 */
package com.cylanix.core.libs.accountbiometrics;

import capabilities.BiometricCapabilityMethodsCompanion;
import com.cylanix.core.libs.accountbiometrics.model.BiometricCapabilityMethods;

public abstract class BiometricCapabilityMapper {
    // Ordinal lookup table used by switches over BiometricCapabilityMethods.
    public static final int[] $SwitchMap$com$cylanix$core$libs$accountbiometrics$model$BiometricCapabilityMethods;

    static {
        // Slots 0 through 4 are each set to their index plus one, so position 2 maps to case 3.
        // Any slot not assigned stays 0, which matches no case.
        int[] mapping = new int[BiometricCapabilityMethods.values().length];
        try {
            // Each assignment sits in its own try, so a NoSuchFieldError at one step leaves the
            // other slots filled.
            BiometricCapabilityMethodsCompanion companion = BiometricCapabilityMethods.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BiometricCapabilityMethodsCompanion companion = BiometricCapabilityMethods.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BiometricCapabilityMethodsCompanion companion = BiometricCapabilityMethods.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BiometricCapabilityMethodsCompanion companion = BiometricCapabilityMethods.Companion;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BiometricCapabilityMethodsCompanion companion = BiometricCapabilityMethods.Companion;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cylanix$core$libs$accountbiometrics$model$BiometricCapabilityMethods = mapping;
    }
}
