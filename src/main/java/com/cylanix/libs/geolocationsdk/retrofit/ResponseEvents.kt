package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.android.awsdkutils.eventbus.TypeToken2
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus

/** A server's answer with a body of [genericClass]; subscribers take it by that class. */
@Suppress("UNCHECKED_CAST")
class OnSuccessfulResponse<T>(
    val body: T,
    val requestTag: Any?,
    val geoRequestData: RequestGeolocation?,
    val requestFlowIdentifier: FlowIdentifier,
    genericClass: Class<T>,
) : TypeToken2(genericClass as Class<Any?>)

/** A request to the server that failed, for a body of [genericClass]; subscribers take it by that class. */
@Suppress("UNCHECKED_CAST")
class OnFailedResponse<T>(
    val errorBody: ErrorBody?,
    val httpErrorCode: Int?,
    val exception: Throwable?,
    val authStatus: GeoUtilsAuthStatus?,
    val requestTag: Any?,
    val geoRequestData: RequestGeolocation?,
    val retriableFailure: Boolean,
    val requestFlowIdentifier: FlowIdentifier,
    genericClass: Class<T>,
) : TypeToken2(genericClass as Class<Any?>) {
    fun hasHTTPCode(code: Int): Boolean = httpErrorCode == code

    /** True when an error of the body has [code]. */
    fun hasErrorCode(code: String): Boolean = errorBody?.errors?.any { it.code == code } == true
}
