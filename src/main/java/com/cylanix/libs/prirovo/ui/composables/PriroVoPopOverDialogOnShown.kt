/*
 * Acts as a suspending block that calls the caller's onShown callback and returns Unit right away,
 * without suspending.
 */
package com.cylanix.libs.prirovo.ui.composables

class PriroVoPopOverDialogOnShown(
    val onShown: () -> Unit
) : kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Unit>): Any? {
        onShown()
        return Unit
    }
}
