/*
 * Wraps any error thrown while reading the selfie image in a MissingFileException and returns it
 * as a failed Single, so it can be used with onErrorResumeNext.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.upload

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import io.reactivex.Single

internal object MissingFileErrorMapper : (Throwable) -> Single<String> {

    override fun invoke(error: Throwable): Single<String> = wrapMissingFile(error)

    fun wrapMissingFile(error: Throwable): Single<String> {
        return Single.error(MissingFileException(error))
    }
}
