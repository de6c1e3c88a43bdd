package troubleshooting

import app.geolocation.result.GeoLocationResult

/** The enforcer's latest event was no failure: there is nothing to troubleshoot, the page may retry. */
object GeolocationRetry : GeoLocationResult
