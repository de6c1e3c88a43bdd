/*
 * Builds headless ID and selfie scan controllers from the shared Koin container, passes each to
 * the onboarding listener, and holds the newest of each kind until cleanup nulls both.
 */
package com.telrofen.welcome_sdk

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.id_capture.non_ui.NonUiIdScanController
import com.telrofen.welcome_sdk.ui.selfie_capture.non_ui.NonUiSelfieScanController
import di.Koin

@Keep
class NonUiHandler(
    private val onboardingListener: IncodeWelcome.OnboardingListener,
    val koin: Koin
) {
    var nonUiIdScanController: NonUiIdScanController? = null
    var nonUiSelfieScanController: NonUiSelfieScanController? = null

    fun cleanup() {
        nonUiIdScanController = null
        nonUiSelfieScanController = null
    }

    fun startId(idScan: IdScan) {
        NonUiIdScanController(koin, idScan).apply {
            // The listener runs before the field is assigned, so during this callback the field
            // still holds the previous controller or null.
            onboardingListener.onIdScanReady(this)
            nonUiIdScanController = this
        }
    }

    fun startSelfie(selfieScan: SelfieScan) {
        NonUiSelfieScanController(koin, selfieScan).apply {
            onboardingListener.onSelfieScanReady(this)
            nonUiSelfieScanController = this
        }
    }
}
