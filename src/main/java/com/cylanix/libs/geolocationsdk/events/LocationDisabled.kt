package com.cylanix.libs.geolocationsdk.events

import com.velvetec.client.IVelveTecClient

/**
 * Event fired when the location services are disabled on the device.
 * 
 * @param serviceTypes The location service types, if any.
 */
data class LocationDisabled(val serviceTypes: Set<IVelveTecClient.LocationServiceType>?)
