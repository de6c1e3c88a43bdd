/*
 * Handles failed Retrofit calls for the geolocation API by either retrying them or posting an
 * OnFailedResponse on the event bus. A retry happens only when the RetryPolicy accepts the
 * failure, the GeoUtilsRetryCounter still allows an attempt and a call is present. A retried clone
 * is enqueued with this same callback after the policy's delay. Its outcome therefore returns here
 * and shares one counter across every attempt. The companion factory fills in the payload class
 * from the reified type and builds the auth checker from the bus.
 */
package com.cylanix.libs.geolocationsdk.api

import androidx.annotation.Keep
import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.retrofit.DefaultRetryPolicy
import com.cylanix.libs.geolocationsdk.retrofit.ErrorBody
import com.cylanix.libs.geolocationsdk.retrofit.OnFailedResponse
import com.cylanix.libs.geolocationsdk.retrofit.PlainAPICallback
import com.cylanix.libs.geolocationsdk.retrofit.RetryPolicy
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter
import retrofit2.Call

@Keep
class RetryAPICallback<T>(
    private val retryPolicy: RetryPolicy,
    private val retryCounter: GeoUtilsRetryCounter,
    bus: EventBusPublisher,
    tag: Any? = null,
    geoRequestData: RequestGeolocation? = null,
    authChecker: GeoUtilsAuthStatusChecker,
    flowIdentifier: FlowIdentifier,
    clazz: Class<T>
) : PlainAPICallback<T>(bus, tag, geoRequestData, authChecker, flowIdentifier, clazz) {

    /**
     * Extends the superclass equality with the policy and counter. The javaClass comparison means
     * a subclass instance never equals this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as RetryAPICallback<*>

        if (retryPolicy != other.retryPolicy) return false
        if (retryCounter != other.retryCounter) return false

        return true
    }

    /**
     * Mixes the same two fields that equals compares into the superclass hash, so equal callbacks
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + retryPolicy.hashCode()
        result = 31 * result + retryCounter.hashCode()
        return result
    }

    override fun processFailureResponse(
        call: Call<T>?,
        httpCode: Int?,
        authStatus: GeoUtilsAuthStatus?,
        errorBody: ErrorBody?,
        exception: Throwable?
    ) {
        // The policy judges the kind of failure from the HTTP code, the error-body code (null when
        // there is no body) and the exception.
        val canRetryCallImmediate =
            retryPolicy.canRetry(httpCode, errorBody?.error?.code, exception)
        // The counter alone decides whether the policy's maxRetryCount leaves room for another
        // attempt.
        val canRetry = retryCounter.canRetry(retryPolicy.maxRetryCount)

        if (call != null && canRetry && canRetryCallImmediate) {
            // A Retrofit Call runs only once, so a fresh clone is enqueued instead of the call
            // that already failed.
            retry(call.clone())
        } else {
            // retriableFailure carries only the policy verdict, so a failure that ran out of
            // attempts or had no call can still be reported as retriable.
            bus.post(
                OnFailedResponse(
                    errorBody = errorBody,
                    httpErrorCode = httpCode,
                    exception = exception,
                    authStatus = authStatus,
                    requestTag = tag,
                    geoRequestData = geoRequestData,
                    retriableFailure = canRetryCallImmediate,
                    requestFlowIdentifier = flowIdentifier,
                    genericClass = clazz
                )
            )
        }
    }

    // Counts the attempt and re-enqueues the call after the policy's delay for it
    internal fun retry(call: Call<T>) {
        retryCounter.inc()
        // The attempt number is read after inc, so the delay lookup sees the count that includes
        // this retry.
        call.enqueueAfter(this, retryPolicy.delayForAttemptNumber(retryCounter.attempt()))
    }

    override fun toString(): String {
        return "RetryAPICallback<${clazz.simpleName}>(retryPolicy=$retryPolicy, retryCounter=$retryCounter, tag=$tag)"
    }

    @Keep
    companion object {
        /**
         * Unless a counter is passed in, each callback gets a fresh default counter and its own
         * attempt count.
         */
        @Keep
        inline fun <reified B> create(
            bus: EventBusPublisher,
            tag: Any?,
            geoRequestData: RequestGeolocation?,
            flowIdentifier: FlowIdentifier,
            retryPolicy: RetryPolicy = DefaultRetryPolicy(),
            retryCounter: GeoUtilsRetryCounter = GeoUtilsRetryCounter()
        ): RetryAPICallback<B> = RetryAPICallback(
            retryCounter = retryCounter,
            retryPolicy = retryPolicy,
            bus = bus,
            tag = tag,
            geoRequestData = geoRequestData,
            authChecker = GeoUtilsAuthStatusChecker.create(bus),
            flowIdentifier = flowIdentifier,
            clazz = B::class.java
        )
    }
}
