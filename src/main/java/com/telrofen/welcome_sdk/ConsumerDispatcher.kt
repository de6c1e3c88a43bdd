package com.telrofen.welcome_sdk

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Lambda

// Routes each emitted value to the IncodeWelcome handler selected by kind.
class ConsumerDispatcher(
    @JvmField val target: Lambda<*>,
    @JvmField val kind: Int,
) : Consumer<Any> {

    /**
     * SAM override: accept the emitted payload and forward to the
     * per-kind static helper selected by `kind`.
     */
    override fun accept(t: Any?) {
        // Each kind must match the handler type held in target, or the cast throws
        // ClassCastException on the first emission. Any kind outside 0–4 goes to the setup-failure
        // handler.
        when (kind) {
            0 -> IncodeWelcome.handleCurpResult(target as CurpResultHandler, t)
            1 -> IncodeWelcome.handleScoreError(target as ScoreErrorHandler, t)
            2 -> IncodeWelcome.handleGeolocation(target as GeolocationHandler, t)
            3 -> IncodeWelcome.applyServerConfig(target as ServerConfigHandler, t)
            4 -> IncodeWelcome.handleVideoSelfieResult(target as VideoSelfieResultHandler, t)
            else -> IncodeWelcome.OnboardingSessionHandler.invokeCompletion(target as SetupFailureHandler, t)
        }
    }
}
