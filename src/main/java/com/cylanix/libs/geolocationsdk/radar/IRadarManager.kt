package com.cylanix.libs.geolocationsdk.radar

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.RadarSolutionDoc
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Locates the user through the Radar solution.
 */
interface IRadarManager {
    /** Sets Radar up with the solution's publishable key. */
    fun initialize(radarSolutionDoc: RadarSolutionDoc)

    /** Asks Radar for a verified location of the session's user in the region and product area. */
    fun callRadar(sessionId: String, region: String, productArea: ProductArea, flowIdentifier: FlowIdentifier)
}
