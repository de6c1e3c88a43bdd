package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a geolocation server's answer to the bus: a body as [OnSuccessfulResponse], anything else (an error status,
 * an empty body, a failed call) as [OnFailedResponse], both typed by [clazz] and carrying the request's [tag],
 * [geoRequestData] and [flowIdentifier].
 */
open class PlainAPICallback<T>(
    val bus: EventBusPublisher,
    val tag: Any? = null,
    val geoRequestData: RequestGeolocation? = null,
    val authChecker: GeoUtilsAuthStatusChecker,
    val flowIdentifier: FlowIdentifier,
    val clazz: Class<T>,
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            bus.post(OnSuccessfulResponse(body, tag, geoRequestData, flowIdentifier, clazz))
        } else {
            processFailureResponse(
                call,
                response.code(),
                authChecker.checkResponseAuthStatus(response.raw()),
                ErrorBody.parse(response.errorBody()?.string()),
                null
            )
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        processFailureResponse(call, null, null, null, t)
    }

    /** Posts the failure; a subclass may send the call again instead. */
    open fun processFailureResponse(
        call: Call<T>?,
        httpCode: Int?,
        authStatus: GeoUtilsAuthStatus?,
        errorBody: ErrorBody?,
        exception: Throwable?
    ) {
        bus.post(
            OnFailedResponse(
                errorBody = errorBody,
                httpErrorCode = httpCode,
                exception = exception,
                authStatus = authStatus,
                requestTag = tag,
                geoRequestData = geoRequestData,
                retriableFailure = false,
                requestFlowIdentifier = flowIdentifier,
                genericClass = clazz,
            )
        )
    }

    override fun equals(other: Any?): Boolean =
        other is PlainAPICallback<*> && other.javaClass == javaClass && tag == other.tag &&
            geoRequestData == other.geoRequestData && flowIdentifier == other.flowIdentifier && clazz == other.clazz

    override fun hashCode(): Int = listOf(tag, geoRequestData, flowIdentifier, clazz).hashCode()
}
