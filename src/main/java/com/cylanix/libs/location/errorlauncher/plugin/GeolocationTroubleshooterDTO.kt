/*
 * Gson target for the payload carrying the troubleshooter's retry limit.
 */
package com.cylanix.libs.location.errorlauncher.plugin

import androidx.annotation.Keep

@Keep internal data class GeolocationTroubleshooterDTO(val retryLimit: Int)
