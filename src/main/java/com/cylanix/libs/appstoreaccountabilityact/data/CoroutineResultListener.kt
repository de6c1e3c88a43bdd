/*
 * Adapts three callback styles onto one CancellableContinuation: Play task failures, a
 * ResultObserver and a Retrofit Callback. Play failures resume normally with an AgeSignalsFailure
 * that carries a code, message and retry flag, so callers receive them as values. Observer and
 * Retrofit errors resume with the exception instead. Each instance should serve one request,
 * because a continuation can be resumed only once.
 */
package com.cylanix.libs.appstoreaccountabilityact.data

import app.rx.disposables.DisposableHandle
import app.rx.observers.ResultObserver
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.agesignals.AgeSignalsException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoroutineResultListener(
    private val continuation: CancellableContinuation<Any?>,
) : OnFailureListener, ResultObserver<Any?>, Callback<Any?> {

    override fun onFailure(e: Exception) {
        // Skips a continuation that was already cancelled or resumed, so a late failure does
        // nothing.
        if (continuation.isActive) {
            val ageSignalsException = e as? AgeSignalsException
            // Exceptions that are not AgeSignalsException fall back to -100, which maps to the
            // unknown internal error message.
            val code = ageSignalsException?.errorCode ?: -100

            val message = when (code) {
                -1 -> "Play Store app version is outdated"
                -2 -> "Play Store is not installed or enabled"
                -3 -> "No network connection available"
                -4 -> "Play Services is unavailable or outdated"
                -5 -> "Failed to bind to age signals service"
                -6 -> "Play Store needs to be updated"
                -7 -> "Play Services needs to be updated"
                -8 -> "Transient client error occurred"
                -9 -> "App was not installed from Play Store"
                -100 -> "Unknown internal error occurred"
                else -> "Unknown error (code: $code)"
            }

            // This flag decides whether AgeSignalsPolicy asks again.
            val isRetryable = code in AgeRangeConstants.AgeRange

            continuation.resume(AgeSignalsFailure(code, message, isRetryable))
        }
    }

    override fun onSubscribe(handle: DisposableHandle) {
        // Ties the subscription's lifetime to the coroutine, so cancelling the coroutine disposes
        // the subscription.
        continuation.invokeOnCancellation { handle.dispose() }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // Resume with the error
        continuation.resumeWithException(t)
    }

    override fun onError(e: Throwable) {
        // Resume with the error
        continuation.resumeWithException(e)
    }

    /**
     * Retrofit calls this for HTTP error statuses too, so callers must check the response
     * themselves.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Resume with the whole response
        continuation.resume(response)
    }

    override fun onSuccess(value: Any?) {
        continuation.resume(value)
    }
}
