/*
 * Builds a lookup from challenge result ordinals to small case numbers: SOLVED maps to 1,
 * CANCELLED to 2, and every other constant stays 0.
 */
package com.cylanix.coremodules.px;

import com.evreren.mobile_sdk.EvreRenChallengeResult;

/**
 * Switch table for [EvreRenChallengeResult] values.
 */
public abstract class EvreRenChallengeResultMapping {
    public static final int[] $SwitchMap$com$evreren$mobile_sdk$EvreRenChallengeResult;

    static {
        int[] table = new int[EvreRenChallengeResult.values().length];
        try {
            table[EvreRenChallengeResult.SOLVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[EvreRenChallengeResult.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evreren$mobile_sdk$EvreRenChallengeResult = table;
    }
}
