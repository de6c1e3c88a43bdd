/*
 * Builds a static int table with one slot per ErrorStatus constant, all 0 except slot 1, which is
 * set to 1. If FAILURE is missing at runtime, the caught NoSuchFieldError leaves every slot 0.
 */
package com.cylanix.core.libs.wallet.usecase;

import com.cylanix.core.libs.wallet.utils.ErrorStatus;

public abstract class UseCaseErrorStatusMap {
    public static final int[] $SwitchMap$com$cylanix$core$libs$wallet$utils$ErrorStatus;

    static {
        int[] is = new int[ErrorStatus.values().length];
        try {
            ErrorStatus status = ErrorStatus.FAILURE;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cylanix$core$libs$wallet$utils$ErrorStatus = is;
    }
}
