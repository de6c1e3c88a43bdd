package app.geolocation.result

/** What the troubleshooter ends with, handed back to the page: a success, a cancel, a call for support or a retry. */
interface GeoLocationResult
