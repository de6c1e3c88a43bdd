package handlers

import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.libs.prirovo.PriroVo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

/**
 * Runs when the account hub's modal is disposed: the modal leaves the hub's presented list, the next
 * presentation starts from a fresh modal reference, and the caller's deferred completes.
 */
class DisposeHandler(
    private val modalRef: Ref.ObjectRef<CompletableDeferred<ModalContentViewModel?>>,
    private val variant: Int,
    private val deferredResult: CompletableDeferred<Unit>,
    private val presentation: ModalContentViewModel,
) : () -> Unit {
    override fun invoke() {
        PriroVo.listeners.removeAll { it.get() == null || it.get() == presentation }
        modalRef.element = CompletableDeferred()
        deferredResult.complete(Unit)
    }
}
