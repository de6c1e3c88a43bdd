/*
 * Stand-in for the VelveTec geolocation SDK's device-config listener (VelveTec, not served). The
 * answer says whether the client should go on with the request although the services are off.
 */
package com.velvetec.client;

import java.util.Set;

public interface VelveTecClientDeviceConfigListener {
    boolean onLocationServicesDisabled(Set<IVelveTecClient.LocationServiceType> serviceTypes);
}
