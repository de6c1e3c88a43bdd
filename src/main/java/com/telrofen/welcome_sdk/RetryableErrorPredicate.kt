package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import kotlin.jvm.functions.Function1

/**
 * Determines whether a given throwable is a bad request error or a [MissingFileException].
 *
 * @param t The throwable to be checked.
 * @return `true` if the throwable matches, `false` otherwise.
 */
internal object RetryableErrorPredicate : Function1<Throwable, Boolean> {
  /**
   * Bad request errors are checked first; any other throwable matches only when it is a
   * MissingFileException, subclasses included.
   */
  fun isRetryableError(t: Throwable): Boolean {
    return if (t.isBadRequestError()) true else t is MissingFileException
  }

  override fun invoke(p1: Throwable): Boolean = isRetryableError(p1)
}
