/*
 * Supplies a logger object on demand as a Kotlin Function0, where the index fixed at construction
 * picks which factory invoke calls with the stored CoreIoC. Index 0 calls WalletUtils.getLoggerUm
 * with the fixed argument 14, and every other index gets or creates the responsible-gaming
 * LoggerUm.
 */
package com.cylanix.core.libs.wallet.presenter;

import com.cylanix.core.libs.wallet.utils.WalletUtils;

import com.cylanix.libs.responsiblegaming.utils.ResponsibleGamingLoggerUm;

import coreioc.CoreIoC;

import kotlin.jvm.functions.Function0;

public final class BalanceLazyInit implements Function0 {
    public final int index;
    public final CoreIoC source;

    public BalanceLazyInit(CoreIoC coreIoC, int i) {
        this.index = i;
        this.source = coreIoC;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        CoreIoC coreIoC = this.source;
        switch (i) {
            case 0:
                return WalletUtils.getLoggerUm(coreIoC, 14);
            case 1:
                return ResponsibleGamingLoggerUm.getOrCreateLoggerUm(coreIoC);
            default:
                return ResponsibleGamingLoggerUm.getOrCreateLoggerUm(coreIoC);
        }
    }
}
