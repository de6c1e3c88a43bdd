/*
 * Dispatches a deep-link payload to one of several wallet actions chosen by a fixed branch number.
 * Branches 0–4 run a lambda object asynchronously in the wallet's coroutineScope. Branches 5–7
 * start a tax, activity or transactions view for the current app domain and return an
 * already-completed true. Any other branch forwards the payload to target as a function.
 */
package com.cylanix.core.libs.wallet

import deeplink.DeepLinkPayload
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.Deferred

/**
 * Branches 0–7 require target to be a Wallet, other branches a (DeepLinkPayload) -> Deferred<*>; otherwise
 * ClassCastException.
 */
class WalletRouteHandler(private val target: Any?, private val branch: Int) : (DeepLinkPayload) -> Any? {
    /**
     * For branches above 7, the cast only checks that target is a one-argument function, so a
     * target with another parameter type fails only when it is invoked.
     */
    override fun invoke(payload: DeepLinkPayload): Any? {
        return when (branch) {
            0 -> (target as Wallet).coroutineScope.async { PayPalReturnLambda1(payload)() }
            1 -> (target as Wallet).coroutineScope.async { PayPalReturnLambda2(payload)() }
            2 -> (target as Wallet).coroutineScope.async { DeepLinkRegistrationLambda4(target, payload)() }
            3 -> (target as Wallet).coroutineScope.async { DeepLinkRegistrationLambda5(target, payload)() }
            4 -> (target as Wallet).coroutineScope.async { DeepLinkRegistrationLambda6(target, payload)() }
            5 -> {
                val wallet = target as Wallet
                // showTaxAsync is not awaited, so the true below means only that the request was
                // started; the same holds for branches 6 and 7.
                wallet.showTaxAsync(wallet.getCoreConfig().getCurrentConfig()?.appDomain)
                CompletableDeferred<Boolean>(true)
            }

            6 -> {
                val wallet = target as Wallet
                wallet.showActivityAsync(wallet.getCoreConfig().getCurrentConfig()?.appDomain)
                CompletableDeferred<Boolean>(true)
            }

            7 -> {
                val wallet = target as Wallet
                wallet.showTransactionsAsync(wallet.getCoreConfig().getCurrentConfig()?.appDomain)
                CompletableDeferred<Boolean>(true)
            }

            else -> (target as (DeepLinkPayload) -> Deferred<*>)(payload)
        }
    }
}
