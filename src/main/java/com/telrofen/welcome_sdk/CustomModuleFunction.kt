/*
 * Reports a custom module's status to the repository on an io thread. Back on the main thread, it
 * either sets the transition state to true and calls advanceToNextModule, or logs the failure and
 * passes it to the listener. The subscription is added to the welcome's shared module composite
 * disposable.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.extensions.dispatch
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.CustomModule
import com.telrofen.welcome_sdk.results.CustomModuleStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.AppLogger

class CustomModuleFunction(
    private val welcome: IncodeWelcome,
    private val module: BaseModule,
    private val listener: IncodeWelcome.OnboardingListener
) :

    (CustomModuleStatus) -> Unit {
    override fun invoke(status: CustomModuleStatus) {
        val disposable = welcome.moduleCompositeDisposable
        // The cast throws ClassCastException if the module given to this function is not a
        // CustomModule.
        welcome.incodeWelcomeRepository.processCustomModule(
            (module as CustomModule).id,
            status
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionSwitchConsumerC({
                // The store is updated before advancing, so the new state is already set when
                // advanceToNextModule runs.
                TransitionStateStore.updateState(
                    TransitionStateStore.TransitionState(
                        true
                    )
                )
                welcome.advanceToNextModule()
            }, 0), FunctionSwitchConsumerC({ processError ->
                AppLogger.e(processError, "processCustomModule failed")
                listener.onError(processError)
            }, 1)).let { observer ->
                disposable.dispatch(observer)
            }
    }
}
