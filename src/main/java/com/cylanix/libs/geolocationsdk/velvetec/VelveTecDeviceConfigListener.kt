/*
 * Posts LocationDisabled to the bus for each location-services-disabled callback, passing along
 * the service types, which may be null, and always returns false to the client.
 */
package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.events.LocationDisabled
import com.velvetec.client.VelveTecClientDeviceConfigListener
import com.velvetec.client.IVelveTecClient

class VelveTecDeviceConfigListener(
    val bus: EventBusPublisher,
) : VelveTecClientDeviceConfigListener {

    override fun onLocationServicesDisabled(serviceTypes: Set<IVelveTecClient.LocationServiceType>?): Boolean {
        bus.post(
            LocationDisabled(serviceTypes)
        )
        return false
    }

}
