package com.cylanix.core.libs.wallet

import kotlinx.coroutines.Deferred

/**
 * What a wallet deep link runs when it does not resume an interchecks flow: opens a page.
 */
fun interface RouteAction {
    fun action(): Deferred<*>
}
