/*
 * Holds the settings the app passes to the geolocation SDK: credentials, target environment,
 * country, product domain, an optional user session, and the last reason a location check was
 * asked for.
 */
package app.geolocation2

import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.session.GeolocationSession

data class GeolocationConfigState(
  val clientAuthToken: String,
  val environment: Environment,
  val country: Country,
  val appDomain: AppDomain,
  val session: GeolocationSession?,
  val latestReason: String?
)
