/*
 * Holds nullable rejection details, each defaulting to null; optIn is read from "opt_in".
 */
package com.cylanix.libs.geolocationsdk.docs

import com.google.gson.annotations.SerializedName

data class RejectionReason(
    var title: String? = null,
    var rule: String? = null,
    var message: String? = null,
    @SerializedName(value = "opt_in") var optIn: String? = null,
    var retry: Boolean? = null
)
