package com.cylanix.libs.prirovo

import com.cylanix.core.libs.velbevo.ModalContentViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * The close button of the account hub's modal: once the modal is shown, dismisses it.
 */
class PriroVoModalCallbacks(
    private val variant: Int,
    private val priroVo: PriroVo,
    private val modalRef: Ref.ObjectRef<CompletableDeferred<ModalContentViewModel?>>,
) : () -> Unit {
    override fun invoke() {
        priroVo.coroutineScope.launch { modalRef.element.await()?.dismiss() }
    }
}
