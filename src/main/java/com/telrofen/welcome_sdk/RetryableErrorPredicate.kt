package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import kotlin.jvm.functions.Function1

/**
 * Determines whether a given throwable is a bad request error or a [MissingFileException].
 *
 * @param throwable The throwable to be checked.
 * @return `true` if the throwable matches, `false` otherwise.
 */
internal object RetryableErrorPredicate : Function1<Throwable, Boolean> {
  /**
   * Bad request errors are checked first; any other throwable matches only when it is a
   * MissingFileException, subclasses included.
   */
  fun isRetryableError(throwable: Throwable): Boolean {
    return if (throwable.isBadRequestError()) true else throwable is MissingFileException
  }

  override fun invoke(throwable: Throwable): Boolean = isRetryableError(throwable)
}
