/*
 * Decides whether a menu item may be shown: only the login and security item depends on
 * biometrics, and it shows only when availability is DATA.
 */
package com.cylanix.libs.prirovo.usecase

import biometrics.IAccountBiometrics
import com.cylanix.core.libs.accountbiometrics.contract.BiometricsAvailability
import coreioc.CoreIoC

internal class IsItemAllowedUseCase(private val coreIoC: CoreIoC) {

  private var biometricsAvailability: BiometricsAvailability? = null

  suspend fun execute(itemId: String): Boolean {
    // Availability is fetched once and then kept; without IAccountBiometrics, every item is
    // refused and the lookup is retried next call.
    if (biometricsAvailability == null) {
      val biometrics = coreIoC.resolve(IAccountBiometrics::class.java)
      biometrics?.run {
        biometricsAvailability = getBiometricsAvailability().await()
      } ?: return false
    }

    if (itemId !in listOf(MENU_LOGIN_AND_SECURITY)) return true
    return biometricsAvailability == BiometricsAvailability.DATA
  }
}

private const val MENU_LOGIN_AND_SECURITY = "LOGIN_AND_SECURITY"
