/*
 * Starts the geolocation service requests. Solution parameters are fetched and updated with a
 * retrying callback, and the external connection info is fetched with a plain one. Each method
 * builds a fresh API proxy from the shared RetrofitWrapper and enqueues the call, so it returns at
 * once. It then posts a LogEvent to the same bus the callbacks report to. The tag handed to each
 * callback records what was requested, and the flowIdentifier passed in ties the result to the
 * caller's flow.
 */
package com.cylanix.libs.geolocationsdk.api

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.docs.ConnectionInfoDoc
import com.cylanix.libs.geolocationsdk.docs.SolutionParametersDoc
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionParametersBody
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionParametersDoc
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.velvetec.LocationReason
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.retrofit.DefaultRetryPolicy
import com.cylanix.libs.geolocationsdk.retrofit.IConnectionInfoApiClient
import com.cylanix.libs.geolocationsdk.retrofit.IVelveTecApiClient
import com.cylanix.libs.geolocationsdk.retrofit.IGeoLocationApiClient
import com.cylanix.libs.geolocationsdk.retrofit.PlainAPICallback
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper
import com.cylanix.libs.geolocationsdk.retrofit.create
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter

internal class GeolocationApiNetworkClient(
    private val bus: EventBusPublisher,
    private val retrofit: RetrofitWrapper
) : IGeolocationApiNetworkClient {

    /**
     * Runs once, at construction, and passes the client itself to bus.publish before any request
     * method can be called.
     */
    init {
        bus.publish(this)
    }

    override fun getSolutionParameters(
        supportedSolutions: List<SupportedSolutions>,
        region: String,
        product: ProductArea,
        flowIdentifier: FlowIdentifier
    ) {
        // The solutions go on the query as one comma-joined string of solutionKey values, so two
        // solutions with keys a and b become "a,b". The tag keeps them as a list.
        retrofit.create<IGeoLocationApiClient>()
            .getSolutionParameters(
                supportedSolutions.joinToString(",", transform = SupportedSolutions::solutionKey),
                region = region,
                product = product.code
            )
            .enqueue(
                RetryAPICallback(
                    tag = SolutionParametersFetchData(
                        supportedSolutions = supportedSolutions.map { it.solutionKey }, region = region, product = product.code
                    ),
                    retryPolicy = DefaultRetryPolicy(),
                    retryCounter = GeoUtilsRetryCounter(),
                    bus = bus,
                    authChecker = GeoUtilsAuthStatusChecker.create(bus),
                    flowIdentifier = flowIdentifier,
                    clazz = SolutionParametersDoc::class.java
                )
            )
        // This log joins the SupportedSolutions values' own string form rather than solutionKey,
        // and names the product by name, not code, so its values can differ from what was sent.
        bus.post(
            LogEvent(
                "GetSolutionParameters", mapOf(
                    "supportedSolutions" to supportedSolutions.joinToString(","),
                    "region" to region,
                    "product" to product.name
                )
            )
        )
    }

    /**
     * Sends identifier as the solutionParameters field, with region as state and the product as
     * its code. This request is built through IVelveTecApiClient.
     */
    override fun putUpdatedSolutionParameters(
        region: String,
        product: ProductArea,
        solution: String,
        identifier: String,
        flowIdentifier: FlowIdentifier
    ) {
        // The body carries only the product's code. The tag below keeps the whole ProductArea.
        val requestBody = UpdateSolutionParametersBody(
            region = region,
            product = product.code,
            solution = solution,
            identifier = identifier
        )
        retrofit.create<IVelveTecApiClient>()
            .putUpdateSolutionParameters(
                requestBody
            )
            .enqueue(
                RetryAPICallback(
                    tag = UpdateSolutionParametersFetchData(
                        region = region,
                        product = product,
                        solution = solution,
                        identifier = identifier
                    ),
                    retryPolicy = DefaultRetryPolicy(),
                    retryCounter = GeoUtilsRetryCounter(),
                    bus = bus,
                    authChecker = GeoUtilsAuthStatusChecker.create(bus),
                    flowIdentifier = flowIdentifier,
                    clazz = UpdateSolutionParametersDoc::class.java
                )
            )
        // The identifier and solution are written to the log in full, along with the product code.
        bus.post(
            LogEvent(
                "GetUpdatedSolutionParameters",
                mapOf(
                    "region" to region,
                    "product" to product.code,
                    "solution" to solution,
                    "identifier" to identifier
                )
            )
        )
    }

    /**
     * Uses PlainAPICallback, so unlike the other requests there is no retry policy or counter. The
     * flow is always tagged with the IP_CHANGED location reason rather than one supplied by a
     * caller.
     */
    override fun getConnectionInfo() {
        // forceFreshConnection is invoked inside also, after the proxy is created and before
        // getConnectionInfo builds the call it applies to.
        retrofit.create<IConnectionInfoApiClient>()
            // the external IP must not come from a reused connection
            .also { retrofit.forceFreshConnection() }
            .getConnectionInfo()
            .enqueue(
                PlainAPICallback(
                    bus = bus,
                    clazz = ConnectionInfoDoc::class.java,
                    authChecker = GeoUtilsAuthStatusChecker.create(bus),
                    flowIdentifier = FlowIdentifier(LocationReason.IP_CHANGED.reason)
                )
            )
        // Posted as soon as the call is queued, whatever the response turns out to be.
        bus.post(
            LogEvent(
                "GetConnectionInfo", mapOf(
                    "message" to "Request to get external IP address",
                )
            )
        )
    }
}
