/*
 * Handles a module or its absence. Given a module, it only sends the module-opened event. Given
 * none, it subscribes to awaitAllStreamsSuccessfullyClosed on an io thread, observes on the main
 * thread, runs a SwitchRunnableTriple on completion and hands the results to SdkUtils2 callbacks.
 * The companion's onFinishModule reports the end of a section or of the whole onboarding.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.utils.SdkUtils2
import com.telrofen.welcome_sdk.modules.BaseModule
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ModuleStartFunction(
    private val module: BaseModule?,
    private val welcome: IncodeWelcome,
    private val listener: IncodeWelcome.OnboardingListener,
    private val sectionName: String?
) : () -> Unit {
    override fun invoke() {
        // doOnComplete runs its action before the completion callback passed to subscribe is
        // called.
        if (module == null) {
            welcome.videoStreamingManager.awaitAllStreamsSuccessfullyClosed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(SwitchRunnableTriple(welcome, 0, sectionName, listener))
                .subscribe(SdkUtils2.listenerCallback(listener), SdkUtils2.DEFAULT_CALLBACK)
        } else welcome.sendModuleOpenedEvent(module)
    }
    companion object {
        // Stops motion tracking, hides the loader and reports either the finished section or the whole onboarding.
        @JvmStatic
        fun onFinishModule(
            welcome: IncodeWelcome,
            sectionName: String?,
            listener: IncodeWelcome.OnboardingListener
        ) {
            with(welcome) {
                // Because of the safe call, motion tracking is stopped only when a movement
                // detector exists.
                movementDetector?.stopMotionDataTracking()
                hideTransitionLoader()
                if (sectionName != null) {
                    listener.onOnboardingSectionCompleted(sectionName)
                } else {
                    listener.onSuccess()
                }
            }
        }

    }
}
