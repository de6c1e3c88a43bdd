/*
 * Builds a JSON payload of fixed analytics properties plus jurisdiction data from the current
 * config. It then merges in the caller's properties and sends the payload with the event name
 * through logEventUseCase.
 */
package com.cylanix.core.libs.accountsession.usecase

import app.config3.CasinoDomain
import app.config3.ConfigProvider
import app.config3.CustomEnvironment
import app.config3.DevStackEnvironment
import app.config3.DfsDomain
import app.config3.Environment2
import app.config3.LiveEnvironment
import app.config3.NewVenturesDomain
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import app.config3.StagingEnvironment
import app.config3.QaEnvironment
import org.json.JSONObject

internal suspend fun AnalyticsUseCase.sendEventBlock(
    name: String,
    additionalDataProperties: Map<String, Any?>,
) {
    val data = JSONObject().apply {
        put("Module", "biometric_login")
        put("Login Status", getLoggedInStatus())
        put("Site Version", "native")
        put("Site Platform", "android")
        // If ConfigProvider cannot be resolved or has no current config, both jurisdiction keys
        // are left out.
        ioc.resolve(ConfigProvider::class.java)?.getCurrentConfig()?.let {
            // The domain's region is lowercased. A null region makes put drop the key, as org.json
            // does for null values.
            put("Jurisdiction", when (val domain = it.appDomain) {
                is DfsDomain -> domain.region
                is CasinoDomain -> domain.region
                is RacingDomain -> domain.region
                is SportsbookDomain -> domain.region
                is NewVenturesDomain -> domain.region
                is SkilledGamesDomain -> domain.region
            }?.lowercase())
            put(
                "National Jurisdiction",
                when (nationalJurisdiction(it.environment)) {
                    NationalJurisdiction.America -> "usa"
                    NationalJurisdiction.Canada -> "canada"
                }
            )
        }
        put("UM Name", "account")
        // These are added last, so a caller key that matches a fixed key replaces it, and a null
        // value removes it.
        additionalDataProperties.forEach { put(it.key, it.value) }
    }
    logEventUseCase.trackEvent(data.toString(), name)
}

/**
 * The national jurisdiction of an environment: every environment the app knows is a US one.
 */
private fun nationalJurisdiction(environment: Environment2): NationalJurisdiction = when (environment) {
    is LiveEnvironment, is StagingEnvironment, is QaEnvironment, is DevStackEnvironment,
    is CustomEnvironment -> NationalJurisdiction.America
}

/** The country whose rules an environment's jurisdiction follows. */
internal enum class NationalJurisdiction { America, Canada }
