package com.cylanix.core.libs.accountsession.usecase

import android.content.Context
import app.auth.RefreshableSession
import app.navigation.UserOnboardingRoute
import app.navigation.WebViewPluginHolder
import com.cylanix.core.libs.wallet.Wallet
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.coremodules.ioc.IocContainer
import com.cylanix.coremodules.webview.plugins.Capability
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.cylanix.core.libs.accountsession.store.SessionEventEmitter
import org.json.JSONObject

class OnboardUserWithUIUseCase internal constructor(
    private val coreIoC: IocContainer,
    private val coroutineScope: CoroutineScope,
    private val presentModalSessionWebViewUseCase: PresentModalSessionWebViewUseCase,
    private val coreWebViewSessionCache: SessionEventEmitter
) {

    /**
     * Held weakly so this use case does not keep the presented modal reachable.
     */
    private var presenterRef: WeakReference<ModalContentViewModel?>? = null
    private var session: RefreshableSession? = null
    private var previousSession: RefreshableSession? = null
    private var pendingResult: CompletableDeferred<RefreshableSession?>? = null
    private var job: Job? = null

    // Dismisses the modal and, when the web flow hints "present-deposit", opens the deposit flow
    private val handleFlowCompleteMessage: (String?, String?, String?, ModalContentViewModel?, Context?) -> Unit
        get() = { _, _, message, _, _ ->
            presenterRef?.get()?.dismiss()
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

    /**
     * Shows the onboarding pages for [session] and waits until they are dismissed: the session that
     * the dismissal settles on, or null.
     */
    suspend fun getAsync(session: RefreshableSession): RefreshableSession? {
        previousSession = session
        this.session = null
        val result = CompletableDeferred<RefreshableSession?>().also { pendingResult = it }
        job = coroutineScope.launch { presentOnboarding(session) }
        return result.await()
    }

    private fun updateSession(session: RefreshableSession) {
        this.session = session
    }

    private suspend fun presentOnboarding(sessionFromApi: RefreshableSession) {
        val webViewPlugin = WebViewPluginHolder.flowCompletePlugin.value as Capability
        // The session's tokens and id reach the web view as cookies under these names.
        val cookies = mapOf(
            "X-Auth-Token" to sessionFromApi.authToken.jwt,
            "X-Login-Token" to sessionFromApi.loginToken.jwt,
            "Session-ID" to sessionFromApi.sessionId,
        )

        val modal = presentModalSessionWebViewUseCase.execute(
            screen = UserOnboardingRoute.userOnboarding,
            onDismiss = ::onDismiss,
            capabilities = mapOf(
                webViewPlugin to { name: String, origin: String, message: String?, viewModel: ModalContentViewModel, context: Context ->
                    presenterRef = WeakReference(viewModel)
                    handleFlowCompleteMessage.invoke(name, origin, message, viewModel, context)
                },
            ),
            cookies = cookies,
        ).await()

        // The await resumes only once the modal is gone, with no modal; while it is shown, the
        // flow-complete handler above holds the modal that it is handed.
        presenterRef = WeakReference(modal)
    }
    fun onDismiss() {
        // a previous session is reused unless its MFA is required and not yet completed
        val effectiveSession = when {
            // A session stored through updateSession always takes priority over the previous one.
            this.session != null -> this.session
            this.previousSession != null && (
                this.previousSession?.mfa?.isRequired != true ||
                    this.previousSession?.mfa?.isCompleted == true
                ) -> this.previousSession
            else -> null
        }

        this.job?.cancel()
        // With no qualifying session the waiter receives null; a later dismiss cannot change an
        // already completed result.
        this.pendingResult?.complete(effectiveSession)
    }

    /** Opens the wallet's deposit flow for the configured product. */
    private suspend fun presentDeposit() {
        coreIoC.resolve(Wallet::class.java)?.depositFundsAsync(null)?.await()
    }

    private fun handleFlowCompleteMessage() {
        // Only the launch call is wrapped; exceptions thrown inside the coroutine go to the scope,
        // not here.
        runCatching {
            coroutineScope.launch {
                // The wallet fetch waits for the dismiss result; with no pending result it
                // proceeds at once.
                pendingResult?.await()
                coreIoC.resolve(Wallet::class.java)?.getBalancesAsync()?.await()
            }
        }
    }
}
