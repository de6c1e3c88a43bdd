/*
 * Exposes as lambdas the account hub's wiring to the host: menu-action handling, deep-link
 * registration and user-interaction reporting. Each lambda resolves its services from priroVo's
 * IoC container when invoked, and a missing registration raises IllegalArgumentException.
 */
package com.cylanix.libs.prirovo

import com.cylanix.libs.prirovo.usecase.HandleMenuActionDelegatedUseCase
import account.model.IAccount
import coredeeplinks.ICoreDeepLinks

internal class PriroVoDispatcher(private val priroVo: PriroVo) {
    /**
     * A new use case is built on each call, and the delegate is read lazily, so it reflects
     * priroVo's value at the time of use.
     */
    val handleMenuActionDelegatedUseCase: () -> HandleMenuActionDelegatedUseCase = {
        HandleMenuActionDelegatedUseCase(priroVo.priroVoVelbeVo) {
            priroVo.menuActionDelegate
        }
    }

    val resolveDeepLinks: () -> ICoreDeepLinks = {
        priroVo.coreIoC.resolve(ICoreDeepLinks::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreDeepLinks is registered on CoreIoC")
    }

    val registerDeepLinks: () -> Unit = {
        resolveDeepLinks().registerPath(
            "account/hub",
            deepLinkCallback { appDomain -> priroVo.presentPriroVoAsync(appDomain) },
        )
    }

    val updateUserInteraction: () -> Unit = {
        (
            priroVo.coreIoC.resolve(IAccount::class.java)
                ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")
            ).onUserInteractionDetected()
    }
}
