package analytics

/**
 * The fraud detection SDK as the bridge actions see it: ties its events to a user or stops doing so.
 */
interface FraudDetector {
  fun setUserId(userId: String)

  fun unsetUserId()
}
