package com.cylanix.core.libs.accountsession.usecase

import android.content.Context
import app.auth.RefreshableSession
import com.cylanix.core.libs.accountsession.store.SessionEventEmitter
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import coreioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference

class OnboardUserWithUIUseCase(
    private val coreIoC: CoreIoC,
    private val coroutineScope: CoroutineScope,
    private val presentModalSessionWebViewUseCase: PresentModalSessionWebViewUseCase,
    private val coreWebViewSessionCache: SessionEventEmitter
) {

    private var session: RefreshableSession? = null
    private var previousSession: RefreshableSession? = null

    private var pendingResult: CompletableDeferred<Result<RefreshableSession?>>? = null
    private var job: Job? = null
    /**
     * Weak reference, so holding the presenter does not keep the modal's view model alive; a
     * collected presenter makes dismiss a no-op.
     */
    private var presenterRef: WeakReference<ModalContentViewModel?> = WeakReference(null)

    // Dismisses the modal and, when the web flow hints "present-deposit", opens the deposit flow
    private val handleFlowCompleteMessage: (String?, String?, String?, ModalContentViewModel?, Context?) -> Unit
        get() = { _, _, message, _, _ ->
            presenterRef.get()?.dismiss()
            runCatching {
                // Only a JSON message whose hint is "present-deposit" opens deposit; blank,
                // "undefined" or unparsable messages only dismiss the modal.
                if (!message.isNullOrBlank() && message.toString() != "undefined" &&
                    JSONObject(message).optString("hint", "") == "present-deposit"
                ) {
                    coroutineScope.launch { presentDeposit() }
                }
            }
        }

}
