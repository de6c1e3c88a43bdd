/*
 * Holds one geolocation request as a flow-tied event, along with an optional device-time snapshot.
 * matchesRequest compares license, user, session and product area, and also compares license name
 * unless a feature flag says to skip it.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class RequestGeolocation(
    val licenseName: String,
    val license: String,
    val userId: String,
    val sessionId: String,
    val region: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
    val featureFlagManager: IFeatureFlagManager
) : IFlowAwareEvent {

    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode and copy.
     * It stays null until snapshotDeviceTime runs.
     */
    private var deviceTimeSnapshot: Long? = null

    fun snapshotDeviceTime() {
        deviceTimeSnapshot = System.currentTimeMillis()
    }

    /**
     * With no snapshot taken, this returns the current time, so repeated calls can return
     * different values.
     */
    fun getDeviceTimeSnapshot(): Long = deviceTimeSnapshot ?: System.currentTimeMillis()

    /**
     * Region is never compared, so two requests that differ only in region still match.
     */
    private fun checkRequestValues(oldValues: RequestGeolocation): Boolean {

        return this.license == oldValues.license
                && this.userId == oldValues.userId
                && this.sessionId == oldValues.sessionId
                && this.productArea == oldValues.productArea
    }

    fun matchesRequest(other: RequestGeolocation): Boolean {
        // The flag is read from this request's manager, not from the manager of other.
        val requestsWithDifferentLicenseNameAreEquivalent =
            featureFlagManager.getFeatureFlagValue(FeatureFlag.VelveTecRequestsWithDifferentLicenseNameAreEquivalent)
                .getAsBoolean()

        return if (requestsWithDifferentLicenseNameAreEquivalent) {
            // check without license name
            checkRequestValues(other)
        } else {
            this.licenseName == other.licenseName && checkRequestValues(other)
        }
    }
}
