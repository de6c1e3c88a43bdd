/*
 * Obtains a session through a modal web flow. getAsync creates a deferred, subscribes to
 * coreWebViewSessionCache events and launches the presentation step; each emitted session is
 * stored in session and completes the pending deferred. completePending lets the modal finish the
 * request with null when it closes without a session. onSessionChanged cancels the pending
 * request, dismisses the presenter and stops collection. These mutable fields are shared between
 * all three paths.
 */
package com.cylanix.core.libs.accountsession.usecase

import account.model.SessionAction
import android.content.Context
import app.auth.RefreshableSession
import com.cylanix.core.libs.accountsession.store.SessionEventEmitter
import com.cylanix.core.libs.accountsession.store.SessionListener
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import coreioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class GetSessionWithUIUseCase(
    internal val coreIoC: CoreIoC,
    private val coroutineScope: CoroutineScope,
    internal val presentModalSessionWebViewUseCase: PresentModalSessionWebViewUseCase,
    private val coreWebViewSessionCache: SessionEventEmitter
) : SessionListener {

    /**
     * The last session received from the event stream; it is kept after the request completes.
     */
    @JvmField internal var session: RefreshableSession? = null
    @JvmField internal var pendingSession: CompletableDeferred<Result<RefreshableSession?>>? = null
    @JvmField internal var activePresenter: ModalContentViewModel? = null
    /**
     * Collects coreWebViewSessionCache events; it is cancelled and replaced on each getAsync call.
     */
    @JvmField internal var sessionJob: Job? = null

    /** Completes the pending request with [session]: null when the modal closed without one. */
    fun completePending(session: RefreshableSession?) {
        // Does nothing when no request is pending. complete also has no effect on a deferred that
        // is already completed or cancelled.
        pendingSession?.complete(Result.success(session))
    }

    fun getAsync(
            hint: SessionAction,
            productKey: String,
            cookies: Map<String, String>,
            queryParams: String?
        ): CompletableDeferred<Result<RefreshableSession?>> {
            val completableDeferred = CompletableDeferred<Result<RefreshableSession?>>()
            // Each call cancels and replaces the pending deferred and its collector, so only the
            // most recent request is completed by an emission.
            pendingSession?.cancel()
            sessionJob?.cancel()
            pendingSession = completableDeferred

            sessionJob = coreWebViewSessionCache.events
                .asSharedFlow()
                .onEach { newSession ->
                    session = newSession
                    // Reads the field rather than the local deferred, so an emission completes
                    // whichever request is pending now. Emissions after completion are ignored.
                    pendingSession?.complete(Result.success(newSession))
                }
                .launchIn(coroutineScope)

            coroutineScope.launch {
                GetSessionWithUIUseCaseGetAsync2(hint, queryParams.orEmpty(), this@GetSessionWithUIUseCase, cookies)()
            }

            return completableDeferred
        }

    // Dismisses the modal and, when the web flow hints "present-deposit", opens the deposit flow
    internal val handleFlowCompleteMessage: (String?, String?, String?, ModalContentViewModel?, Context?) -> Unit
        get() = { _, _, message, _, _ ->
            activePresenter?.dismiss()
            runCatching {
                // Null, blank or literal "undefined" messages skip parsing. Malformed JSON throws
                // inside runCatching and is dropped, so the dismissal above is the only effect.
                if (!message.isNullOrBlank() && message.toString() != "undefined" &&
                    JSONObject(message).optString("hint", "") == "present-deposit"
                ) {
                    coroutineScope.launch { GetSessionWithUIUseCaseHandleFlowCompleteMessage11(this@GetSessionWithUIUseCase)() }
                }
            }
        }

    /**
     * Cancelling the deferred makes an awaiting caller get CancellationException instead of a
     * Result.
     */
    override fun onSessionChanged(productKey: String) {
        pendingSession?.cancel()
        activePresenter?.dismiss()
        sessionJob?.cancel()
    }

}
