/*
 * Fetches a time-on-site config and posts tracking state over HTTP, reporting each outcome as a
 * logged event instead of throwing. Both calls take the environment from the current config,
 * choose a host with getConfigHost and build Retrofit on the OkHttpClient from the provider. Any
 * non-cancellation error becomes a null response that is logged as a failure. fetchConfig builds a
 * fresh Retrofit on every call with all interceptors stripped, while sendTracking reuses a lazily
 * built TrackingApi. Logging is skipped whenever no logger is returned.
 */
package com.cylanix.libs.responsiblegaming.timeOnSite

import api.ConfigApi
import api.ConfigResponse
import api.TrackingApi
import com.cylanix.libs.loggerum.UnifiedLogger
import com.cylanix.libs.responsiblegaming.network.OkHttpClientProvider
import com.cylanix.libs.responsiblegaming.network.getConfigHost
import com.cylanix.libs.responsiblegaming.utils.ResponsibleGamingLoggerUm.getLoggerUm
import com.cylanix.libs.responsiblegaming.utils.ResponsibleGamingLoggerUm.log
import app.config3.ConfigProvider
import app.config3.Environment
import ioc.CoreIoC
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import parsing.toConfigResponse
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Implementation of the network service to fetch and send time-on-site data.
 *
 * @param coreIoC The core IoC organizer for dependency injection.
 * @param retrofitFactory Provides the OkHttpClient used for the requests.
 */
internal class TimeOnSiteNetworkServiceImpl(
    private val coreIoC: CoreIoC,
    private val retrofitFactory: OkHttpClientProvider,
) {

    /**
     * The logger is looked up again on each invocation, so one registered after construction is
     * still used; a null result means the event is silently dropped.
     */
    private val loggerUmProvider: () -> UnifiedLogger? = { getLoggerUm(coreIoC) }

    /**
     * Provider for the config host URL.
     */
    private val configHostProvider: (Environment?) -> String = ::getConfigHost

    /**
     * Resolution waits until first use, so the service can be built before config is registered.
     * If it is still missing then, requireNotNull throws, and because fetchConfig reads this
     * outside its try block, that exception reaches the caller.
     */
    private val configProvider: ConfigProvider by lazy {
        requireNotNull(coreIoC.resolve(ConfigProvider::class.java)) { "Make sure to initialize ICoreConfig" }
    }

    /**
     * The base URL is fixed from the environment at first access and kept for this object's
     * lifetime, so a later environment change does not redirect tracking. First access happens
     * inside sendTracking's try, so a build failure is logged, and the next access tries again.
     */
    private val trackingApi: TrackingApi by lazy {
        Retrofit.Builder()
            .client(retrofitFactory.getOkHttpClient())
            .baseUrl(configHostProvider(configProvider.getCurrentConfig()?.environment))
            .build()
            .create(TrackingApi::class.java)
    }

    suspend fun fetchConfig(): ConfigResponse? {
        val config = configProvider
        val environment = config.getCurrentConfig()?.environment
        val host = configHostProvider(environment)

        var response: Response<ResponseBody>?
        try {
            val client = retrofitFactory.getOkHttpClient()
            // newBuilder copies the shared client, so clearing both interceptor lists affects only
            // this config request and leaves the provider's client unchanged.
            val customClient = client.newBuilder()
                .apply {
                    interceptors().clear()
                    networkInterceptors().clear()
                }
                .build()
            val retrofit = Retrofit.Builder().apply {
                client(customClient)
                baseUrl(host)
            }
            response = retrofit.build().create(ConfigApi::class.java).fetchConfig()
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // a failed fetch.
            if (e is CancellationException) throw e
            response = null
        }

        if (response == null) {
            val loggerUm = loggerUmProvider()
            if (loggerUm != null) {
                log(loggerUm, fetchFailedEvent, null)
            }
            return null
        }

        val code = response.code()
        var result: ConfigResponse? = null

        if (response.isSuccessful) {
            val loggerUm = loggerUmProvider()
            if (loggerUm != null) {
                log(
                    loggerUm,
                    fetchSucceededEvent,
                    mapOf("code" to code),
                )
            }

            // A body that cannot be read, is empty or is blank leaves result null. For example, a
            // 200 with an empty body logs ConfigFetchSucceeded and then ConfigParseFailed.
            val rawBody = try {
                response.body()?.string()
            } catch (_: Throwable) {
                null
            }

            if (!rawBody.isNullOrBlank()) {
                try {
                    result = JSONObject(rawBody).toConfigResponse()
                } catch (_: Throwable) {
                    result = null
                }
            }

            if (result == null) {
                val loggerUm = loggerUmProvider()
                if (loggerUm != null) {
                    log(
                        loggerUm,
                        parseFailedEvent,
                        emptyMap(),
                    )
                }
            }
        } else {
            val loggerUm = loggerUmProvider()
            if (loggerUm != null) {
                log(
                    loggerUm,
                    fetchFailedEvent,
                    mapOf("code" to code),
                )
            }
        }

        // Null covers transport failure, a non-2xx status and an unparsable body alike; only the
        // logged events tell them apart.
        return result
    }

    suspend fun sendTracking(product: String, state: String, throttlingTime: Double) {
        var response: Response<ResponseBody>?
        try {
            // The JSON carries three keys, product, state and throttling_time_in_seconds, sent as
            // application/json. Building it inside the try means a serialization error is logged
            // like a network failure.
            val requestBody = JSONObject()
                .apply {
                    put("product", product)
                    put("state", state)
                    put("throttling_time_in_seconds", throttlingTime)
                }.toString()
                .toRequestBody("application/json".toMediaType())
            response = trackingApi.track(requestBody)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            response = null
        }

        if (response == null) {
            val loggerUm = loggerUmProvider()
            if (loggerUm != null) {
                log(loggerUm, trackingFailedEvent, null)
            }
            return
        }

        // isSuccessful means a 2xx status. A failure log carries the code, while a transport
        // failure logs with no data map.
        val code = response.code()
        if (response.isSuccessful) {
            val loggerUm = loggerUmProvider()
            if (loggerUm != null) {
                log(loggerUm, trackingSucceededEvent, null)
            }
        } else {
            val loggerUm = loggerUmProvider()
            if (loggerUm != null) {
                log(
                    loggerUm,
                    trackingFailedEvent,
                    mapOf("code" to code),
                )
            }
        }
    }

    /**
     * The lazy delegates only defer reading each event object until it is first logged.
     */
    private companion object {
        private val fetchSucceededEvent by lazy { TimeOnSiteNetworkVisibleEvents.ConfigFetchSucceeded }
        private val fetchFailedEvent by lazy { TimeOnSiteNetworkVisibleEvents.ConfigFetchFailed }
        private val parseFailedEvent by lazy { TimeOnSiteNetworkVisibleEvents.ConfigParseFailed }
        private val trackingSucceededEvent by lazy { TimeOnSiteNetworkVisibleEvents.TimeOnSiteTrackingSucceeded }
        private val trackingFailedEvent by lazy { TimeOnSiteNetworkVisibleEvents.TimeOnSiteTrackingFailed }
    }
}
