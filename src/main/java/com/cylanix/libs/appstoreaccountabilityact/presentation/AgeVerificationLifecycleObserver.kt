package com.cylanix.libs.appstoreaccountabilityact.presentation

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import verification.AgeBlocked
import verification.AgeVerificationResult

/**
 * Observes the host app's lifecycle and runs age verification when it starts,
 * unless a verification is already running.
 *
 * When the result requires blocking, [context] is used to launch
 * [AgeBlockingActivity], and every later start launches it again.
 *
 * Lifecycle callbacks are only registered after the first blocking result,
 * so they persist for the rest of the process lifetime.
 */
internal class AgeVerificationLifecycleObserver(
    private val context: Context,
    private val application: Application,
    private val verifyAgeUseCase: suspend () -> AgeVerificationResult,
    private val mainScope: CoroutineScope,
) : DefaultLifecycleObserver {

    private val lifecycleCallbacks: AgeBlockingLifecycleCallbacks = AgeBlockingLifecycleCallbacks()

    @Volatile
    private var verified: Boolean = false

    private var callbacksRegistered: Boolean = false

    private var verificationJob: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        // Once blocked, later starts relaunch directly without verifying again.
        if (verified) {
            AgeBlockingActivity.launch(context)
            return
        }

        // Skips starts that arrive while a check is running, so only one verification runs at a
        // time.
        if (verificationJob?.isActive == true) return
        verificationJob = mainScope.launch {
            when (verifyAgeUseCase()) {
                is AgeBlocked -> {
                    // Set only for AgeBlocked. Any other result leaves it false, so the next start
                    // verifies again.
                    verified = true

                    AgeBlockingActivity.launch(context)

                    // Keeps the single callbacks instance registered at most once per observer.
                    if (!callbacksRegistered) {
                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                        callbacksRegistered = true
                    }
                }

                else -> Unit
            }
        }
    }
}
