/*
 * Holds one troubleshooter entry from the location payload. hasOnlyRetriableErrors treats only an
 * explicit false retry as non-retriable, so a null retry counts as retriable.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.google.gson.annotations.SerializedName

data class LocationErrorMessage(
    val title: String? = null,
    val message: String? = null,
    val rule: String? = null,
    val retry: Boolean? = null,
    @SerializedName("help")
    val helpLink: String? = null,
    @SerializedName("opt_in")
    val optInLink: String? = null
) {
    // True when the message is neither null nor blank
    val isEmpty: Boolean get() = !message.isNullOrBlank()
}
