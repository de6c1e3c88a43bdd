package com.cylanix.core.libs.wallet;

import app.config3.AppConfig2;
import app.config3.AppDomain;
import com.cylanix.coremodules.config.CoreConfig;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Builds a TopUpFundsRoute from the two amounts and passes it, with the app domain, to the
 * wallet's coroutineScope.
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
        AppConfig2 config = ((CoreConfig) wallet.getCoreConfig()).getCurrentConfig();
        // With no config, the app domain is null.
        AppDomain appDomain = config != null ? config.getAppDomain() : null;
        TopUpFundsRoute route = new TopUpFundsRoute(this.topUpAmount, this.balanceRequired);
        // This runs after the route is built and before the scope is used.
        wallet.checkInitialized();
        return BuildersKt.async(wallet.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Wallet$topUpFundsAsync$$inlined$open$1(wallet, route, appDomain, null));
    }
}
