/*
 * Turns some upload failures into a ConsentResult that carries the error, so the sync chain
 * finishes with a result. All other errors keep the chain failing.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.upload

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.NetworkErrorChecker
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResult
import io.reactivex.Single

internal object UploadErrorMapper : (Throwable) -> Single<ConsentResult> {

    override fun invoke(error: Throwable): Single<ConsentResult> = mapError(error)


    // Bad requests, errors accepted by NetworkErrorChecker and missing files become a result;
    // any other error is propagated.
    fun mapError(error: Throwable): Single<ConsentResult> {
        return when {
            // Example: a MissingFileException from the image-read step matches the third test and
            // becomes ConsentResult(error).
            error.isBadRequestError() ||
                NetworkErrorChecker.isUnrecoverable(NetworkErrorChecker.extractError(error)) ||
                error is MissingFileException ->
                Single.just(ConsentResult(error))

            else -> Single.error(error)
        }
    }
}
