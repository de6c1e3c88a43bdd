package com.salesforce.android.smi.remote.internal.api.config

import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursResponse
import com.salesforce.android.smi.remote.internal.dto.response.remoteconfig.RemoteConfigurationResponse
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Locale

/**
 * A collection of API calls related to Embedded Service's remote configuration.
 */
interface RemoteConfigApi {

    /**
     * Get the [RemoteConfigurationResponse] for this client.
     * @param orgId The Salesforce Organization Id specific to the client.
     * @param esConfigName The Developer Name of the Embedded Service Deployment.
     * @param language The language code to return strings for.
     * @param overrideLanguage The override language code when label is missing for [language]
     * @return [RemoteConfigurationResponse] with the results of remote configuration.
     */
    @GET("$EMBEDDED_SERVICE_ENDPOINT/v1/$CONFIG_ENDPOINT")
    suspend fun getRemoteConfiguration(
        @Query("esConfigName") esConfigName: String,
        @Query("orgId") orgId: String,
        @Query("language") language: String = Locale.getDefault().toLanguageTag(),
        @Query("overrideLanguage") overrideLanguage: String? = null,
    ): RemoteConfigurationResponse?

    /**
     * Get the [BusinessHoursResponse] for this client.
     * @param orgId The Salesforce Organization Id specific to the client.
     * @param esConfigName The Developer Name of the Embedded Service Deployment.
     * @return [BusinessHoursResponse] with the business hours of the deployment.
     */
    @GET("$EMBEDDED_SERVICE_ENDPOINT/v1/$BUSINESS_HOURS_ENDPOINT")
    suspend fun getBusinessHours(
        @Query("orgId") orgId: String,
        @Query("esConfigName") esConfigName: String
    ): BusinessHoursResponse?

    companion object {
        // These must stay compile-time constants because annotation values cannot read runtime
        // fields. Having no leading slash, the paths are resolved relative to the Retrofit base
        // URL, keeping any path segment the base URL ends with.
        const val EMBEDDED_SERVICE_ENDPOINT = "embeddedservice"
        // Builds "embeddedservice/v1/embedded-service-config"; a null overrideLanguage leaves that
        // query parameter out of the request.
        const val CONFIG_ENDPOINT = "embedded-service-config"
        // Builds "embeddedservice/v1/businesshours".
        const val BUSINESS_HOURS_ENDPOINT = "businesshours"
    }
}
