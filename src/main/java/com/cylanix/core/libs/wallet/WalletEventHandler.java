/*
 * Callback that completes a waiting CompletableDeferred once a wallet page returns a result.
 * invoke tells the wallet to handle the route, logs the route with the result, then completes the
 * deferred. classId picks a switch branch, yet every branch, default included, runs the same three
 * steps on the same fields, so any classId behaves alike. The handler itself returns Unit, so
 * whoever waits gets the outcome only through deferred.
 */
package com.cylanix.core.libs.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;

public final class WalletEventHandler implements Function1 {
    public final int classId;
    /**
     * Shared with whoever awaits the page result; this handler is what completes it.
     */
    public final CompletableDeferred deferred;
    public final Route route;
    public final Wallet wallet;

    /**
     * classId is only read by invoke; wallet and deferred are dereferenced there, so a null for
     * either fails at call time rather than here.
     */
    public WalletEventHandler(Wallet wallet, Route route, CompletableDeferred deferred, int classId) {
        this.classId = classId;
        this.wallet = wallet;
        this.route = route;
        this.deferred = deferred;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        switch (this.classId) {
            case 0:
                Wallet wallet = this.wallet;
                Route route = this.route;
                // handlePage runs first, then the route and result are logged, and only then does
                // deferred get result. Reordering would expose result before the page is handled.
                wallet.handlePage(route);
                wallet.logger.logTopUpAmount(route, result);
                // complete returns false if deferred was already completed, so a second invoke
                // leaves the first result in place.
                this.deferred.complete(result);
                return Unit.INSTANCE;
            case 1:
                Wallet wallet2 = this.wallet;
                Route route2 = this.route;
                wallet2.handlePage(route2);
                wallet2.logger.logTopUpAmount(route2, result);
                this.deferred.complete(result);
                return Unit.INSTANCE;
            case 2:
                Wallet wallet3 = this.wallet;
                Route route3 = this.route;
                wallet3.handlePage(route3);
                wallet3.logger.logTopUpAmount(route3, result);
                this.deferred.complete(result);
                return Unit.INSTANCE;
            case 3:
                Wallet wallet4 = this.wallet;
                Route route4 = this.route;
                wallet4.handlePage(route4);
                wallet4.logger.logTopUpAmount(route4, result);
                this.deferred.complete(result);
                return Unit.INSTANCE;
            case 4:
                Wallet wallet5 = this.wallet;
                Route route5 = this.route;
                wallet5.handlePage(route5);
                wallet5.logger.logTopUpAmount(route5, result);
                this.deferred.complete(result);
                return Unit.INSTANCE;
            case 5:
                Wallet wallet6 = this.wallet;
                Route route6 = this.route;
                wallet6.handlePage(route6);
                wallet6.logger.logTopUpAmount(route6, result);
                this.deferred.complete(result);
                return Unit.INSTANCE;
            case 6:
                Wallet wallet7 = this.wallet;
                Route route7 = this.route;
                wallet7.handlePage(route7);
                wallet7.logger.logTopUpAmount(route7, result);
                this.deferred.complete(result);
                return Unit.INSTANCE;
            // Handles classId 7 and above, and negative values, with the same steps as the
            // numbered cases.
            default:
                Wallet wallet8 = this.wallet;
                Route route8 = this.route;
                wallet8.handlePage(route8);
                wallet8.logger.logTopUpAmount(route8, result);
                this.deferred.complete(result);
                return Unit.INSTANCE;
        }
    }
}
