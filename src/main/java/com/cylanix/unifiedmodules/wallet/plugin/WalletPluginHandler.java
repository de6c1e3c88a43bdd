/*
 * Adapts the wallet plugin's mapped functions to a Kotlin two-argument function that takes a
 * string payload and a CompletableDeferred. The index given at construction picks one of nine
 * coroutine bodies. Each body is launched in the plugin's scope with a context from
 * handler.contextFor, built on the same deferred that the coroutine receives. Only index 6 reads
 * the string, parsing it with the plugin's Gson into a TopUpFundsRequest; the other bodies ignore
 * it. invoke returns Unit straight after launching, without waiting for the work.
 */
package com.cylanix.unifiedmodules.wallet.plugin;

import com.cylanix.unifiedmodules.wallet.plugin.dto.TopUpFundsRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineStart;

public final class WalletPluginHandler implements Function2 {
    // Selects which mapped plugin function this handler runs.
    public final int functionIndex;
    public final WalletPlugin context;

    public WalletPluginHandler(WalletPlugin walletPlugin, int i) {
        this.functionIndex = i;
        this.context = walletPlugin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run for every index, so a non-null, non-String first argument throws
        // ClassCastException even where the string goes unused.
        CompletableDeferred deferred = (CompletableDeferred) obj2;
        String str = (String) obj;
        switch (this.functionIndex) {
            case 0:
                WalletPlugin walletPlugin = this.context;
                BuildersKt.launch(walletPlugin.scope, walletPlugin.handler.contextFor(deferred), CoroutineStart.DEFAULT, new WalletPlugin$mappedFunctions$1$1(this.context, deferred, null));
                break;
            case 1:
                WalletPlugin walletPlugin2 = this.context;
                BuildersKt.launch(walletPlugin2.scope, walletPlugin2.handler.contextFor(deferred), CoroutineStart.DEFAULT, new WalletPlugin$mappedFunctions$2$1(this.context, deferred, null));
                break;
            case 2:
                WalletPlugin walletPlugin3 = this.context;
                BuildersKt.launch(walletPlugin3.scope, walletPlugin3.handler.contextFor(deferred), CoroutineStart.DEFAULT, new WalletPlugin$mappedFunctions$3$1(this.context, deferred, null));
                break;
            case 3:
                WalletPlugin walletPlugin4 = this.context;
                BuildersKt.launch(walletPlugin4.scope, walletPlugin4.handler.contextFor(deferred), CoroutineStart.DEFAULT, new WalletPlugin$mappedFunctions$4$1(this.context, deferred, null));
                break;
            case 4:
                WalletPlugin walletPlugin5 = this.context;
                BuildersKt.launch(walletPlugin5.scope, walletPlugin5.handler.contextFor(deferred), CoroutineStart.DEFAULT, new WalletPlugin$mappedFunctions$5$1(this.context, deferred, null));
                break;
            case 5:
                WalletPlugin walletPlugin6 = this.context;
                BuildersKt.launch(walletPlugin6.scope, walletPlugin6.handler.contextFor(deferred), CoroutineStart.DEFAULT, new WalletPlugin$mappedFunctions$6$1(this.context, deferred, null));
                break;
            case 6:
                WalletPlugin walletPlugin7 = this.context;
                // Parsing happens on the caller's thread before launch, so malformed JSON throws
                // out of invoke itself instead of inside the coroutine.
                TopUpFundsRequest topUpFundsRequest = walletPlugin7.gson.fromJson(str, TopUpFundsRequest.class);
                BuildersKt.launch(walletPlugin7.scope, walletPlugin7.handler.contextFor(deferred), CoroutineStart.DEFAULT, new WalletPlugin$mappedFunctions$7$1(this.context, topUpFundsRequest, deferred, null));
                break;
            case 7:
                WalletPlugin walletPlugin8 = this.context;
                BuildersKt.launch(walletPlugin8.scope, walletPlugin8.handler.contextFor(deferred), CoroutineStart.DEFAULT, new WalletPlugin$mappedFunctions$8$1(this.context, deferred, null));
                break;
            // Index 8 lands here, and so does any index outside 0 to 8, such as -1 or 9, which
            // also runs the ninth body.
            default:
                WalletPlugin walletPlugin9 = this.context;
                BuildersKt.launch(walletPlugin9.scope, walletPlugin9.handler.contextFor(deferred), CoroutineStart.DEFAULT, new WalletPlugin$mappedFunctions$9$1(this.context, deferred, null));
                break;
        }
        // Returns Unit at once, so the result reaches callers only through the deferred.
        return Unit.INSTANCE;
    }
}
