/*
 * Keeps one GeolocationConfig in memory and exposes it as a nested attribute map, and reading
 * config before it is set throws ConfigNotSetException.
 */
package com.cylanix.libs.geolocationsdk.config

import com.cylanix.libs.geolocationsdk.api.Environment

internal class ConfigStore : IConfigStore {
    private var storedConfig: GeolocationConfig? = null

    /**
     * With no config stored, every value is null, but the "config" key and the nested appDomain
     * map are still present.
     */
    override fun getAttributes(): Map<String, Any?> = with(storedConfig) {
            val env = this?.environment
            val product = this?.appDomain?.name
            // Session attributes are merged into the inner config map, and they replace any entry
            // with the same key.
            mapOf(
                "config" to mapOf(
                    "environment" to env?.environmentName,
                    "devStackName" to (env as? Environment.DevStack)?.name,
                    "country" to this?.country?.name,
                    "appDomain" to mapOf("product" to product, "region" to this?.appDomain?.regionOrNJ),
                ) + (this?.session?.attributes ?: emptyMap())
            )
        }

    override var config: GeolocationConfig
        get() = storedConfig ?: throw ConfigNotSetException()
        set(value) {
            storedConfig = value
        }
}
