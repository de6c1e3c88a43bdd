package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process

import io.reactivex.Single
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.NetworkErrorChecker
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode

/**
 * Utility object for mapping network errors to `IdProcessResult` objects.
 * This object provides a method to convert specific error types into corresponding `IdProcessResult` instances,
 * which are then wrapped in a `Single` for reactive programming.
 */
internal object ProcessIdErrorMapper {
    /**
     * Maps a [Throwable] to a [Single] of [IdProcessResult].
     *
     * @param error The [Throwable] to be mapped.
     * @return A [Single] emitting an [IdProcessResult] if the error is recoverable, or an error [Single] if it's not.
     */
    fun mapError(error: Throwable): Single<IdProcessResult> {
        // Bad-request errors and handled status codes become an ERROR result that can be saved.
        // Any other error is passed on and fails the step.
        return if (!error.isBadRequestError() &&
            !NetworkErrorChecker.isHandledStatusCode(NetworkErrorChecker.getStatusCode(error))
        ) {
            Single.error(error)
        } else {
            // The original error is attached so the saved result keeps its cause.
            Single.just(IdProcessResult(ResultCode.ERROR, null).apply { this.error = error })
        }
    }
}
