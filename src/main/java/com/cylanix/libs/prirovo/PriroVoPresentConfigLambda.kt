/*
 * Waits until the modal tracked in modalRef has been presented, then dismisses it. Nothing happens
 * if that deferred completes with null.
 */
package com.cylanix.libs.prirovo

import com.cylanix.core.libs.velbevo.ModalContentViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class PriroVoPresentConfigLambda(private val modalRef: Ref.ObjectRef<CompletableDeferred<ModalContentViewModel?>>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        modalRef.element?.await()?.dismiss()
    }
}
