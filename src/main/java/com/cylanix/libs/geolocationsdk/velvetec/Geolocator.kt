/*
 * Holds the use cases, VelveTec API client and event bus publisher that location requests work
 * with. The internal constructor fills all seven from its arguments, while the public no-argument
 * constructor leaves them unset.
 */
package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.usecases.GeolocationUseCase
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLicenseUseCase
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase
import com.cylanix.libs.geolocationsdk.usecases.ManualRequestQueueUseCase

class Geolocator() {

    /**
     * Each lateinit field throws UninitializedPropertyAccessException if read before it is
     * assigned, as happens after the public no-argument constructor unless the fields are set
     * elsewhere first.
     */
    internal lateinit var flowUseCase: ManualFlowUseCase
    internal lateinit var licenseUseCase: LegacyVelveTecLicenseUseCase
    internal lateinit var locationUseCase: LegacyVelveTecLocationUseCase
    internal lateinit var geolocationUseCase: GeolocationUseCase
    internal lateinit var requestQueueUseCase: ManualRequestQueueUseCase
    internal lateinit var api: VelveTecAPI

    internal lateinit var bus: EventBusPublisher

    /**
     * Calls this() first, then assigns every field, so an instance built this way has all
     * dependencies ready.
     */
    internal constructor(
        geoLocationFlowUseCase: ManualFlowUseCase,
        legacyVelveTecLicenseUseCase: LegacyVelveTecLicenseUseCase,
        legacyVelveTecLocationUseCase: LegacyVelveTecLocationUseCase,
        geoLocationUseCase: GeolocationUseCase,
        manualRequestQueueUseCase: ManualRequestQueueUseCase,
        velveTecAPI: VelveTecAPI,
        eventBus: EventBusPublisher
    ) : this() {
        flowUseCase = geoLocationFlowUseCase
        licenseUseCase = legacyVelveTecLicenseUseCase
        locationUseCase = legacyVelveTecLocationUseCase
        geolocationUseCase = geoLocationUseCase
        requestQueueUseCase = manualRequestQueueUseCase
        api = velveTecAPI
        bus = eventBus
    }
}
