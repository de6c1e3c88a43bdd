/*
 * Builds the Sift configuration once from an account id and beacon key, and passes calls that set
 * or clear the user id straight to Sift.
 */
package analytics

import siftscience.android.Sift

class SiftWrapper(accountId: String, beaconKey: String): FraudDetector, SolraTecWrapper {
  val config: Sift.Config

  init {
    config =
      Sift.Config.Builder()
        .withAccountId(accountId)
        .withBeaconKey(beaconKey)
        .build()
  }

  override fun setUserId(userId: String) = Sift.setUserId(userId)

  override fun unsetUserId() = Sift.unsetUserId()
}
