/*
 * Bundles several wallet jobs behind one Function0, with classId choosing the job when invoke
 * runs. The jobs are: logging one of three Wallet entries through an optional logger, registering
 * the wallet as the Session service along with its plugin, starting a deposit or withdrawal with
 * the current app domain, or registering deep-link routes. Each branch works on the stored wallet
 * and on shared Wallet statics.
 */
package com.cylanix.core.libs.wallet;

import app.config3.AppConfig2;
import com.cylanix.core.libs.wallet.utils.LogEntry;
import com.cylanix.core.libs.wallet.utils.WalletUtils;
import com.cylanix.libs.loggerum.UnifiedLogger;
import coredeeplinks.ICoreDeepLinks;
import deeplink.DeepLinkPayload;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import walletapi.Session;

public final class WalletTask implements Function0 {
    public final int classId;
    public final Wallet wallet;

    public WalletTask(Wallet wallet, int classId) {
        this.classId = classId;
        this.wallet = wallet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                Wallet wallet = this.wallet;
                // loggerUmProvider may yield null; then nothing is logged and the task still
                // returns Unit.
                UnifiedLogger unifiedLogger = (UnifiedLogger) wallet.loggerUmProvider.invoke();
                if (unifiedLogger != null) {
                    // The entry comes from Wallet.balance's value; cases 2 and 3 do the same with
                    // freeBets and dynamicBalances.
                    WalletUtils.logEntry(unifiedLogger, (LogEntry) Wallet.balance.getValue(), null);
                }
                return Unit.INSTANCE;
            case 1:
                Wallet wallet2 = this.wallet;
                // Makes this wallet resolvable as Session through coreServices before adding
                // interacPlugin to the web view plugin registry.
                wallet2.coreServices.register(Session.class, wallet2);
                wallet2.coreWebViewPluginRegistry.registerPlugin(wallet2.interacPlugin);
                return Unit.INSTANCE;
            case 2:
                Wallet wallet3 = this.wallet;
                UnifiedLogger unifiedLogger2 = (UnifiedLogger) wallet3.loggerUmProvider.invoke();
                if (unifiedLogger2 != null) {
                    WalletUtils.logEntry(unifiedLogger2, (LogEntry) Wallet.freeBets.getValue(), null);
                }
                return Unit.INSTANCE;
            case 3:
                Wallet wallet4 = this.wallet;
                UnifiedLogger unifiedLogger3 = (UnifiedLogger) wallet4.loggerUmProvider.invoke();
                if (unifiedLogger3 != null) {
                    WalletUtils.logEntry(unifiedLogger3, (LogEntry) Wallet.dynamicBalances.getValue(), null);
                }
                return Unit.INSTANCE;
            case 4:
                Wallet wallet5 = this.wallet;
                AppConfig2 config = wallet5.getCoreConfig().getCurrentConfig();
                // With no current config the domain is null; the async result is returned to the
                // caller instead of Unit.
                return wallet5.depositFundsAsync(config != null ? config.getAppDomain() : null);
            case 5:
                Wallet wallet6 = this.wallet;
                AppConfig2 config2 = wallet6.getCoreConfig().getCurrentConfig();
                return wallet6.withdrawFundsAsync(config2 != null ? config2.getAppDomain() : null);
            default:
                Wallet wallet7 = this.wallet;
                // Covers classId 6 and any other value. It needs ICoreDeepLinks already registered
                // in coreServices, otherwise it throws IllegalArgumentException.
                Object service = wallet7.coreServices.resolve(ICoreDeepLinks.class);
                if (service == null) {
                    throw new IllegalArgumentException("Please ensure that ICoreDeepLinks is registered on CoreIoC");
                }
                ICoreDeepLinks deepLinks = (ICoreDeepLinks) service;
                // Deep link handlers are registered only once.
                if (Wallet.routesRegistered.compareAndSet(false, true)) {
                    // Nine path-handler pairs: wallet handlers take indices 0 to 7, and the
                    // Trustly callback uses index 8. Five paths repeat the singleton routes'
                    // paths: deposit, withdrawals, tax information, activity statement and
                    // transactions.
                    Pair[] pairs = new Pair[9];
                    pairs[0] = new Pair<>("/braintree-payments", new WalletRouteHandler(wallet7, 0));
                    pairs[1] = new Pair<>("/onetouch", new WalletRouteHandler(wallet7, 1));
                    // The Trustly return is taken as handled (the lightbox ends itself on it); the
                    // others take a WalletRouteHandler whose index selects its behaviour.
                    pairs[2] = new Pair<>("/wallet/deposit/trustly-callback", new WalletRouteHandler(
                            (Function1<DeepLinkPayload, Object>) payload -> CompletableDeferredKt.CompletableDeferred(Boolean.TRUE), 8));
                    pairs[3] = new Pair<>("/account/deposit", new WalletRouteHandler(wallet7, 2));
                    pairs[4] = new Pair<>("/withdrawals", new WalletRouteHandler(wallet7, 3));
                    pairs[5] = new Pair<>("/payout/refunds-interchecks", new WalletRouteHandler(wallet7, 4));
                    pairs[6] = new Pair<>("/account/tax-information", new WalletRouteHandler(wallet7, 5));
                    pairs[7] = new Pair<>("/account/activity-statement", new WalletRouteHandler(wallet7, 6));
                    pairs[8] = new Pair<>("/account/transactions", new WalletRouteHandler(wallet7, 7));
                    // Later invocations, or a thread that loses the compareAndSet, skip this step
                    // and still return the same deepLinks service.
                    Wallet.registerRoutes(deepLinks, pairs);
                }
                return deepLinks;
        }
    }
}
