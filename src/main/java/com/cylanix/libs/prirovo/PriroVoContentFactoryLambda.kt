/*
 * Adapts a launch callback into a suspending function of CoroutineScope. Invoking it ignores the
 * scope and passes the stored component to onLaunched.
 */
package com.cylanix.libs.prirovo

import com.cylanix.libs.prirovo.di.PriroVoComponent
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the component to the launch callback.
 */
class PriroVoContentFactoryLambda(private val onLaunched: (component: PriroVoComponent) -> Unit, private val component: PriroVoComponent) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onLaunched(this.component)
    }
}
