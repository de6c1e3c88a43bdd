/*
 * Holds the client IP address, read from the JSON key ip_address.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.google.gson.annotations.SerializedName

data class ConnectionInfoDoc(
    @SerializedName("ip_address")
    val ipAddress: String
)
