/*
 * Continues onboarding after a session check. For a valid session, the session and flow configs
 * are stored in the current Session. A completable running TripleSwitchRunnable is then
 * subscribed, with errors routed to the onboarding listener's error consumer, and passed to
 * dispatch along with moduleCompositeDisposable. An invalid session is reported as a user
 * cancellation.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.commons.extensions.dispatch
import com.telrofen.welcome_sdk.commons.utils.SdkUtils2

internal class StartHandler(
    private val sessionConfig: SessionConfig,
    private val flowConfig: FlowConfig?,
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val listener: IncodeWelcome.OnboardingListener,
) : (Boolean) -> Unit {

    fun onSessionChecked(sessionValid: Boolean) {
        if (sessionValid) {
            val current = Session.instance()
            with(current) {
                // store is called before the runnable's completable is built and subscribed.
                store(sessionConfig, flowConfig)
                dispatch(
                    welcome.moduleCompositeDisposable,
                    io.reactivex.internal.operators.completable.b_2(
                        TripleSwitchRunnable(welcome, context, flowConfig, listener, 0),
                        3,
                    ).m(
                        SdkUtils2.ErrorHandlers.errorConsumer(welcome.onboardingListener),
                        SdkUtils2.completeAction,
                    ),
                )
            }
        } else {
            // This uses welcome.onboardingListener rather than the listener passed to the
            // constructor, and the safe call does nothing when it is null.
            welcome.onboardingListener?.onUserCancelled()
        }
    }

    override fun invoke(sessionChecked: Boolean) {
        onSessionChecked(sessionChecked)
    }

    companion object {
        /**
         * start and startModules only forward their arguments, unchanged, to
         * welcome.handleModules.
         */
        fun start(
            welcome: IncodeWelcome,
            context: Context,
            config: FlowConfig?,
            listener: IncodeWelcome.OnboardingListener,
        ) {
            startModules(welcome, context, config, listener)
        }

        private fun startModules(
            welcome: IncodeWelcome,
            context: Context,
            config: FlowConfig?,
            listener: IncodeWelcome.OnboardingListener,
        ) {
            welcome.handleModules(context, config, listener)
        }
    }
}
