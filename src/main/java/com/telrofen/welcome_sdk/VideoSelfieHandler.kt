package com.telrofen.welcome_sdk

import androidx.core.util.Consumer
import android.os.SystemClock
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import ff.e_2

class VideoSelfieHandler(
    private val welcome: IncodeWelcome,
    private val callback: Consumer<VideoSelfieResult>,
    private val listener: BaseListener
) : Function1<VideoSelfieResult, Unit> {

    /**
     * Runs d() on the module disposable first, for every result code, even codes that reach no
     * callback or listener.
     */
    override operator fun invoke(result: VideoSelfieResult) {
        welcome.moduleCompositeDisposable.d()
        e_2.a.d("videoSelfieBus subscribe called, result: %s", result)
        when (result.resultCode) {
            // An emulator-detected result goes to the callback exactly as a success does.
            ResultCode.SUCCESS, ResultCode.EMULATOR_DETECTED -> {
                callback.accept(result)
            }
            ResultCode.ERROR -> {
                // A permission denial skips the callback but still reaches listener.onError.
                if (result.error !is IncodeException.PermissionNotGranted) {
                    callback.accept(result)
                }
                listener.onError(welcome.getResultError(result))
            }
            ResultCode.USER_CANCELLED -> {
                listener.onUserCancelled()
            }
            else -> {
            }
        }
    }

    companion object {
        var elapsedCallCount = 0
        var cachedElapsedRealtime = 0
        private val MAGIC = 5196899

        // Reads the clock again only once every MAGIC calls, otherwise returns the cached value
        fun cachedElapsedTime(): Int {
            // The count is read before it is incremented, so the very first call (count 0) always
            // reads the clock.
            val remainder = elapsedCallCount % MAGIC
            elapsedCallCount++
            if (remainder != 0) {
                return cachedElapsedRealtime
            }
            cachedElapsedRealtime = SystemClock.elapsedRealtime().toInt()
            return cachedElapsedRealtime
        }
    }
}
