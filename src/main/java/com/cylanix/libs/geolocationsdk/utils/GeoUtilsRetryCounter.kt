/*
 * A mutable attempt counter: callers inc after each try, check canRetry against a limit, and reset
 * to start over.
 */
package com.cylanix.libs.geolocationsdk.utils

data class GeoUtilsRetryCounter(
  private var retryCount: Int = 0,
) {
  fun inc() {
    retryCount += 1
  }

  fun attempt(): Int {
    return retryCount
  }

  fun canRetry(maxAttempts: Int): Boolean {
    return retryCount < maxAttempts
  }

  fun reset() {
    retryCount = 0
  }
}
