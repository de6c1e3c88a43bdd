package com.telrofen.welcome_sdk

import kotlin.jvm.functions.Function1
import logging.AppLogger

/**
 * A [Function1] that takes a [Throwable] as an argument and returns a [Boolean].
 * This predicate decides whether an error of the synchronization is swallowed.
 *
 * @param e The [Throwable] that occurred during synchronization.
 * @return `true` if the error should be swallowed, `false` otherwise.
 */
internal class SyncRetryPredicate(
  private val expectedCount: Int,
  private val outer: OnboardingFlowController
) : Function1<Throwable, Boolean> {

  /**
   * Logs the error and checks whether the expected count of items is greater than the current count.
   *
   * @param e The [Throwable] that occurred during synchronization.
   * @return `true` if the error should be swallowed, `false` otherwise.
   */
  fun shouldRetry(e: Throwable): Boolean {
    // Logged before the decision, so every sync error is recorded even when it is swallowed.
    AppLogger.instance.e(e, "Error occurred while syncing.")
    val actualCount = (outer.getSyncedSessions().current() as List<*>).size
    // Swallows the error only while fewer sessions are synced than items were given: 3 items with
    // 2 synced returns true; 3 with 3 returns false, and the error propagates.
    return expectedCount > actualCount
  }

  /**
   * Invokes the [shouldRetry] method with a [Throwable] as an argument.
   *
   * @param p1 The [Throwable] to be checked.
   * @return `true` if the error should be swallowed, `false` otherwise.
   */
  override fun invoke(p1: Throwable): Boolean = shouldRetry(p1)
}
