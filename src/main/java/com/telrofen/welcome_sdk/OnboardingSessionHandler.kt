/*
 * Starts the setup work that follows the creation of an onboarding session and forwards the user's
 * cancellation and errors to the supplied OnboardingListener. On creation, welcome.flowType picks
 * one of two reactive chains. Each chain fetches data on the io scheduler and handles the result
 * on the Android main thread. Each chain's subscription is passed with
 * welcome.moduleCompositeDisposable to dispatch.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.commons.extensions.dispatch
import com.telrofen.welcome_sdk.commons.utils.SdkUtils2
import com.telrofen.welcome_sdk.data.FlowType
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import com.telrofen.welcome_sdk.modules.Modules
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class OnboardingSessionHandler(
    private val welcome: IncodeWelcome,
    private val sessionConfig: SessionConfig,
    private val modules: Modules,
    private val useFlow: Boolean,
    private val context: Context,
    private val moduleState: EventCallback,
    private val listener: IncodeWelcome.OnboardingListener
) : OnboardingSessionListener {

    override fun onOnboardingSessionCreated(sessionID: String?, sessionToken: String?, sessionFlow: String) {

        when(welcome.flowType) {
            // FLOW path: the flow configuration is fetched and passed through PrefillFetcher on
            // the io thread. It is then moved to the main thread, so SessionStartAction's work
            // runs there. Errors from the chain go to SetupFailureHandler.
            FlowType.FLOW -> {
                welcome.moduleCompositeDisposable dispatch welcome.incodeWelcomeRepository
                    .fetchFlowConfiguration()
                    .subscribeOn(Schedulers.io())
                    .flatMapSingle(PrefillFetcher(welcome))
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapCompletable(
                        SessionStartAction(sessionConfig, modules, welcome, useFlow, context, moduleState)
                    )
                    .m(
                        SetupFailureHandler(welcome, moduleState), SdkUtils2.emptyAction
                    )
            }
            else -> {
                // Every other flow type reads workflowInfo instead. WorkflowInfoHandler receives
                // the result on the main thread, and SetupErrorHandler receives any error.
                welcome.moduleCompositeDisposable dispatch welcome.incodeWelcomeRepository
                    .workflowInfo
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        WorkflowInfoHandler(welcome, context, sessionConfig, moduleState),
                        SetupErrorHandler(welcome, moduleState)
                    )
            }
        }
    }

    /**
     * Cancellation and errors reach the listener unchanged, whichever flow type is active.
     */
    override fun onUserCancelled() {
        listener.onUserCancelled()
    }

    override fun onError(e: Throwable) {
        listener.onError(e)
    }
}
