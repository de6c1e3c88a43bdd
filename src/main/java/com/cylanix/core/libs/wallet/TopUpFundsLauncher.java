/*
 * Defers a top-up call: invoke reads the wallet's current config and forwards both stored amounts,
 * in constructor order, to topUpFundsAsync.
 */
package com.cylanix.core.libs.wallet;

import app.config3.AppConfig2;
import app.config3.AppDomain;
import kotlin.jvm.functions.Function0;

/**
 * Opens the top-up page for the two amounts, with the current app domain.
 */
public final class TopUpFundsLauncher implements Function0 {
    public final float balanceRequired;
    public final float topUpAmount;
    public final Wallet wallet;

    public TopUpFundsLauncher(Wallet wallet, float topUpAmount, float balanceRequired) {
        this.wallet = wallet;
        this.topUpAmount = topUpAmount;
        this.balanceRequired = balanceRequired;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Wallet wallet = this.wallet;
        AppConfig2 config = wallet.getCoreConfig().getCurrentConfig();
        // With no current config, the domain passed on is null rather than an error being raised.
        AppDomain appDomain = config != null ? config.getAppDomain() : null;
        // Returns whatever topUpFundsAsync returns; nothing is awaited here.
        return wallet.topUpFundsAsync(this.topUpAmount, this.balanceRequired, appDomain);
    }
}
